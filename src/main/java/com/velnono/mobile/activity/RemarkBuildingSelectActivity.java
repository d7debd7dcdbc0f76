/*
 * Lets the user pick a building from a paged, searchable list for the current city and returns it
 * to the caller. initData sets up the list and starts the first query. Text changes, city
 * selection and pull-down call reload, which restarts at page 1, while pull-up fetches the next
 * page. getBuildingList passes the filter fields to a presenter, and bindData folds each reply
 * into mList and the view state using mIsRefreshing, mIsLoading and page. mRequestId lets replies
 * that a later reload has superseded be dropped.
 */
package com.velnono.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;
import com.velnono.mobile.adapter.RemarkBuildingSelectAdapter;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.model.CityBean;
import com.velnono.mobile.presenter.GetBuildingListPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import java.util.ArrayList;

import wrishband.rio.core.U;

public class RemarkBuildingSelectActivity extends BaseActivity implements TextWatcher,
        PullToRefreshBase.OnRefreshListener2<RecyclerView>,
        RemarkBuildingSelectAdapter.SelectedBuildingListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fail_view)
    View fail_view;
    @BindView(R.id.city_name)
    TextView city_name;
    @BindView(R.id.search_ev)
    EditText search_ev;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshRecyclerView refreshRecyclerView; //楼盘列表
    RemarkBuildingSelectAdapter remarkBuildingSearchAdapter; //搜索适配器
    CityBean cityBean; //城市
    public String city;  //城市名
    public String areaName; //区域名
    public String areaId; //区域Id
    public long priceMax;
    public long priceMin;
    public String buildingName;  //楼盘名
    public String layout;    //房型户型
    public String order;
    public String propertyType; //物业类型
    public String tag; //标签
    BuildingResult.BuildingDetail buildingDetail; //楼盘详情
    private ArrayList<BuildingResult.BuildingDetail> mList = new ArrayList<>(); //楼盘列表数据
    private int page = 1;
    private int pageSize = 20;
    private boolean mIsRefreshing = false;
    private boolean mIsLoading = false;
    private int mRequestId = 0;


    /**
     * Opens the screen for a result with request code 994; the given detail is passed on to the
     * adapter, and the chosen building comes back in the "detail" extra.
     */
    public static void start(Activity context, BuildingResult.BuildingDetail buildingDetail) {
        Intent intent = new Intent(context, RemarkBuildingSelectActivity.class);
        intent.putExtra("building",buildingDetail);
        context.startActivityForResult(intent,994);
    }

    @Override
    public void initData() {
        title.setText("选择报备楼盘");
        search_ev.clearFocus(); //默认不聚焦
        // The city starts as the stored user's city name when there is one; otherwise city stays
        // null until a city is picked.
        if (Utils.notNull(APP.getPref().getUser()) && Utils.notNull(APP.getPref().getUser().cityName)) {
            city_name.setText(APP.getPref().getUser().cityName);
            city = APP.getPref().getUser().cityName;
        }
        search_ev.addTextChangedListener(this);
        // buildingDetail may stay null here, and the adapter receives it either way.
        if (Utils.notNull(getIntent().getSerializableExtra("building"))){
            buildingDetail = (BuildingResult.BuildingDetail)getIntent().getSerializableExtra("building");
        }


        // Only pull-down is allowed before the first reply; bindData changes the mode once data or
        // an empty result arrives.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshRecyclerView.setOnRefreshListener(this);
        RecyclerView mRecyclerView = refreshRecyclerView.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        remarkBuildingSearchAdapter = new RemarkBuildingSelectAdapter(this,buildingDetail, this);
        remarkBuildingSearchAdapter.setData(mList);
        mRecyclerView.setAdapter(remarkBuildingSearchAdapter);
        // This first load runs as a refresh, so pulls wait for it, and a non-empty result moves page
        // from 1 to 2.
        mIsRefreshing = true;
        getBuildingList();
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_remark_building_select;
    }

    private void getBuildingList() {
        //查询楼盘
        final int requestId = mRequestId;
        new GetBuildingListPresenter() {
            @Override
            public int getPageNo() {
                // A refresh always asks for page 1, and a load asks for page, which bindData keeps
                // one past the last page received: 2 after the first refresh, then 3 after one
                // successful load.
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
                // Only positive coordinates are sent; a value of 0 or below goes out as null, and
                // the same holds for longitude.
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
            public void onSuccess(BuildingResult data) {
                super.onSuccess(data);
                // A reply to a request that a later reload replaced is dropped without touching
                // any state.
                if (requestId != mRequestId) {
                    return;
                }
                // A failed status is an error (type 3). A missing result or an empty list counts as
                // "no data" (type 2).
                if (!T.isSuccess(data)) {
                    bindData(3, null);
                    return;
                }
                ArrayList<BuildingResult.BuildingDetail> list = null;
                // list stays null unless the result and its list are present and non-empty, which
                // the check below turns into type 2.
                if (T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.list)) {
                    list = data.result.list;
                }
                int type = 1;
                if (list == null || list.size() == 0) {
                    type = 2;
                }
                bindData(type, list);
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                if (requestId != mRequestId) {
                    return;
                }
                bindData(3, null);
            }
        }.async();

    }



    /**
     * type 1 means rows arrived, 2 means none, 3 means an error; the progress dialog is hidden
     * first in every case.
     */
    private void bindData(int type, ArrayList<BuildingResult.BuildingDetail> list) {
        LoadingDataView.getInstance().hideProgressDialog(this);
        switch (type) {
            case 1://有数据
                // A refresh replaces the rows and sets page to 2, while a load appends and moves
                // page on by one.
                if (mIsRefreshing) {
                    page = 2;
                    mList.clear();
                    mIsRefreshing = false;
                } else {
                    page++;
                    mIsLoading = false;
                }
                if (Utils.notNullWithListSize(list)) {
                    mList.addAll(list);
                }
                remarkBuildingSearchAdapter.notifyDataSetChanged();
                refreshRecyclerView.onRefreshComplete();
                // After any page with rows only pull-up stays enabled, so further pages come from
                // pulling up and fresh queries only from reload.
                refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                refreshRecyclerView.setVisibility(View.VISIBLE);
                fail_view.setVisibility(View.GONE);
                break;
            case 2://无数据
                // An empty load page means the end of the list: the rows already shown stay and
                // pulling is switched off. An empty refresh clears the rows and shows fail_view
                // instead.
                if (mIsLoading) {
                    mIsLoading = false;
                } else {
                    mIsRefreshing = false;
                    mList.clear();
                    fail_view.setVisibility(View.VISIBLE);
                    refreshRecyclerView.setVisibility(View.GONE);
                }
                refreshRecyclerView.onRefreshComplete();
                refreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
                break;
            case 3://错误
                // Both flags are cleared so later pulls are accepted again, and the pull mode is
                // left as it was.
                mIsRefreshing = false;
                mIsLoading = false;
                if (U.isNull(mList)) { //列表为空显示错误
                    fail_view.setVisibility(View.VISIBLE);
                    refreshRecyclerView.setVisibility(View.GONE);
                } else {
                    fail_view.setVisibility(View.GONE);
                    refreshRecyclerView.setVisibility(View.VISIBLE);
                }
                refreshRecyclerView.onRefreshComplete();
                break;
        }
    }

    @OnClick({R.id.btn_left, R.id.city_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.city_name://城市
                SelectedCityListActivity.start(this, city_name.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result carrying a cityBean extra switches the city and restarts the query from
        // page 1.
        if (resultCode == Activity.RESULT_OK){
            if (Utils.notNull(data.getSerializableExtra("cityBean"))){
                cityBean = (CityBean) data.getSerializableExtra("cityBean");  //选择的城市
                city_name.setText(cityBean.cityName);
                city = cityBean.cityName;
                reload();
            }
        }
    }

    //输入框
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every text change starts a reload, so the reply to the previous keystroke's request is
        // discarded by the requestId check. Blank input clears the name filter, while other input
        // is sent untrimmed.
        String key = s.toString().trim();
        if (key.length() > 0) {//关键字
            buildingName = s.toString();
        } else {
            buildingName = null;
        }
        reload();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // PullToRefreshBase.OnRefreshListener2<RecyclerView>
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down during a running refresh or load is ignored rather than sending a second
        // request.
        if (!mIsRefreshing && !mIsLoading) {
            reload();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Ignored while another request is running.
        if (!mIsRefreshing && !mIsLoading) {
            mIsLoading = true;
            getBuildingList();
        }
    }

    /**
     * reload supersedes any pending request: it clears mIsLoading and bumps mRequestId so
     * in-flight replies are ignored, then asks for page 1 through the refresh path.
     */
    private void reload() {
        mIsRefreshing = true;
        mIsLoading = false;
        mRequestId++;
        getBuildingList();
    }

    @Override
    public void onSelected(int index) {
        // index is used as a position in mList, the same list handed to the adapter; the chosen
        // detail is returned in the "detail" extra and the screen closes, and nothing happens
        // while mList is empty.
        if (Utils.notNullWithListSize(mList)){
                Intent intent = new Intent();
                intent.putExtra("detail", mList.get(index));
                setResult(Activity.RESULT_OK, intent);
                finish();

        }
    }
}
