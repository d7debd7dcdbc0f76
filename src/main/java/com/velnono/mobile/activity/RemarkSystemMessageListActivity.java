/*
 * Shows a paged, pull-to-refresh list of system messages of one message type. initData sets up the
 * RecyclerView and starts the first request as a refresh. Each pull calls getData, which builds a
 * GetSystemMessageListPresenter whose callbacks read page, pageSize and the two flags and pass
 * every outcome to bindData. mIsRefreshing and mIsLoading mark which request is running; bindData
 * clears them, advances page and updates mList before refreshing the adapter and the views.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

public class RemarkSystemMessageListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
    SystemMessageAdapter messageAdapter;
    @BindView(R.id.list)
    PullToRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fail_view)
    View fail_view;

    /**
     * Given to the adapter in initData; bindData only changes this same instance in place and then
     * calls notifyDataSetChanged.
     */
    ArrayList<SystemMessageListResult.SystemMessage> mList = new ArrayList<>();
    /**
     * Next page to request. pageNo() reads this field, or asks for page 1 during a refresh. It
     * starts at 1, and a first load of page 1 leaves it at 2.
     */
    private int page = 1;
    /**
     * Rows asked for per request.
     */
    private int pageSize = 20;
    /**
     * Set while a pull-down or the first load is running; pageNo asks for page 1 while it is set.
     */
    private boolean mIsRefreshing = false;
    /**
     * Set while a pull-up is running; bindData uses it to tell a load-more result from a refresh
     * result.
     */
    private boolean mIsLoading = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, RemarkSystemMessageListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setText("新房分销带看单提醒");
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshRecyclerView.setOnRefreshListener(this);
        RecyclerView mRecyclerView = refreshRecyclerView.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        messageAdapter = new SystemMessageAdapter(this);
        messageAdapter.setData(mList);
        messageAdapter.setType(1);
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
                // For example, after the first load page is 2, so a pull-up asks for page 2 and a
                // pull-down asks for page 1.
                return mIsRefreshing ? 1 : page;
            }

            @Override
            public int pageSize() {
                return pageSize;
            }

            @Override
            public String messageType() {
                return "带看提醒";
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // A request error goes to the same branch as an unsuccessful response.
                bindData(3, null);
            }

            @Override
            public void onSuccess(SystemMessageListResult data) {
                // An unsuccessful response is type 3, the same as a request error from onFail.
                if (!T.isSuccess(data)) {
                    bindData(3, null);
                    return;
                }
                ArrayList<SystemMessageListResult.SystemMessage> list = null;
                // A null or empty response becomes type 2 (no data). Type 1 therefore always carries
                // a non-empty list.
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

    private void bindData(int type, ArrayList<SystemMessageListResult.SystemMessage> list) {
        // type 1 is a non-empty page, 2 an empty page, 3 an error.
        switch (type) {
            case 1:
                // A refresh replaces the list, so the next page to load is 2. A load-more appends
                // and moves page on by one, for example from 2 to 3.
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
                refreshRecyclerView.getRefreshableView().scrollToPosition(mList.size());
                refreshRecyclerView.onRefreshComplete();
                // Turns pull-up back on, which case 2 may have turned off.
                refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                fail_view.setVisibility(View.GONE);
                refreshRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 2:
                // An empty load-more means the end of the list: the shown items stay and only the
                // flag is cleared. An empty refresh instead clears mList and shows fail_view.
                if (mIsLoading) {
                    mIsLoading = false;
                } else {
                    mIsRefreshing = false;
                    mList.clear();
                    fail_view.setVisibility(View.VISIBLE);
                    refreshRecyclerView.setVisibility(View.GONE);
                }
                refreshRecyclerView.onRefreshComplete();
                // PULL_FROM_START removes pull-up, so no further page is asked for until a
                // successful load sets Mode.BOTH again.
                refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                break;
            case 3:
                // Both flags are cleared so the next pull is accepted. page and the mode stay
                // unchanged, so a failed load-more is retried with the same page number.
                mIsRefreshing = false;
                mIsLoading = false;
                // The result of U.isNull(mList) decides the views: either fail_view replaces the
                // list, or the items already loaded stay visible.
                if (U.isNull(mList)) {
                    fail_view.setVisibility(View.VISIBLE);
                    refreshRecyclerView.setVisibility(View.GONE);
                } else {
                    fail_view.setVisibility(View.GONE);
                    refreshRecyclerView.setVisibility(View.VISIBLE);
                }
                // Called in all three branches, so the pull header or footer leaves its loading
                // state whatever the outcome.
                refreshRecyclerView.onRefreshComplete();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Ignored while another request is running, so two responses cannot both move page.
        if (!mIsRefreshing && !mIsLoading) {
            mIsRefreshing = true;
            getData();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up is only offered in Mode.BOTH, which bindData switches off after an empty page. It
        // is ignored while another request is running.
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

    @OnClick({R.id.btn_left})
    public void onClick(View view) {
        // Only the back button is bound to this handler; it closes the activity.
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }
}
