/*
 * Shows a paged building list for a city that can be narrowed by a search box, a filter chooser
 * view and a city picker. Each filter change updates the public filter fields and calls reload,
 * which raises mRequestId and fetches page 1; a pull-up fetches the next page and appends it.
 * getBuildingList builds an anonymous presenter whose getters read the filter fields when the
 * request is built, and its callbacks pass results to bindData after dropping any that belong to
 * an older request id. bindData updates the page counter, the shared row list, the view
 * visibility, the pull mode and the label colours. Taps on the filter headers post FilterEvent
 * through EventBus, and FilterResultEvent carries the chosen values back.
 */
package com.velnono.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;
import com.velnono.mobile.adapter.BuildingListAdapter;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.T;
import com.velnono.mobile.event.FilterEvent;
import com.velnono.mobile.event.FilterResultEvent;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.model.CityBean;
import com.velnono.mobile.presenter.GetBuildingListPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.BuildingChooseView;
import com.velnono.mobile.view.LoadingDataView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import wrishband.rio.core.U;

public class CountryBuildingActivity extends BaseActivity implements TextWatcher, PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.top_filter_layout)
    BuildingChooseView buildingChooseView;//查房子页面弹窗选择view
    @BindView(R.id.pull_refresh_list)
    PullToRefreshRecyclerView mPullToRefreshListView;
    @BindView(R.id.fail_view)
    View fail_view;

    @BindView(R.id.city_name)
    TextView city_name;
    CityBean cityBean;
    @BindView(R.id.search_ev)
    EditText search_ev;

    @BindView(R.id.area_tv)
    TextView area_tv;
    @BindView(R.id.total_price_tv)
    TextView total_price_tv;
    @BindView(R.id.more_tv)
    TextView more_tv;
    @BindView(R.id.sort_tv)
    TextView sort_tv;

    /**
     * Page number the next append request asks for; it is set to 2 after a successful refresh and
     * grows by one after each successful append.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * mIsRefreshing marks a page-1 request whose rows replace the list; mIsLoading marks an append
     * request. The pull handlers only start a request when both flags are false.
     */
    private boolean mIsRefreshing = false;
    private boolean mIsLoading = false;
    /**
     * Raised by every reload; each request keeps the value it started with, and responses whose
     * value no longer matches are ignored.
     */
    private int mRequestId = 0;
    /**
     * Passed to the adapter in initData; bindData clears and fills it in place and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<BuildingResult.BuildingDetail> mList = new ArrayList<BuildingResult.BuildingDetail>();

    public String city;
    public String buildingName;//楼盘名称
    public long priceMin;
    public long priceMax;
    public String layout;//户型
    public String order;//排序
    public String tag;//特色标签
    public String propertyType;//物业类型
    public String areaName;//板块名称
    public String areaId;//板块id

    BuildingListAdapter buildingListAdapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, CountryBuildingActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_country_building_source;
    }

    @Override
    public void initData() {
        search_ev.addTextChangedListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Only pull-up is enabled at start, so the list only pages forward; bindData switches
        // between this mode and DISABLED.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        RecyclerView listView = (RecyclerView) mPullToRefreshListView.getRefreshableView();
        listView.setHasFixedSize(true);
        listView.setLayoutManager(linearLayoutManager);
        mPullToRefreshListView.setOnRefreshListener(this);
        buildingListAdapter = new BuildingListAdapter(this);
        buildingListAdapter.setData(mList);
        listView.setAdapter(buildingListAdapter);

        // The first query uses the city stored with the user's preferences, and the label shows
        // the same name.
        city = APP.getPref().getUser().cityName;
        city_name.setText(city);

        // The first load runs as a refresh, so pulls wait for it.
        mIsRefreshing = true;
        getBuildingList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only input clears the name filter, but any other input is kept untrimmed: "
        // a " is sent as "  a ".
        String keyWord = s.toString().trim();

        if(keyWord.length()>0){
            buildingName = s.toString();
        }else{
            buildingName = null;
        }
        // Each text change starts a new page-1 request; older requests still in flight are dropped
        // by the request id check.
        reload();
    }

    /**
     * Shared by the search box, the filter results, the city result and pull-down: it invalidates
     * pending responses, cancels any append state and fetches page 1.
     */
    private void reload(){
        ++mRequestId;
        mIsLoading = false;
        mIsRefreshing = true;
        getBuildingList();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void getBuildingList(){
        LoadingDataView.getInstance().showProgressDialog(this);
        // Captured now so the callbacks can tell whether a newer reload has started since this
        // request was made.
        final int requestId = mRequestId;
        new GetBuildingListPresenter() {

            @Override
            public int getPageNo() {
                // A refresh always asks for page 1; an append asks for the stored next page.
                return mIsRefreshing ? 1 : page;
            }

            @Override
            public int getpageSize() {
                return pageSize;
            }

            @Override
            public long getpriceMax() {
                return priceMax;
            }

            @Override
            public long getpriceMin() {
                return priceMin;
            }

            @Override
            public String getBuildingName() {
                return buildingName;
            }

            @Override
            public String getLayout() {
                return layout;
            }

            @Override
            public String getOrder() {
                return order;
            }

            @Override
            public String getpropertyType() {
                return propertyType;
            }

            @Override
            public String gettag() {
                return tag;
            }

            @Override
            public String getarea() {
                return areaName;
            }

            @Override
            public String getareaId() {
                return areaId;
            }

            @Override
            public String getlatitude() {
                String latitude = null;
                // Only a positive coordinate is sent; 0 or a negative value is passed as null,
                // leaving the parameter empty.
                if(APP.getInstance().mLatitude>0){
                    latitude = String.valueOf(APP.getInstance().mLatitude);
                }
                return latitude;
            }

            @Override
            public String getlongitude() {
                String longitude = null;
                if(APP.getInstance().mLongitude>0){
                    longitude = String.valueOf(APP.getInstance().mLongitude);
                }
                return longitude;
            }

            @Override
            public String getcity() {
                return city;
            }

            @Override
            public void onSuccess(BuildingResult data) {
                super.onSuccess(data);
                // A stale response is dropped, so its rows never mix into the list from the newer
                // request.
                if (requestId != mRequestId) {
                    return;
                }
                if (!T.isSuccess(data)) {
                    bindData(3, null);
                    return;
                }
                ArrayList<BuildingResult.BuildingDetail> list = null;
                // list stays null when the result, its list, or the list's entries are missing,
                // and that case falls into code 2 below.
                if (T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.list)) {
                    list = data.result.list;
                }

                // bindData codes: 1 rows returned, 2 no rows, 3 request or status failed.
                int type = 1;
                if (null == list || list.size()==0) {
                    type = 2;
                } else {
                    type = 1;
                }
                bindData(type, list);
            }
            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                if (requestId != mRequestId) {
                    return;
                }
                bindData(3,null);
            }
        }.async();
    }

    /**
     * Called only from the current request's callbacks; it hides the progress dialog shown by
     * getBuildingList and applies the outcome to the list and the flags.
     */
    private void bindData(int type,ArrayList<BuildingResult.BuildingDetail> list){
        // Recolouring here keeps the header labels in step with the filters that produced this
        // response.
        showMenuStyle();
        LoadingDataView.getInstance().hideProgressDialog(this);
        switch (type) {
            case 1://成功
                // Example: a refresh returning 20 rows sets page to 2, replaces mList and scrolls
                // to the top; the next pull-up asks for page 2, and on success page becomes 3 and
                // the list scrolls to its end.
                boolean refreshed = mIsRefreshing;
                if (mIsRefreshing) {
                    page = 2;
                    mList.clear();
                    mIsRefreshing = false;
                } else {
                    ++page;
                    mIsLoading = false;
                }
                if (Utils.notNullWithListSize(list)) {
                    mList.addAll(list);
                }
                buildingListAdapter.notifyDataSetChanged();
                mPullToRefreshListView.getRefreshableView().smoothScrollToPosition(refreshed ? 0 : buildingListAdapter.getItemCount());
                mPullToRefreshListView.onRefreshComplete();
                // Pull-up is turned back on here because an empty page (code 2) disables it.
                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                mPullToRefreshListView.setVisibility(View.VISIBLE);
                fail_view.setVisibility(View.GONE);
                break;
            case 2://无数据
                // An empty append means the list has no more pages, so the loaded rows stay; an
                // empty refresh clears the rows and shows fail_view instead.
                if (mIsLoading) {
                    mIsLoading = false;
                } else {
                    mIsRefreshing = false;
                    mList.clear();
                    fail_view.setVisibility(View.VISIBLE);
                    mPullToRefreshListView.setVisibility(View.GONE);
                }
                mPullToRefreshListView.onRefreshComplete();
                // Pull is disabled after any empty result, so no further page is requested until a
                // later success restores the mode.
                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                break;
            case 3://onFail
                // Both flags are cleared so a later pull can start a new request; the check on
                // mList picks whether fail_view or the list stays visible.
                mIsRefreshing = false;
                mIsLoading = false;
                if( U.isNull(mList)){
                    fail_view.setVisibility(View.VISIBLE);
                    mPullToRefreshListView.setVisibility(View.GONE);
                }else{
                    fail_view.setVisibility(View.GONE);
                    mPullToRefreshListView.setVisibility(View.VISIBLE);
                }
                mPullToRefreshListView.onRefreshComplete();
                break;
            default:
                break;
        }
    }

    /**
     * Turns each header label orange while its filter is set and black otherwise: area when
     * areaName is set and differs from the literal compared here, price when either bound is above
     * 0, "more" when layout or propertyType is set, and sort when order is set and not "-1".
     */
    private void showMenuStyle() {
        if(Utils.notNull(areaName) && !areaName.equals("不限")){
            area_tv.setTextColor(ContextCompat.getColor(this,R.color.new_orange));
        }else {
            area_tv.setTextColor(ContextCompat.getColor(this,R.color.new_black));
        }

        if(priceMin>0 || priceMax>0){
            total_price_tv.setTextColor(ContextCompat.getColor(this,R.color.new_orange));
        }else {
            total_price_tv.setTextColor(ContextCompat.getColor(this,R.color.new_black));
        }

        if(Utils.notNull(layout) || Utils.notNull(propertyType)){
            more_tv.setTextColor(ContextCompat.getColor(this,R.color.new_orange));
        }else {
            more_tv.setTextColor(ContextCompat.getColor(this,R.color.new_black));
        }

        if(Utils.notNull(order) && !order.equals("-1")){
            sort_tv.setTextColor(ContextCompat.getColor(this,R.color.new_orange));
        }else {
            sort_tv.setTextColor(ContextCompat.getColor(this,R.color.new_black));
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                goBack();
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    private void goBack() {
        buildingChooseView.hideAll();
        finish();
    }

    @OnClick({R.id.btn_left, R.id.add_remark, R.id.city_name, R.id.total_price_layout,R.id.area_layout,R.id.more_layout,R.id.sort_layout})
    public void onClick(View v) {
        // The four filter headers post FilterEvent with index 0 to 3, which the FilterEvent
        // handler below passes to the chooser; the city label opens the city list with the current
        // name.
        switch (v.getId()) {
            case R.id.btn_left:
                goBack();
                break;
            case R.id.area_layout:
                EventBus.getDefault().post(new FilterEvent(0));
                break;
            case R.id.total_price_layout:
                EventBus.getDefault().post(new FilterEvent(1));
                break;
            case R.id.more_layout:
                EventBus.getDefault().post(new FilterEvent(2));
                break;
            case R.id.sort_layout:
                EventBus.getDefault().post(new FilterEvent(3));
                break;
            case R.id.city_name:
                SelectedCityListActivity.start(this, city_name.getText().toString());
                break;
            case R.id.add_remark:
                RemarkAddActivity.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying a cityBean extra changes the city; any other result leaves
        // the filters as they are.
        if(resultCode==Activity.RESULT_OK){
            if(Utils.notNull(data.getSerializableExtra("cityBean"))){
                cityBean = (CityBean) data.getSerializableExtra("cityBean");
                city_name.setText(cityBean.cityName);
                city = cityBean.cityName;
                // The area choice is cleared and the chooser's area list is fetched for the new
                // city name before the list is reloaded.
                areaName = null;
                areaId = null;
                buildingChooseView.getAreaList(cityBean.cityName);
                reload();
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Ignored while any request is running, so pulls cannot start overlapping requests.
        if (!mIsRefreshing && !mIsLoading) {
            reload();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Ignored while another request is running. bindData appends unless mIsRefreshing is set.
        if (!mIsRefreshing && !mIsLoading) {
            mIsLoading = true;
            getBuildingList();
        }
    }

    /**
     * Opens the chooser's subpage for the index the tapped header posted.
     */
    public void onEventMainThread(FilterEvent event) {
        buildingChooseView.showSubPage(event.index);
    }

    /**
     * Events with a null result change nothing; otherwise the fields for the event type are
     * replaced, the labels recoloured and the list reloaded. A type outside 0 to 3 changes no
     * field but still reloads. Example: type 1 with minPrice 0 and maxPrice 0 clears the price
     * filter and turns its label black.
     */
    public void onEventMainThread(FilterResultEvent event) {
        if(Utils.notNull(event.result)) {
            switch (event.type){
                case 0:
                    areaName = event.result.key;
                    areaId = event.result.value;
                    break;
                case 1:
                    priceMin = event.result.minPrice;
                    priceMax = event.result.maxPrice;
                    break;
                case 2:
                    order = event.result.value;
                    break;
                case 3:
                    layout = event.result.value;
                    propertyType = event.result.value2;
                    break;
            }
            showMenuStyle();
            reload();
        }
    }
}
