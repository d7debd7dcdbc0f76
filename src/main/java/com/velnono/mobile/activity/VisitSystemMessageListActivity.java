/*
 * Shows a paged list of visitor-reminder system messages, with pull-down to refresh and pull-up to
 * load more. initData attaches the adapter to mList and starts the first load as a refresh.
 * getData requests a page chosen from the two flags. Its reply is reduced to a type code passed to
 * bindData, which updates mList, page, the flags, the pull mode, and whether the list or fail_view
 * is shown. mIsRefreshing and mIsLoading allow one request at a time and tell bindData which kind
 * of request finished.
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
import com.velnono.mobile.model.SystemMessageListResult;
import com.velnono.mobile.presenter.GetSystemMessageListPresenter;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

import wrishband.rio.core.U;

public class VisitSystemMessageListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fail_view)
    View fail_view;

    SystemMessageAdapter messageAdapter;

    /**
     * The adapter holds this same instance, so it is cleared and appended in place and never
     * reassigned.
     */
    ArrayList<SystemMessageListResult.SystemMessage> mList = new ArrayList<>();
    @BindView(R.id.list)
    PullToRefreshRecyclerView refreshRecyclerView;
    /**
     * Next page to request. It starts at 1; a refresh requests page 1 and only a successful one resets it.
     */
    private int page = 1;
    /**
     * Number of rows asked for per page.
     */
    private int pageSize = 20;

    @Override
    public int getContentViewId() {
        return R.layout.activity_message;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, VisitSystemMessageListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setText("网店访客提醒");
        // Both pull directions start enabled. bindData later narrows or restores the mode.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshRecyclerView.setOnRefreshListener(this);
        RecyclerView mRecyclerView = refreshRecyclerView.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        messageAdapter = new SystemMessageAdapter(this);
        messageAdapter.setType(1);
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
                // A refresh always asks for page 1. A load-more asks for page, e.g. 2 after the
                // first successful refresh.
                return mIsRefreshing ? 1 : page;
            }

            @Override
            public int pageSize() {
                return pageSize;
            }

            @Override
            public String messageType() {
                return "访客提醒";
            }

            @Override
            public void onSuccess(SystemMessageListResult data) {
                // A reply whose status is not a success is handled like a failed request.
                if (!com.velnono.mobile.client.T.isSuccess(data)) {
                    bindData(3, null);
                    return;
                }
                ArrayList<SystemMessageListResult.SystemMessage> list = null;
                if (com.velnono.mobile.client.T.isSuccess(data)) {
                    if (Utils.notNull(data) && Utils.notNull(data.result)) {
                        if (Utils.notNullWithListSize(data.result.list)) {
                            list = data.result.list;
                        }
                    }
                }
                // bindData types: 1 means rows were received, 2 means an empty or unusable reply,
                // 3 means the request or its status failed.
                int type = 1;
                if (list == null || list.size() == 0) {
                    type = 2;
                }
                bindData(type, list);
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                bindData(3, null);
            }
        }.async();
    }

    /**
     * At most one of these is true while a request is running. bindData clears them when the reply
     * arrives.
     */
    private boolean mIsRefreshing = false, mIsLoading = false;

    private void bindData(int type, ArrayList<SystemMessageListResult.SystemMessage> list) {
        switch (type) {
            // On a refresh, page becomes 2 and the old rows are dropped. On a load-more, page
            // steps up, e.g. 2 to 3 after page 2 arrives.
            case 1:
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
                messageAdapter.notifyDataSetChanged();
                // Moves the view toward the end of the list after new rows are added.
                refreshRecyclerView.getRefreshableView().scrollToPosition(mList.size());
                refreshRecyclerView.onRefreshComplete();
                // Turns pull-up back on, since an empty reply may have limited the mode to
                // pull-down only.
                refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                fail_view.setVisibility(View.GONE);
                refreshRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 2:
                // An empty load-more keeps the existing rows. An empty refresh clears them and
                // shows fail_view.
                if (mIsLoading) {
                    mIsLoading = false;
                } else {
                    mIsRefreshing = false;
                    mList.clear();
                    fail_view.setVisibility(View.VISIBLE);
                    refreshRecyclerView.setVisibility(View.GONE);
                }
                refreshRecyclerView.onRefreshComplete();
                // Turns off pull-up until a later reply with rows restores both directions.
                refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                break;
            case 3:
                // page is left unchanged, so the next pull asks for the same page again.
                mIsRefreshing = false;
                mIsLoading = false;
                // When U.isNull holds for mList, the fail view replaces the list. Otherwise the
                // rows already loaded stay visible.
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
        // Skipped while a request is in flight, so two responses cannot both move page.
        if (!mIsRefreshing && !mIsLoading) {
            mIsRefreshing = true;
            getData();
        }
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }
}
