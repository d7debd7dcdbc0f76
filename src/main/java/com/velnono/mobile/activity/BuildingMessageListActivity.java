/*
 * Shows a paged list of building messages: pulling down reloads from page 1, and pulling up
 * appends the next page. initData sets up the list and starts the first load as a refresh. Each
 * pull calls getData, whose presenter callback classifies the answer as data (1), empty (2) or
 * failure (3) and passes it to bindData. These methods share the flags mIsRefreshing and
 * mIsLoading: a pull is ignored while either is set, and bindData clears the flag that started the
 * request. page holds the next page for a pull-up and is reset to 2 after every refresh that
 * returns data.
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
import com.velnono.mobile.adapter.BuildingMessageAdapter;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.BuildingMessageListResult;
import com.velnono.mobile.presenter.GetBuildingMessageListPresenter;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

import wrishband.rio.core.U;

public class BuildingMessageListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2{
    BuildingMessageAdapter messageAdapter;
    @BindView(R.id.list) PullToRefreshRecyclerView refreshRecyclerView;
    /**
     * Backing list shared with the adapter; bindData changes it in place and then notifies the
     * adapter, so it must not be replaced.
     */
    ArrayList<BuildingMessageListResult.BuildingMessage> mList = new ArrayList<>();
    /**
     * Next page to request on pull-up; it is only read when not refreshing.
     */
    private int page = 1;
    private int pageSize = 20;
    @BindView(R.id.title) TextView title;

    @BindView(R.id.fail_view) View fail_view;

    public static void start(Context context) {
        Intent intent = new Intent(context, BuildingMessageListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setText("楼盘动态");

        // BOTH enables pull-down and pull-up. bindData narrows it to PULL_FROM_START when a page
        // comes back empty and restores BOTH on the next page with data.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshRecyclerView.setOnRefreshListener(this);

        RecyclerView mRecyclerView = refreshRecyclerView.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        messageAdapter = new BuildingMessageAdapter(this);
        messageAdapter.setData(mList);
        mRecyclerView.setAdapter(messageAdapter);

        // The first load runs as a refresh, so pulls wait for it.
        mIsRefreshing = true;
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Requests page number "page" with pageSize rows. An empty list is reported as type 2 (no data);
     * a non-success response and onFail give type 3.
     */
    private void getData(){
        new GetBuildingMessageListPresenter(){
            @Override
            public int pageNo() {
                // A refresh always asks for page 1, and a pull-up asks for page: e.g. 2 right
                // after a refresh, then 3 once page 2 has arrived.
                return mIsRefreshing ? 1 : page;
            }

            @Override
            public int pageSize() {
                return pageSize;
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                bindData(3,null);
            }

            @Override
            public void onSuccess(BuildingMessageListResult buildingMessageListResult) {
                if (!T.isSuccess(buildingMessageListResult)) {
                    bindData(3,null);
                    return;
                }
                ArrayList<BuildingMessageListResult.BuildingMessage> list = null;
                if (T.isSuccess(buildingMessageListResult)){
                    if (Utils.notNull(buildingMessageListResult) && Utils.notNull(buildingMessageListResult.result) && Utils.notNullWithListSize(buildingMessageListResult.result.list)) {
                        list = buildingMessageListResult.result.list;
                    }
                }

                int type = 1; // 正常获取数据
                if (list == null || list.size() == 0) {
                    type = 2;// 服务器无数据
                }

                bindData(type,list);
            }
        }.async();
    }

    /**
     * Only one request runs at a time, because the pull handlers start nothing while either flag
     * is true.
     */
    private boolean mIsRefreshing = false;
    private boolean mIsLoading = false;
    private void bindData(int type, ArrayList<BuildingMessageListResult.BuildingMessage> list) {
        switch (type) {
            case 1:
                // 获取到数据
                if (mIsRefreshing) {
                    // Page 1 has just arrived, so the next pull-up asks for page 2. The old rows
                    // are dropped only now, after new ones came back, so a failed refresh keeps
                    // them.
                    page = 2;
                    mList.clear();
                    mIsRefreshing = false;
                } else {
                    // A pull-up just appended page N, so the next one asks for N+1.
                    page++;
                    mIsLoading = false;
                }

                if (Utils.notNullWithListSize(list)) {
                    mList.addAll(list);
                }
                messageAdapter.notifyDataSetChanged();

                refreshRecyclerView.getRefreshableView().scrollToPosition(mList.size());

                refreshRecyclerView.onRefreshComplete();
                refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                fail_view.setVisibility(View.GONE);
                refreshRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 2:
                // 无数据
                if (mIsLoading) {
                    mIsLoading = false;
                } else {
                    mIsRefreshing = false;
                    mList.clear();
                    fail_view.setVisibility(View.VISIBLE);
                    refreshRecyclerView.setVisibility(View.GONE);
                }
                refreshRecyclerView.onRefreshComplete();
                // Only pull-down stays enabled after an empty page, so no further pull-up is sent
                // until a refresh brings data and restores BOTH.
                refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                break;
            case 3:
                // 发生了异常,不清空已有数据
                mIsRefreshing = false;
                mIsLoading = false;
                // fail_view replaces the list only when U.isNull(mList) holds; otherwise the rows
                // already loaded stay on screen.
                if (U.isNull(mList)) {
                    fail_view.setVisibility(View.VISIBLE);
                    refreshRecyclerView.setVisibility(View.GONE);
                } else {
                    fail_view.setVisibility(View.GONE);
                    refreshRecyclerView.setVisibility(View.VISIBLE);
                }
                // The pull mode is left as it was, so after a failed pull-up the user can pull up
                // again to retry.
                refreshRecyclerView.onRefreshComplete();
                break;
            default:
                break;
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        // Returning here sends nothing; the running request's bindData still calls
        // onRefreshComplete.
        if (mIsRefreshing || mIsLoading) {
            // 如果正在刷新，不再发刷新请求
            return;
        }
        mIsRefreshing = true;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Ignored while another request is running.
        if (!mIsRefreshing && !mIsLoading) {
            mIsLoading = true;
            getData();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_message;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @OnClick(R.id.btn_left)
    public void onClick(View view) {
        // Only the back button is bound to this handler, and it closes the screen.
        int i = view.getId();
        switch (i) {
            case R.id.btn_left:
                finish();
                break;
        }
    }




}
