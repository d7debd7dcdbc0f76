/*
 * Loads activity messages from the server 20 at a time into one shared list that the adapter
 * displays. page holds the next page to request, and only the response handler advances it or
 * turns pull-up on and off. Every response, success or failure, goes through showList, which ends
 * the refresh animation and shows either the list or fail_view.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;
import com.velnono.mobile.adapter.ActivityMessageAdapter;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.ActivityMessageListResult;
import com.velnono.mobile.presenter.GetActivityMessageListPresenter;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * 活动通知: the paged list of activity messages. Pull-down reloads page 1, pull-up appends the next
 * page until an empty one; a row opens MessageDetailActivity.
 */
public class ActivityMessageListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
    View fail_view;
    PullToRefreshRecyclerView refreshRecyclerView;
    ArrayList<ActivityMessageListResult.ActivityMessage> mList = new ArrayList<>();
    ActivityMessageAdapter messageAdapter;
    /**
     * Next page to request, counted from 1; it is raised only after a page brings rows.
     */
    private int page = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityMessageListActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.title)).setText("活动通知");
        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        fail_view = findViewById(R.id.fail_view);
        refreshRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.list);
        // BOTH at first; the response handler narrows it to pull-down only once a page comes back
        // empty.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshRecyclerView.setOnRefreshListener(this);
        RecyclerView mRecyclerView = refreshRecyclerView.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new ActivityMessageAdapter(this);
        messageAdapter.setData(mList);
        mRecyclerView.setAdapter(messageAdapter);
        // The first load requests page 1 into mList, which the adapter already holds, so later
        // changes need only notifyDataSetChanged.
        getData();
    }

    private void getData() {
        new GetActivityMessageListPresenter() {
            @Override
            public int pageNo() {
                return page;
            }

            @Override
            public int pageSize() {
                return 20;
            }

            @Override
            public void onSuccess(ActivityMessageListResult data) {
                super.onSuccess(data);
                // Old rows are cleared only when a page 1 request succeeds, so a failed reload
                // keeps the current list on screen.
                if (page == 1 && T.isSuccess(data)) {
                    mList.clear();
                }
                if (T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.list)) {
                    mList.addAll(data.result.list);
                    // Example: after page 1 brings 20 rows, page becomes 2 and the next pull-up
                    // asks for the second 20.
                    page++;
                    // Turns pull-up back on, for example after a pull-down reload that returns
                    // rows.
                    refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                } else {
                    // No more pages: pull-up stays off until the next reload.
                    refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                showList();
            }

            @Override
            public void onFail(Exception e) {
                // A failed request changes neither page nor the list; showList then only ends the
                // refresh and picks which view shows.
                super.onFail(e);
                showList();
            }
        }.async();
    }

    private void showList() {
        messageAdapter.notifyDataSetChanged();
        refreshRecyclerView.onRefreshComplete();
        // An empty list, after any response, replaces the list view with fail_view.
        fail_view.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        refreshRecyclerView.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // page already points to the next unloaded page, so it is left as it is.
        getData();
    }
}
