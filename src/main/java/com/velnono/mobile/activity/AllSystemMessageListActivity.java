/*
 * Shows system messages as a paged pull-to-refresh list. initData sets up the recycler view and
 * starts a first load flagged as a refresh. Pull-down and pull-up set mIsRefreshing or mIsLoading
 * and call getData, whose presenter callbacks send every outcome to bindData. bindData takes a
 * result type (1 data, 2 empty, 3 failure) and updates mList, page, the two flags, the pull mode,
 * and whether the list or fail_view is visible.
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
import com.velnono.mobile.adapter.SystemMessageAdapter;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.SystemMessageListResult;
import com.velnono.mobile.presenter.GetSystemMessageListPresenter;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

import wrishband.rio.core.U;

public class AllSystemMessageListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.title) TextView title;
    @BindView(R.id.fail_view) View fail_view;
    @BindView(R.id.list) PullToRefreshRecyclerView refreshRecyclerView;

    /**
     * Shared with the adapter through setData; bindData changes it in place and then notifies the
     * adapter.
     */
    ArrayList<SystemMessageListResult.SystemMessage> mList = new ArrayList<>();

    SystemMessageAdapter messageAdapter;

    /**
     * Next page to ask for when loading more; a refresh asks for page 1 instead, and a successful
     * refresh sets this to 2.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * At most one of these is true, because both pull handlers ignore pulls while either is set;
     * bindData clears whichever was set.
     */
    private boolean mIsRefreshing = false;
    private boolean mIsLoading = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, AllSystemMessageListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    public void initData() {
        title.setText("系统消息");
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshRecyclerView.setOnRefreshListener(this);

        RecyclerView mRecyclerView = refreshRecyclerView.getRefreshableView();
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        messageAdapter = new SystemMessageAdapter(this);
        messageAdapter.setType(0);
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


    private void getData() {
        new GetSystemMessageListPresenter() {

            @Override
            public int pageNo() {
                // Example: after a successful refresh page is 2, so a pull-up asks for page 2, and
                // its success raises page to 3.
                return mIsRefreshing ? 1 : page;
            }

            @Override
            public int pageSize() {
                return pageSize;
            }

            @Override
            public String messageType() {
                return null;
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // A failed request takes the same type 3 path as a failed status in onSuccess.
                bindData(3, null);
            }

            @Override
            public void onSuccess(final SystemMessageListResult data) {
                ArrayList<SystemMessageListResult.SystemMessage> list = null;
                // A failed status is handled as a failure. A null body and an empty list become
                // type 2, the same as a genuinely empty page.
                if (!T.isSuccess(data)) {
                    bindData(3, null);
                    return;
                }
                if (Utils.notNull(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.list)) {
                    list = data.result.list;
                }
                int type = 1;
                if (list == null || list.size() == 0) {
                    type = 2;
                }

                bindData(type, list);
            }
        }.async();
    }

    private void bindData(int type, ArrayList<SystemMessageListResult.SystemMessage> data) {
        switch (type) {
            // 获取到数据
            case 1:
                // A refresh replaces the rows with the first page; a load-more appends and
                // advances page.
                if (mIsRefreshing) {
                    page = 2;
                    mList.clear();
                    mIsRefreshing = false;
                } else {
                    page++;
                    mIsLoading = false;
                }
                if (Utils.notNullWithListSize(data)) {
                    mList.addAll(data);
                }
                messageAdapter.notifyDataSetChanged();
                refreshRecyclerView.getRefreshableView().scrollToPosition(mList.size());
                refreshRecyclerView.onRefreshComplete();
                // Turns pull-up back on, since an earlier empty page may have switched it off.
                refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                fail_view.setVisibility(View.GONE);
                refreshRecyclerView.setVisibility(View.VISIBLE);
                break;
            // 当前页面数据为空
            case 2:
                // An empty page during load-more means no further pages: the existing rows stay
                // and pull-up is disabled below. An empty refresh clears the rows and shows
                // fail_view.
                if (mIsLoading) {
                    mIsLoading = false;
                } else {
                    mIsRefreshing = false;
                    mList.clear();
                    fail_view.setVisibility(View.VISIBLE);
                    refreshRecyclerView.setVisibility(View.GONE);
                }
                refreshRecyclerView.onRefreshComplete();
                // Only pull-down stays possible until a later type 1 result restores BOTH.
                refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                break;
            case 3:
                // Clearing both flags lets the next pull through; page is untouched, so a retried
                // load asks for the same page again.
                mIsRefreshing = false;
                mIsLoading = false;
                // Whether fail_view or the existing rows are shown depends on U.isNull(mList).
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

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Ignored while any request is running, so two responses cannot both move page.
        if (!mIsRefreshing && !mIsLoading) {
            this.mIsRefreshing = true;
            getData();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Sets mIsLoading and requests the current page, unless a request is already in flight.
        if (!mIsRefreshing && !mIsLoading) {
            this.mIsLoading = true;
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({ R.id.btn_left })
    public void onClick(View view) {
        switch (view.getId()) {
        // The back button closes this screen.
        case R.id.btn_left:
            finish();
            break;
        default:
            break;
        }
    }
}
