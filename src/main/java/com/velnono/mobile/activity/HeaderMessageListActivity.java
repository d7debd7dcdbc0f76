/*
 * Shows a paged list of header messages in a pull-to-refresh RecyclerView. The first page is
 * requested as soon as initData runs, pulling down reloads from page 1, and pulling up fetches the
 * next page. getData sends one asynchronous GetHeaderMessageListPresenter request, and its
 * callbacks pass every outcome to bindData with a type code: 1 for rows, 2 for an empty result, 3
 * for an error. bindData then updates mList, the page counter, the busy flags and which of the
 * list or the failure view is visible. The flags stop a pull from starting a request while another
 * is running.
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
import com.velnono.mobile.adapter.HeaderMessageAdapter;
import com.velnono.mobile.model.HeaderMessageListResult;
import com.velnono.mobile.presenter.GetHeaderMessageListPresenter;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

import wrishband.rio.core.U;

public class HeaderMessageListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fail_view)
    View fail_view;
    @BindView(R.id.list)
    PullToRefreshRecyclerView refreshRecyclerView;
    /**
     * The adapter is given this same list instance in initData. bindData clears and appends to it
     * in place and then notifies the adapter.
     */
    ArrayList<HeaderMessageListResult.HeaderMessage> mList = new ArrayList<>();
    HeaderMessageAdapter messageAdapter;
    /**
     * Next page to request. It starts at 1; a refresh requests page 1 and only a successful one resets it.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * mIsRefreshing is set while a page-1 reload runs and mIsLoading while a next-page load runs;
     * pageNo reads the first of them.
     */
    private boolean mIsRefreshing = false;
    private boolean mIsLoading = false;

    /**
     * 入口
     *
     * @param context
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, HeaderMessageListActivity.class));
    }

    @Override
    public void initData() {
        title.setText("头条资讯");
        // 为列表上拉、下拉注册监听器
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshRecyclerView.setOnRefreshListener(this);

        RecyclerView mRecyclerView = refreshRecyclerView.getRefreshableView();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        //启用Item固定宽高，提升效率。
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        messageAdapter = new HeaderMessageAdapter(this);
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
     * 获取列表数据
     */
    private void getData() {
        new GetHeaderMessageListPresenter() {
            @Override
            public int pageNo() {
                // A refresh always asks for page 1, and a load-more asks for the stored page, for
                // example 2 right after the first successful load.
                return mIsRefreshing ? 1 : page;
            }

            @Override
            public int pageSize() {
                return pageSize;
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // A network failure and an unsuccessful response (checked below) both end as type
                // 3.
                bindData(3, null);
            }

            @Override
            public void onSuccess(HeaderMessageListResult data) {
                if (!com.velnono.mobile.client.T.isSuccess(data)) {
                    bindData(3, null);
                    return;
                }
                ArrayList<HeaderMessageListResult.HeaderMessage> list = null;
                if (com.velnono.mobile.client.T.isSuccess(data)) {
                    if (Utils.notNull(data) && Utils.notNull(data.result)) {
                        if (Utils.notNullWithListSize(data.result.list)) {
                            list = data.result.list;
                        }
                    }
                }
                // A response whose status is not successful is an error (type 3) above.
                int type = 1;
                // A successful response with a null result or an empty list becomes type 2.
                if (list == null || list.size() == 0) {
                    type = 2;
                }
                bindData(type, list);
            }
        }.async();
    }

    /**
     * 绑定数据
     *
     * @param type
     */
    private void bindData(int type, ArrayList<HeaderMessageListResult.HeaderMessage> list) {
        switch (type) {
            case 1:
                // After a refresh, page 1 is on screen, so the rows are replaced and the next
                // load-more must ask for page 2. For example, a refresh gives page=2, and two
                // successful load-mores after it give page=4.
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
                // Mode goes back to BOTH because an empty result (type 2) leaves only pull-down
                // enabled.
                refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                fail_view.setVisibility(View.GONE);
                refreshRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 2:
                // An empty next page keeps the rows already shown and only ends the load, and page
                // is not advanced.
                if (mIsLoading) {
                    mIsLoading = false;
                } else {
                    // An empty refresh, including the first load, empties the list and shows the
                    // failure view instead.
                    mIsRefreshing = false;
                    // 当前为没有更多的数据
                    mList.clear();
                    fail_view.setVisibility(View.VISIBLE);
                    refreshRecyclerView.setVisibility(View.GONE);
                }
                refreshRecyclerView.onRefreshComplete();
                // Pull-up stays off after an empty page until a type-1 result restores BOTH.
                refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                break;
            case 3:
                // Both flags are cleared so that either pull can retry, and page is unchanged, so
                // the retry asks for the same page. The failure view replaces the list only when
                // U.isNull(mList) returns true; otherwise the rows already loaded stay visible.
                mIsRefreshing = false;
                mIsLoading = false;
                // 出错
                if (U.isNull(mList)) {
                    fail_view.setVisibility(View.VISIBLE);
                    refreshRecyclerView.setVisibility(View.GONE);
                } else {
                    fail_view.setVisibility(View.GONE);
                    refreshRecyclerView.setVisibility(View.VISIBLE);
                }
                refreshRecyclerView.onRefreshComplete();
                break;
            default:
                break;
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A refresh starts only when neither flag is set; pageNo then returns 1 because
        // mIsRefreshing is true.
        if (!mIsRefreshing) {
            if (mIsLoading) {
                return;
            }
            mIsRefreshing = true;
            getData();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up is ignored while a refresh or a load-more is already running.
        if (mIsRefreshing || mIsLoading) {
            return;
        }
        mIsLoading = true;
        getData();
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
        final int id = view.getId();
        switch (id) {
            case R.id.btn_left:
                finish();
                break;
            default:
                break;
        }
    }
}
