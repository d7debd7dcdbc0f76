/*
 * Lists the user's liked buildings and supports pull-down refresh. initData sets up the list and
 * loads it. getList requests one page of up to 200 buildings and, on success, replaces
 * mItemResults with the reply. Success and failure both end in bindData, which stops the refresh
 * animation, hides the progress dialog and shows either the list or the empty-state view. Pulling
 * down runs getList again, and the add-remark button opens RemarkAddActivity.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;
import com.velnono.mobile.adapter.BuildingListAdapter;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.presenter.GetWxLikeBuildingListPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import java.util.ArrayList;

/**
 * 心仪楼盘
 *
 */
public class MineLikeBuildingActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.pull_refresh_list)
    PullToRefreshRecyclerView mPullToRefreshListView;
    @BindView(R.id.fail_view)
    View fail_view;
    BuildingListAdapter buildingListAdapter;
    /**
     * Holds the last loaded buildings; a success clears and refills it, while a failure leaves it
     * unchanged.
     */
    private ArrayList<BuildingResult.BuildingDetail> mItemResults = new ArrayList<BuildingResult.BuildingDetail>();

    public static void start(Context context) {
        Intent intent = new Intent(context, MineLikeBuildingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        // Only pull-down refresh is enabled, so onPullUpToRefresh is not triggered.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        RecyclerView mRecyclerView = mPullToRefreshListView.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mPullToRefreshListView.setOnRefreshListener(this);
        buildingListAdapter = new BuildingListAdapter(this);
        mRecyclerView.setAdapter(buildingListAdapter);
        getList();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void getList() {
        // The dialog is shown on every load, pull-down refreshes included; bindData hides it on
        // both outcomes.
        LoadingDataView.getInstance().showProgressDialog(this);
        new GetWxLikeBuildingListPresenter() {
            @Override
            public int getPageNo() {
                return 1;
            }

            // A single page of 200; buildings past that are not loaded.
            @Override
            public int getpageSize() {
                return 200;
            }

            @Override
            public void onSuccess(BuildingResult data) {
                super.onSuccess(data);
                // Clearing first means a rejected or empty reply leaves the list empty, so
                // bindData shows the empty state.
                mItemResults.clear();
                if (T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.list)) {
                    mItemResults.addAll(data.result.list);
                }
                bindData();
            }

            @Override
            public void onFail(Exception error) {
                super.onFail(error);
                // The previous items stay, so after a failed refresh the earlier list is shown
                // again; if there were none, the empty state appears.
                bindData();
            }
        }.async();
    }

    private void bindData() {
        // Ends the pull-down animation started by the gesture.
        mPullToRefreshListView.onRefreshComplete();
        LoadingDataView.getInstance().hideProgressDialog(this);
        if (Utils.notNullWithListSize(mItemResults)) {
            buildingListAdapter.setData(mItemResults);
            mPullToRefreshListView.setVisibility(View.VISIBLE);
            fail_view.setVisibility(View.GONE);
        } else {
            mPullToRefreshListView.setVisibility(View.GONE);
            fail_view.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.layout_mine_building_source;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_left, R.id.add_remark})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.add_remark:
                RemarkAddActivity.start(this);
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        getList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }
}
