/*
 * Shows the user's building list in a pull-to-refresh RecyclerView and swaps in a failure view
 * when there is nothing to show. The list is fetched on every resume and on each pull-down.
 * getList shows a progress dialog and starts an async presenter request. Its success and failure
 * callbacks both end in bindData, which stops the refresh animation, hides the dialog and picks
 * between the list and the failure view. mItemResults is the shared buffer that the success
 * callback refills and bindData reads.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;
import com.velnono.mobile.adapter.BuildingListAdapter;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.presenter.GetWxBuildingListPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import java.util.ArrayList;

public class MineBuildingActivity extends BaseActivity  implements PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.pull_refresh_list)
    PullToRefreshRecyclerView mPullToRefreshListView;
    @BindView(R.id.fail_view)
    View fail_view;
    @BindView(R.id.title)
    TextView title;
    BuildingListAdapter buildingListAdapter;
    /**
     * Refilled by each successful response and handed to the adapter. It is kept between requests,
     * so a failed request leaves the last loaded items on screen.
     */
    private ArrayList<BuildingResult.BuildingDetail> mItemResults = new ArrayList<>();


    public static void start(Context context) {
        context.startActivity(new Intent(context, MineBuildingActivity.class));
    }

    @Override
    public void initData() {
        title.setText("我的楼盘");
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Only pull-down is enabled, which matches the empty onPullUpToRefresh.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        RecyclerView recyclerView = mPullToRefreshListView.getRefreshableView();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        mPullToRefreshListView.setOnRefreshListener(this);
        buildingListAdapter=new BuildingListAdapter(this);
        recyclerView.setAdapter(buildingListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the list after returning from a screen opened by this one,
        // such as the remark screen.
        getList();
    }

    private void getList(){
        LoadingDataView.getInstance().showProgressDialog(this);
        new GetWxBuildingListPresenter() {
            @Override
            public void onSuccess(BuildingResult data) {
                super.onSuccess(data);
                // Clearing before the checks means an unsuccessful response or an empty list shows
                // the failure view instead of stale items.
                mItemResults.clear();
                if(T.isSuccess(data)&&Utils.notNull(data.result)&&Utils.notNullWithListSize(data.result.list)){
                    mItemResults.addAll(data.result.list);
                }
                bindData();
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                bindData();
            }

            @Override
            public String getBuildingName() {
                return null;
            }

            @Override
            public int getpageSize() {
                // Only page 1 with up to 100 items is requested, so a user with 150 buildings
                // would see the first 100. getBuildingName supplies null.
                return 100;
            }

            @Override
            public int getPageNo() {
                return 1;
            }
        }.async();
    }

    private void bindData() {
        // bindData runs after both pull-down and resume loads, so the refresh indicator is reset
        // even when no pull started it.
        mPullToRefreshListView.onRefreshComplete();
        LoadingDataView.getInstance().hideProgressDialog(this);
        if(Utils.notNullWithListSize(mItemResults)){
            buildingListAdapter.setData(mItemResults);
            mPullToRefreshListView.setVisibility(View.VISIBLE);
            fail_view.setVisibility(View.GONE);
        }else{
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

    @OnClick({R.id.btn_left,R.id.add_remark})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                this.finish();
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
