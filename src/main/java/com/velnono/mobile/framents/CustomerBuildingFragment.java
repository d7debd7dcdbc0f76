/*
 * Shows a paged list of buildings for one city, filtered by the search box text, with the building
 * passed in the arguments given to the adapter as the current selection. initData registers for
 * EventBus city events, takes the city from the stored user, sets up the list and starts the first
 * load as a refresh. A search change, a city event or a pull-down goes through reload, which bumps
 * mRequestId so that only the newest request's callbacks reach bindData, while pull-up appends the
 * next page. bindData keeps page, mList and the two busy flags consistent and switches between the
 * list and the fail view.
 */
package com.velnono.mobile.framents;

import android.os.Bundle;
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
import com.velnono.mobile.activity.SelectedCityListActivity;
import com.velnono.mobile.adapter.CustomerBuildingSelectAdapter;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.event.CustomerCitySelecteEvent;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.model.CityBean;
import com.velnono.mobile.presenter.GetBuildingListPresenter;
import com.velnono.mobile.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import wrishband.rio.core.U;

/**
 * 选择楼盘
 */
public class CustomerBuildingFragment extends BaseFragment implements TextWatcher, PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.pull_refresh_list)
    PullToRefreshRecyclerView refreshRecyclerView;

    @BindView(R.id.fail_view)
    View fail_view;

    @BindView(R.id.city_name)
    TextView city_name;

    @BindView(R.id.search_ev)
    EditText search_ev;

    CustomerBuildingSelectAdapter customerBuildingSelectAdapter;

    /**
     * This is the next page to fetch when appending. A successful refresh sets it to 2 and each
     * successful append adds 1, so refresh then one pull-up gives 2 then 3.
     */
    private int page = 1;
    private int pageSize = 20;

    //是否加载中
    private boolean mIsRefreshing = false;
    /**
     * True only while a pull-up append is in flight. It is cleared by bindData or by reload.
     */
    private boolean mIsLoading = false;
    // Incremented on each reload; responses from earlier requests are ignored.
    private int mRequestId = 0;

    /**
     * The adapter is handed this same list in initData, so clearing or adding here changes what is
     * shown once notifyDataSetChanged runs.
     */
    ArrayList<BuildingResult.BuildingDetail> mList = new ArrayList<>();

    BuildingResult.BuildingDetail selectedBuilding;

    @Override
    public int getContentViewId() {
        return R.layout.frament_customer_building_select;
    }

    String cityName;
    /**
     * Null when the search box is blank, so no name is sent with the request.
     */
    String buildingName;

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // If the stored user has no city, cityName stays null and requests go out with a null
        // city.
        if (Utils.notNull(APP.getPref().getUser().cityName)) {
            cityName = APP.getPref().getUser().cityName;
            city_name.setText(cityName);
        }

        search_ev.addTextChangedListener(this);
        if (Utils.notNull(getArguments()) && Utils.notNull(getArguments().getSerializable("bean"))) {
            selectedBuilding = (BuildingResult.BuildingDetail) getArguments().getSerializable("bean");
        }
        // Only pulling from the end is enabled, so pull-ups drive paging. bindData turns this off
        // after an empty page and back on after a successful load.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        refreshRecyclerView.setOnRefreshListener(this);
        RecyclerView mRecyclerView = refreshRecyclerView.getRefreshableView();


        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        customerBuildingSelectAdapter = new CustomerBuildingSelectAdapter(getActivity(), selectedBuilding);
        customerBuildingSelectAdapter.setData(mList);

        mRecyclerView.setAdapter(customerBuildingSelectAdapter);

        // The first load runs as a refresh, so pulls wait for it, and moves page from 1 to 2.
        mIsRefreshing = true;
        getBuildingList();
    }

    private void getBuildingList() {
        // The id is captured when the request is sent. Both callbacks compare it with the current
        // mRequestId, so after a reload in between, a late reply is dropped. For example, typing
        // "a" sends id 1 and "ab" sends id 2, and a late reply for id 1 is ignored.
        final int requestId = mRequestId;
        new GetBuildingListPresenter() {

            @Override
            public int getPageNo() {
                // A refresh always asks for page 1, whatever page holds.
                return mIsRefreshing ? 1 : page;
            }

            @Override
            public int getpageSize() {
                return pageSize;
            }

            @Override
            public long getpriceMax() {
                return 0;
            }

            @Override
            public long getpriceMin() {
                return 0;
            }

            @Override
            public String getBuildingName() {

                return buildingName;
            }

            @Override
            public String getlatitude() {
                // Only a positive latitude is sent; otherwise the value is null. The same rule
                // applies to longitude below.
                return APP.getInstance().mLatitude > 0 ? String.valueOf(APP.getInstance().mLatitude) : null;
            }

            @Override
            public String getlongitude() {
                return APP.getInstance().mLongitude > 0 ? String.valueOf(APP.getInstance().mLongitude) : null;
            }

            @Override
            public String getLayout() {
                return null;
            }

            @Override
            public String getOrder() {
                return null;
            }

            @Override
            public String getpropertyType() {
                return null;
            }

            @Override
            public String getarea() {
                return null;
            }

            @Override
            public String getareaId() {
                return null;
            }

            @Override
            public String getcity() {
                return cityName;
            }


            @Override
            public String gettag() {
                return null;
            }


            @Override
            public void onSuccess(BuildingResult data) {
                super.onSuccess(data);
                if (requestId != mRequestId) {
                    return;
                }
                // A response that T.isSuccess rejects is handled like a failed request (type 3).
                if (!com.velnono.mobile.client.T.isSuccess(data)) {
                    bindData(3, null);
                    return;
                }
                ArrayList<BuildingResult.BuildingDetail> list = null;
                // list stays null when the result or its list is missing or empty, which becomes
                // type 2 below.
                if (com.velnono.mobile.client.T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.list)) {
                    list = data.result.list;
                }
                // 1 means items came back, 2 means nothing came back, and 3 means the request or its
                // status failed.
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
     * @param type          1 数据正常
     *                      2 没有更多数据
     *                      3 数据错误
     * @param mProductDatas 本次返回的楼盘列表
     */
    private void bindData(int type, ArrayList<BuildingResult.BuildingDetail> mProductDatas) {
        switch (type) {
            case 1:
                // A refresh replaces the rows and makes the next pull-up ask for page 2. An append
                // keeps the rows and advances page by one.
                if (mIsRefreshing) {
                    page = 2;
                    mList.clear();
                    mIsRefreshing = false;
                } else {
                    page = page + 1;
                    mIsLoading = false;
                }
                if (Utils.notNullWithListSize(mProductDatas)) {
                    mList.addAll(mProductDatas);
                }

                customerBuildingSelectAdapter.notifyDataSetChanged();
                refreshRecyclerView.getRefreshableView().scrollToPosition(mList.size());
                refreshRecyclerView.onRefreshComplete();
                // This turns pulling back on in case an earlier empty page had set the mode to
                // DISABLED.
                refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                fail_view.setVisibility(View.GONE);
                refreshRecyclerView.setVisibility(View.VISIBLE);
                break;
            // An empty page during an append means the end of the data: the rows stay and pulling
            // is disabled. An empty refresh clears the rows and shows the fail view. Pulling stays
            // disabled until a later type 1 result turns it back on.
            case 2:
                if (mIsLoading) {//是上提加载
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
            // Both busy flags are cleared so a later pull or reload can start. page is left
            // unchanged, so a failed append asks for the same page again.
            case 3:
                mIsRefreshing = false;
                mIsLoading = false;
                if (U.isNull(mList)) {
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

    //选择城市
    @OnClick(R.id.city_name)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.city_name:
                // Passes the label's current text to the city list screen.
                SelectedCityListActivity.start(getActivity(), city_name.getText().toString());
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The trimmed text only decides whether the box is blank; the untrimmed text is sent as
        // the name. Each change calls reload, so every keystroke starts a new request and outdates
        // the earlier ones.
        String keyWord = s.toString().trim();
        if (keyWord.length() > 0) {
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
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down reloads only when no refresh or append is in flight.
        if (!mIsRefreshing && !mIsLoading) {
            reload();
        }
    }

    private void reload() {
        // reload does not check the busy flags. It overrides any request in flight, and the id
        // bump drops that request's reply. mIsLoading is reset so the new load is treated as a
        // refresh.
        mRequestId++;
        mIsLoading = false;
        mIsRefreshing = true;
        getBuildingList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Ignored while another request is running.
        if (!mIsRefreshing && !mIsLoading) {
            // Set before the request so that getPageNo uses page and bindData treats the result as
            // an append.
            mIsLoading = true;
            getBuildingList();
        }
    }

    /**
     * greenrobot EventBus calls this on the main thread for each posted CustomerCitySelecteEvent
     * while the fragment is registered. A city change reloads from page 1.
     */
    public void onEventMainThread(CustomerCitySelecteEvent event) {
        if (Utils.notNull(event) && Utils.notNull(event.cityBean)) {
            CityBean cityBean = event.cityBean;
            city_name.setText(cityBean.cityName);
            cityName = cityBean.cityName;
            reload();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the registration made in initData.
        EventBus.getDefault().unregister(this);
    }
}
