/*
 * Shows a building's location on a Baidu map and lets the user look for points of interest around
 * it, one category per footer tab. start packs the building detail into the intent, and initData
 * reads it back. initData centers the map on the building, drops its marker, opens its info window
 * and wires the seven tabs to onChange. Selecting a tab runs a 1000 m nearby search for that tab's
 * keyword, and a successful, non-empty result redraws the map with the building marker plus one
 * marker per result. Marker clicks reopen either the building popup or a category popup, and the
 * map view follows the activity's lifecycle.
 */
package com.velnono.mobile.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.velnono.mobile.R;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.model.BuildingDetailDetailResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import wrishband.rio.core.U;
import wrishband.rio.utils.TabHelper;

/**
 * Acts as both the footer tab listener and the map's marker click listener, so user interaction on
 * the map arrives in onChange and onMarkerClick.
 */
public class BuildingMapActivity extends BaseActivity implements TabHelper.OnTabChangeListener, BaiduMap.OnMarkerClickListener {

    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.title)
    TextView title;
    /**
     * Taken from mMapView in initData; every marker and info window is drawn through it.
     */
    BaiduMap mBaiduMap;
    /**
     * Building position; it stays null when no detail extra was passed, and that turns off POI
     * searches.
     */
    LatLng latLng;


    @BindView(R.id.foot_view)
    public View tabParentView;
    TabHelper<View> mTabs = null;

    /**
     * One icon per category tab, in tab order, plus the building's own marker icon; all are
     * created once in initData and reused on every redraw.
     */
    BitmapDescriptor mIcon1, mIcon2, mIcon3, mIcon4, mIcon5, mIcon6, mIcon7, mStoreSelectedIcon;
    /**
     * Tracks the markers added to the map and is cleared together with the map before each redraw.
     */
    ArrayList<Marker> mMarkers = new ArrayList<>();
    BuildingDetailDetailResult.BuildingDetailDetail detail;
    /**
     * Only the latest searcher is held; it is destroyed before a new one replaces it and again in
     * onDestroy.
     */
    PoiSearch mPoiSearch;


    /**
     * The detail travels as a Serializable extra under the key "detail", which initData reads
     * back.
     */
    public static void start(Context context, BuildingDetailDetailResult.BuildingDetailDetail buildingDetail) {
        Intent intent = new Intent(context, BuildingMapActivity.class);
        intent.putExtra("detail", buildingDetail);
        context.startActivity(intent);
    }


    @Override
    public void initData() {
        title.setText("楼盘地址");

        // mBaiduMap must be set before the marker click listener, the marker and the info window
        // below, which all go through it.
        mBaiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        mMapView.showZoomControls(false);

        mBaiduMap.setOnMarkerClickListener(this);

        //准备 marker 的图片
        mIcon1 = BitmapDescriptorFactory.fromResource(R.drawable.tab1);
        mIcon2 = BitmapDescriptorFactory.fromResource(R.drawable.tab2);
        mIcon3 = BitmapDescriptorFactory.fromResource(R.drawable.tab3);
        mIcon4 = BitmapDescriptorFactory.fromResource(R.drawable.tab4);
        mIcon5 = BitmapDescriptorFactory.fromResource(R.drawable.tab5);
        mIcon6 = BitmapDescriptorFactory.fromResource(R.drawable.tab6);
        mIcon7 = BitmapDescriptorFactory.fromResource(R.drawable.tab7);
        mStoreSelectedIcon = BitmapDescriptorFactory.fromResource(R.drawable.current_location);

        // Without the extra, the map is neither centered nor marked, and latLng stays null.
        if (Utils.notNull(getIntent().getSerializableExtra("detail"))) {
            detail = (BuildingDetailDetailResult.BuildingDetailDetail) getIntent().getSerializableExtra("detail");
            // latLng has to be built first because centering, marking and the info window all read
            // it.
            latLng = new LatLng(U.toDouble(detail.latitude), U.toDouble(detail.longitude));
            setMapCenterPoint();
            showBaiduMapPoint();
            showWidindInfo(detail.buildingName, detail.detailAddress, latLng);
        }


        // Registers this activity as the change listener for the seven tab layouts, whose ids
        // onChange maps to search keywords.
        mTabs = com.velnono.mobile.client.T.bindTab(tabParentView, R.id.layout0,
                this,
                R.id.layout0, R.id.layout1, R.id.layout2, R.id.layout3,
                R.id.layout4, R.id.layout5, R.id.layout6);

    }

    /**
     * 按关键字检索楼盘周边1000米内的兴趣点
     */
    private void getPoiResult(final String key) {
        // With no building position there is nothing to search around, so a tab change only swaps
        // icons.
        if (latLng != null) {
            // The previous searcher is released before it is replaced, so only one is held at a
            // time.
            if (mPoiSearch != null) {
                mPoiSearch.destroy();
            }
            PoiSearch nPoiSearcher = PoiSearch.newInstance();
            mPoiSearch = nPoiSearcher;
            OnGetPoiSearchResultListener nOnGetPoiSearchResultListener = new OnGetPoiSearchResultListener() {
                @Override
                public void onGetPoiResult(PoiResult result) {
                    // A missing or failed result shows a toast; a successful result with an empty
                    // list leaves the current markers on the map.
                    if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                        List<PoiInfo> list = result.getAllPoi();
                        if (Utils.notNullWithListSize(list)) {
                            showBaiduMapPoints(key, list);
                        }
                    } else {
                        // The toast is posted through runOnUiThread so that it shows on the main
                        // thread whichever thread delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BuildingMapActivity.this, "检索失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                }

                // The detail and indoor callbacks are required by the listener interface but do
                // nothing here.
                @Override
                public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
                }

                @Override
                public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
                }

                @Override
                public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                }
            };
            nPoiSearcher.setOnGetPoiSearchResultListener(nOnGetPoiSearchResultListener);
            // The listener above captures the same key, so the results are drawn with the icon of
            // the tab that started this search.
            nPoiSearcher.searchNearby(new PoiNearbySearchOption().keyword(key).location(latLng).radius(1000));
        }

    }

    /**
     * Inflates the building popup, fills in the name and address, and anchors it at latLng with a
     * y offset of -47.
     */
    private void showWidindInfo(String buildingName, String address, final LatLng latLng) {
        View mInfowindowView = View.inflate(this, R.layout.building_baidumap_dialog, null);
        TextView name = (TextView) mInfowindowView.findViewById(R.id.name_tv);
        TextView address_tv = (TextView) mInfowindowView.findViewById(R.id.address_tv);
        name.setText(buildingName);
        address_tv.setText(address);
        // The popup is rendered to a bitmap, so the whole window is one click target rather than
        // separate text views.
        final InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(mInfowindowView), latLng, -47, new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
                try {

                    // Builds a driving-route URI from the coordinates held by APP to the building.
                    // For example, APP at 31.2,121.5 and the building at 31.3,121.6 give
                    // origin=31.2,121.5&destination=31.3,121.6.
                    String uri = String.format("baidumap://map/direction?origin=%s,%s&destination=%s,%s&mode=driving&src=com.example.app",
                            APP.getInstance().mLatitude, APP.getInstance().mLongitude, latLng.latitude, latLng.longitude);
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(uri));
                    // If no installed app can handle this URI, startActivity throws
                    // ActivityNotFoundException, and the catch below shows a prompt.
                    startActivity(intent);//启动调用
                } catch (ActivityNotFoundException e) {
                    //未安装百度地图时提示安装
                    Utils.showToast(BuildingMapActivity.this, "请安装百度地图");
                }
            }
        });
        //显示InfoWindow
        mBaiduMap.showInfoWindow(mInfoWindow);

    }


    /**
     * Popup for a POI marker; it shows only the marker's title and does nothing when clicked. It
     * uses the same -47 offset as the building popup.
     */
    private void showOtherWidindInfo(String categoryName, final LatLng latLng) {
        View mOterInfoWindow = View.inflate(this, R.layout.other_baidumap_dialog, null);
        TextView name_tv = (TextView) mOterInfoWindow.findViewById(R.id.category_name_tv);
        // String concatenation turns a null title into the text null instead of throwing.
        name_tv.setText("" + categoryName);
        final InfoWindow mOtherInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(mOterInfoWindow), latLng, -47, new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {

            }
        });

        mBaiduMap.showInfoWindow(mOtherInfoWindow);
    }

    /**
     * 设置地图中心点
     */
    private void setMapCenterPoint() {
        // Centers on latLng at zoom level 17 in a single status update.
        MapStatus mMapStatus = new MapStatus.Builder().zoom(17).target(latLng).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * 显示地图点位
     */
    private void showBaiduMapPoint() {
        // The building marker uses the selected-location icon and is tracked in mMarkers like the
        // POI markers.
        MarkerOptions markerOptions = new MarkerOptions().icon(mStoreSelectedIcon).position(latLng);
        Marker marker = (Marker) (mBaiduMap.addOverlay(markerOptions));
        mMarkers.add(marker);
    }


    private void showBaiduMapPoints(String key, List<PoiInfo> list) {
        mMarkers.clear();
        // Clearing the map removes every overlay, the building marker included, so the building
        // marker and its popup are drawn again before the POI markers.
        mBaiduMap.clear();

        showBaiduMapPoint();
        showWidindInfo(detail.buildingName, detail.detailAddress, latLng);

        // The key comes from onChange, so each case matches one tab; any other key leaves the icon
        // null.
        BitmapDescriptor currentIcon = null;
        switch (key) {
            case "公交站":
                currentIcon = mIcon1;
                break;
            case "地铁站":
                currentIcon = mIcon2;
                break;
            case "学校":
                currentIcon = mIcon3;
                break;
            case "餐饮":
                currentIcon = mIcon4;
                break;
            case "医院":
                currentIcon = mIcon5;
                break;
            case "银行":
                currentIcon = mIcon6;
                break;
            case "购物":
                currentIcon = mIcon7;
                break;
            default:
                break;
        }
        // Each POI's name becomes its marker title, which onMarkerClick later shows in the
        // category popup.
        for (PoiInfo poiInfo : list) {
            LatLng latLng = new LatLng(poiInfo.location.latitude, poiInfo.location.longitude);
            MarkerOptions markerOptions = new MarkerOptions().icon(currentIcon).position(latLng);
            Marker marker = (Marker) (mBaiduMap.addOverlay(markerOptions));
            marker.setTitle(poiInfo.name);
            mMarkers.add(marker);
        }
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers exist only after detail was read in initData, so detail is set whenever this
        // runs.
        if (Utils.notNull(marker)) {
            LatLng latLng = marker.getPosition();
            // The building marker is recognised by an exact coordinate match with the detail. For
            // example, a detail latitude that converts to 31.2 matches a marker at latitude 31.2,
            // and that marker gets the building popup. Any other marker shows its title.
            if (latLng.latitude == U.toDouble(detail.latitude) && latLng.longitude == U.toDouble(detail.longitude)) {
                showWidindInfo(detail.buildingName, detail.detailAddress, latLng);
            } else {
                showOtherWidindInfo(marker.getTitle(), latLng);
            }
        }
        // Returning true tells the map that the click has been handled.
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_buildinig_map;
    }

    @Override
    protected void onDestroy() {
        // activity 销毁时同时销毁地图控件
        if (mPoiSearch != null) {
            // The searcher is released before the map view, and then the base class finishes
            // destruction.
            mPoiSearch.destroy();
            mPoiSearch = null;
        }
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }


    @Override
    public void responeLocation(double latitude, double longitude) {
        // Adds nothing to the base class's handling.
        super.responeLocation(latitude, longitude);
    }

    @Override
    public void onChange(Object view, int position, int id, boolean isCheck, boolean fromTouch) {
        // Each tab layout's first child is its icon, so the id from the callback is enough to find
        // the image to swap.
        ImageView imageView = (ImageView) ((ViewGroup) findViewById(id)).getChildAt(0);
        // An unchecked tab only goes back to its normal icon; a search runs only for the newly
        // checked tab.
        if (!isCheck) {
            switch (id) {
                case R.id.layout0:
                    imageView.setImageResource(R.drawable.tab_normal1);
                    break;
                case R.id.layout1:
                    imageView.setImageResource(R.drawable.tab_normal2);
                    break;
                case R.id.layout2:
                    imageView.setImageResource(R.drawable.tab_normal3);
                    break;
                case R.id.layout3:
                    imageView.setImageResource(R.drawable.tab_normal4);
                    break;
                case R.id.layout4:
                    imageView.setImageResource(R.drawable.tab_normal5);
                    break;
                case R.id.layout5:
                    imageView.setImageResource(R.drawable.tab_normal6);
                    break;
                case R.id.layout6:
                    imageView.setImageResource(R.drawable.tab_normal7);
                    break;
                default:
                    break;
            }
        } else {
            // A checked tab shows its focused icon and starts a nearby search with its keyword;
            // the results then redraw the map markers.
            switch (id) {
                case R.id.layout0: /** 公交站 */
                    imageView.setImageResource(R.drawable.tab_fcous1);
                    getPoiResult("公交站");
                    break;
                case R.id.layout1: /** 地铁站 */
                    imageView.setImageResource(R.drawable.tab_fcous2);
                    getPoiResult("地铁站");
                    break;
                case R.id.layout2: /** 学校 */
                    imageView.setImageResource(R.drawable.tab_fcous3);
                    getPoiResult("学校");
                    break;
                case R.id.layout3: /** 餐饮 */
                    imageView.setImageResource(R.drawable.tab_fcous4);
                    getPoiResult("餐饮");
                    break;
                case R.id.layout4: /** 医院*/
                    imageView.setImageResource(R.drawable.tab_fcous5);
                    getPoiResult("医院");
                    break;
                case R.id.layout5: /** 银行 */
                    imageView.setImageResource(R.drawable.tab_fcous6);
                    getPoiResult("银行");
                    break;
                case R.id.layout6: /** 购物 */
                    imageView.setImageResource(R.drawable.tab_fcous7);
                    getPoiResult("购物");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The generated binder routes only the back button here, and clicking it closes the activity.
     */
    @OnClick({R.id.btn_left})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_left:
                finish();
                break;
            default:
                break;
        }
    }
}
