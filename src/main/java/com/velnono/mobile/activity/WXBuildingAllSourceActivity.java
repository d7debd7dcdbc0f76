/*
 * Shows the shared building list in a pull-to-refresh RecyclerView and handles the screen's
 * buttons and per-item actions. initData sets up the list and the adapter. Each onResume and each
 * pull-down calls getList, which fetches page 1 with a page size of 200, refills mItemResults, and
 * hands off to bindData. bindData shows either the list or the failure view. The adapter calls
 * back onDelete and updateTop; on a successful response, each posts a RefreshEvent and reloads the
 * list. mItemResults is given to the adapter and to the add screen.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;
import com.velnono.mobile.adapter.WXBuildingSourceAllAdapter;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.event.RefreshEvent;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.presenter.GetWxBuildingListPresenter;
import com.velnono.mobile.presenter.GetWxDelBuildingSourcePresenter;
import com.velnono.mobile.presenter.GetWxUpdateTopPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * description：公盘管理
 */
public class WXBuildingAllSourceActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, WXBuildingSourceAllAdapter.BuildingClickListener {
    @BindView(R.id.pull_refresh_list)
    PullToRefreshRecyclerView mPullToRefreshListView;
    @BindView(R.id.fail_view)
    View fail_view;
    /**
     * Refilled in place by getList on success; onFail leaves the earlier contents untouched.
     */
    private ArrayList<BuildingResult.BuildingDetail> mItemResults = new ArrayList<>();
    WXBuildingSourceAllAdapter wxBuildingSourceAllAdapter;

    /**
     * Launches the screen from any Context without extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WXBuildingAllSourceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Only pull-down is enabled, so onPullDownToRefresh is the refresh callback the widget
        // reaches.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        RecyclerView recyclerView = mPullToRefreshListView.getRefreshableView();
        // A fixed size lets RecyclerView skip re-measuring itself when its items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        mPullToRefreshListView.setOnRefreshListener(this);
        // The activity serves as both context and item listener, so the adapter's delete and top
        // actions land in onDelete and updateTop.
        wxBuildingSourceAllAdapter = new WXBuildingSourceAllAdapter(this, this);
        recyclerView.setAdapter(wxBuildingSourceAllAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again each time the screen returns to the foreground, including
        // after the screens opened from onClick close.
        getList();
    }

    /**
     * 获取公盘列表
     */
    private void getList() {
        // The dialog is hidden in bindData, which both callbacks call.
        LoadingDataView.getInstance().showProgressDialog(this);
        new GetWxBuildingListPresenter() {
            @Override
            public void onSuccess(BuildingResult data) {
                super.onSuccess(data);
                mItemResults.clear();
                // Entries are copied only when every check passes; otherwise the list stays empty
                // after the clear and the failure view is shown.
                if (T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.list)) {
                    mItemResults.addAll(data.result.list);
                }
                bindData();
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                // A failed load does not clear mItemResults, so bindData shows what the previous
                // load left; on the first load that is an empty list and the failure view.
                bindData();
            }

            @Override
            public String getBuildingName() {
                return null;
            }

            @Override
            public int getpageSize() {
                // Page 1 of size 200 is the whole load, since pull-up is not enabled; entries
                // beyond the first 200 are not requested.
                return 200;
            }

            @Override
            public int getPageNo() {
                return 1;
            }
        }.async();

    }

    private void bindData() {
        // Ends the refresh animation whether the load came from a pull or from onResume.
        mPullToRefreshListView.onRefreshComplete();
        LoadingDataView.getInstance().hideProgressDialog(this);
        // Example: with 3 entries, the adapter receives the list, the list is shown and fail_view
        // is hidden. With none, the list is hidden and fail_view shown, and the adapter keeps
        // whatever it held before.
        if (Utils.notNullWithListSize(mItemResults)) {
            wxBuildingSourceAllAdapter.setData(mItemResults);
            mPullToRefreshListView.setVisibility(View.VISIBLE);
            fail_view.setVisibility(View.GONE);
        } else {
            mPullToRefreshListView.setVisibility(View.GONE);
            fail_view.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.layout_all_building_source;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The binder routes all four buttons to this one handler.
     */
    @OnClick({R.id.btn_left, R.id.search_btn, R.id.add_btn, R.id.manager})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.manager:
                WXBuildingAllSourceManagerActivity.start(WXBuildingAllSourceActivity.this);
                break;
            case R.id.add_btn:
                // Hands the add screen the list from the latest getList.
                WXBuildingAddActivity.start(WXBuildingAllSourceActivity.this, mItemResults, 1);
                break;
            case R.id.search_btn:
                BuildingSearchActivity.start(WXBuildingAllSourceActivity.this);
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // getList ends the pull animation through bindData when the response arrives.
        getList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }

    @Override
    public void onDelete(final String id) {
        new GetWxDelBuildingSourcePresenter() {
            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                // The progress dialog is hidden in both outcomes.
                LoadingDataView.getInstance().hideProgressDialog(WXBuildingAllSourceActivity.this);
                if (T.isSuccess(data)) {
                    Utils.showToast(WXBuildingAllSourceActivity.this, "删除成功");
                    // The RefreshEvent is for other EventBus subscribers; getList then reloads
                    // this screen's own list.
                    EventBus.getDefault().post(new RefreshEvent());
                    getList();
                } else {
                    Utils.showToast(WXBuildingAllSourceActivity.this, "删除失败");
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                LoadingDataView.getInstance().hideProgressDialog(WXBuildingAllSourceActivity.this);
                Utils.showToast(WXBuildingAllSourceActivity.this, "删除失败");
            }

            @Override
            public String getHouseids() {
                // id is captured as final so the request sends the item that was clicked.
                return id;
            }
        }.sync();
    }

    @Override
    public void updateTop(final String id, final int isTop) {
        // Same flow as onDelete: on a successful response it posts a RefreshEvent, reloads the
        // list, then shows the toast.
        new GetWxUpdateTopPresenter() {
            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                if (T.isSuccess(data)) {
                    EventBus.getDefault().post(new RefreshEvent());
                    getList();
                    Utils.showToast(WXBuildingAllSourceActivity.this, "保存成功");
                } else {
                    Utils.showToast(WXBuildingAllSourceActivity.this, "保存失败");
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                Utils.showToast(WXBuildingAllSourceActivity.this, "保存失败");
            }

            @Override
            public int getTop() {
                // isTop is passed through to the request unchanged.
                return isTop;
            }

            @Override
            public String getBuildingId() {
                return id;
            }
        }.sync();
    }
}
