/*
 * Shows a pull-to-refresh list of buildings with an ad header, a filter bar and paged loading.
 * initData sets up the adapter and the city from the stored user, then requests ads; bindAdList
 * adds the header rows and only then calls getBuildingList for page 1. Each building response goes
 * to bindData, which either replaces the building rows after a refresh or appends them after a
 * pull-up, and moves page on. Pulls and filter results all go through getBuildingList, guarded by
 * mIsRefreshing and mIsLoading, while mRequestId makes sure only the newest request's response is
 * used.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnono.mobile.R;
import com.velnono.mobile.adapter.BuildingCpsListAdapter;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.T;
import com.velnono.mobile.event.FilterEvent;
import com.velnono.mobile.event.FilterResultEvent;
import com.velnono.mobile.model.AdResult;
import com.velnono.mobile.model.AdResult.Ad;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.model.UserResult;
import com.velnono.mobile.presenter.GetAdListPresenter;
import com.velnono.mobile.presenter.GetBuildingListPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.BuildingChooseView;
import com.velnono.mobile.view.LoadingDataView;

import java.util.ArrayList;

public class BuildingCpsListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2{
    BuildingCpsListAdapter houseCpsListAdapter;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullToRefreshListView;
    @BindView(R.id.top_filter_layout)
    BuildingChooseView buildingChooseView;
    public ArrayList<Ad> adArrayList = new ArrayList<>();
    /**
     * page is the next page a pull-up loads; a refresh always asks for page 1 and then sets page
     * to 2.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * A pull is ignored while either flag is set; the filter handler sets refreshing and clears
     * loading to force a reload.
     */
    private boolean mIsRefreshing = false;
    private boolean mIsLoading = false;
    /**
     * Each getBuildingList call takes a new id, and a response whose id no longer matches is
     * dropped.
     */
    private int mRequestId = 0;

    /**
     * These filter values are set by the filter-result handler and passed to the building request
     * through the presenter getters; unset strings go as null and unset prices as 0.
     */
    public String areaName;
    public String areaId;
    public String layout;
    public String city;
    public long priceMax;
    public long priceMin;
    public String order;
    public String propertyType;
    public String buildingName;
    public String tag;
    /**
     * Holds the header rows built by bindAdList; building rows are added through addData and
     * removed with cleanSubListData.
     */
    ArrayList<BuildingCpsListAdapter.ItemBean> homeItemBeans = new ArrayList<>();
    @Override
    public void initData() {
        // BOTH allows pull-down refresh and pull-up loading; bindData narrows this to pull-down
        // only when a request returns no rows.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshListView.setOnRefreshListener(this);
        houseCpsListAdapter = new BuildingCpsListAdapter(this);
        houseCpsListAdapter.setBuildingCpsListActivity(this);
        houseCpsListAdapter.setListView(mPullToRefreshListView);
        mPullToRefreshListView.setAdapter(houseCpsListAdapter);
        UserResult.User user = APP.getPref().getUser();
        if(Utils.notNull(user)){
            // city stays null when no user is stored.
            this.city = user.cityName;
        }
        // The first building request starts only after the ad request ends, success or failure, so
        // the header rows come before the building rows. It runs as a refresh, so pulls wait for it.
        mIsRefreshing = true;
        getAdData();
    }
    public static void start(Context context){
        Intent intent = new Intent(context, BuildingCpsListActivity.class);
        context.startActivity(intent);
    }
    @Override
    public int getContentViewId() {
        return R.layout.layout_building_cps_list;
    }
    private void getBuildingList(){
        LoadingDataView.getInstance().showProgressDialog(this);
        // The id is captured before the call so the callbacks can compare it with mRequestId; a
        // filter change while this request is in flight makes its response stale.
        final int requestId = ++mRequestId;
        new GetBuildingListPresenter(){

            @Override
            public int getPageNo() {
                // With mIsRefreshing set, the request is for page 1, otherwise for page; for
                // example, after a refresh page is 2, so the next pull-up asks for page 2.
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
                // Only a positive coordinate is sent; 0 or any value not above 0 is sent as null.
                return APP.getInstance().mLatitude > 0 ? String.valueOf(APP.getInstance().mLatitude) : null;
            }

            @Override
            public String getlongitude() {
                return APP.getInstance().mLongitude > 0 ? String.valueOf(APP.getInstance().mLongitude) : null;
            }

            @Override
            public String getcity() {
                return city;
            }

            @Override
            public void onSuccess(BuildingResult buildingResult) {
                super.onSuccess(buildingResult);
                // A stale response returns early without touching the list, the page or the flags.
                if(requestId != mRequestId){
                    return;
                }
                // A non-success status goes to state 3, which clears both flags so pulls work
                // again.
                if(!T.isSuccess(buildingResult)){
                    bindData(3,null);
                    return;
                }
                ArrayList<BuildingResult.BuildingDetail> data = null;
                if(T.isSuccess(buildingResult)){
                    if(Utils.notNull(buildingResult.result) && Utils.notNullWithListSize(buildingResult.result.list)){
                        data = buildingResult.result.list;
                    }
                }
                // States for bindData: 1 has rows, 2 is empty, 3 is a failed request or status.
                int state = 1;
                if(data==null || data.size()==0){
                    state=2;
                }
                bindData(state,data);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                if(requestId != mRequestId){
                    return;
                }
                bindData(3,null);
            }
        }.async();
    }

    private void getAdData(){
        new GetAdListPresenter(){

            @Override
            public String getcode() {
                return "2";
            }

            @Override
            public void onSuccess(AdResult adResult) {
                super.onSuccess(adResult);
                ArrayList<Ad> data = null;
                if(T.isSuccess(adResult)){
                    // Only the adList of the first result entry is used; a missing level at any
                    // point leaves data null.
                    if(Utils.notNull(adResult.result) && Utils.notNullWithListSize(adResult.result.list) && Utils.notNullWithListSize(adResult.result.list.get(0).adList)){
                        data = adResult.result.list.get(0).adList;
                    }
                }
                // bindAdList runs on success and on failure, so the building list is loaded even
                // without ads.
                bindAdList(data);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                bindAdList(null);
            }
        }.async();
    }
    private void bindAdList(ArrayList<Ad> data){
        // Header rows are added in order as type 1, then type 0 carrying the ads only when there
        // are any, then type 3; buildings follow as type 2, and the empty marker is type 4.
        homeItemBeans.add(new BuildingCpsListAdapter.ItemBean(1,null));
        if(Utils.notNullWithListSize(data)){
            homeItemBeans.add(new BuildingCpsListAdapter.ItemBean(0,data));
        }
        homeItemBeans.add(new BuildingCpsListAdapter.ItemBean(3,null));
        houseCpsListAdapter.setData(homeItemBeans);
        // mIsRefreshing is still true from initData, so this first request asks for page 1.
        getBuildingList();
    }
    private void bindData(int state,ArrayList<BuildingResult.BuildingDetail> data){
        LoadingDataView.getInstance().hideProgressDialog(this);
        switch (state){
            case 1:
                // A refresh replaces the building rows and resets paging so the next pull-up asks
                // for page 2; a pull-up keeps the rows and moves page on by one, for example from
                // 2 to 3.
                if(mIsRefreshing){
                    page = 2;
                    houseCpsListAdapter.cleanSubListData();
                    mIsRefreshing = false;
                }else{
                    page++;
                    mIsLoading = false;
                }
                if(Utils.notNullWithListSize(data)){
                    for (BuildingResult.BuildingDetail detail:data){
                        BuildingCpsListAdapter.ItemBean item = new BuildingCpsListAdapter.ItemBean(2,detail);
                        houseCpsListAdapter.addData(item);
                    }
                }
                houseCpsListAdapter.notifyDataSetChanged();
                mPullToRefreshListView.onRefreshComplete();
                // Restores pull-up loading, which an earlier empty result may have turned off.
                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                mPullToRefreshListView.setVisibility(View.VISIBLE);
                break;
            case 2:
                // An empty pull-up means no more pages, so the rows are kept and only the flag is
                // cleared; an empty refresh or first load clears the building rows and shows a
                // single type 4 row instead.
                if(mIsLoading){
                    mIsLoading = false;
                }else{
                    mIsRefreshing = false;
                    houseCpsListAdapter.cleanSubListData();
                    BuildingCpsListAdapter.ItemBean item = new BuildingCpsListAdapter.ItemBean(4,null);
                    houseCpsListAdapter.addData(item);
                    houseCpsListAdapter.notifyDataSetChanged();
                }
                mPullToRefreshListView.onRefreshComplete();
                // Pull-up stays off after an empty result until a later response with rows sets
                // BOTH again.
                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                break;
            case 3:
                // A failure leaves the rows and page unchanged and only clears the flags, so the
                // user can pull again.
                mIsRefreshing = false;
                mIsLoading = false;
                mPullToRefreshListView.onRefreshComplete();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Clears the header rows, which are only filled once by bindAdList.
        if(Utils.notNullWithListSize(homeItemBeans)){
            homeItemBeans.clear();
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_left,R.id.search_content,R.id.search_action,R.id.add_remark})
    public void onClick(View view){
        int id = view.getId();
        switch (id){
            case R.id.btn_left:
                finish();
                break;
            // The search field and the search button both open the building search screen.
            case R.id.search_content:
            case R.id.search_action:
                BuildingSearchActivity.start(this);
                break;
            case R.id.add_remark:
                RemarkAddActivity.start(this);
                break;
            default:break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Ignored while a refresh or load is running, so pulls never start a second request
        // alongside one in flight.
        if(!mIsRefreshing && !mIsLoading){
            mIsRefreshing = true;
            getBuildingList();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // A pull-up uses the current page, which the last successful response moved on.
        if(!mIsRefreshing && !mIsLoading){
            mIsLoading = true;
            getBuildingList();
        }
    }

    /**
     * Opens the filter bar's sub page for the chosen filter index.
     */
    public void onEventMainThread(FilterEvent filterEvent){
        buildingChooseView.showSubPage(filterEvent.index);
    }
    public void onEventMainThread(FilterResultEvent filterResultEvent){
        if(Utils.notNull(filterResultEvent.result)){
            // Types map to filters: 0 sets area name and id, 1 the price range, 2 the order, and 3
            // layout with property type; any other type changes nothing but still reloads.
            switch (filterResultEvent.type){
                case 0:
                    areaName = filterResultEvent.result.key;
                    areaId = filterResultEvent.result.value;
                    break;
                case 1:
                    priceMin = filterResultEvent.result.minPrice;
                    priceMax = filterResultEvent.result.maxPrice;
                    break;
                case 2:
                    order = filterResultEvent.result.value;
                    break;
                case 3:
                    layout = filterResultEvent.result.value;
                    propertyType = filterResultEvent.result.value2;
                    break;
                default:break;
            }
            // Any non-null result reloads from page 1, overriding a running pull-up, and the new
            // request id makes the older response stale.
            mIsRefreshing = true;
            mIsLoading = false;
            getBuildingList();
        }
    }

}
