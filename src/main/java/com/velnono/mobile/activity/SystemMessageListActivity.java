/*
 * Shows a paged list of system messages, with pull-down to refresh and pull-up to load more.
 * initData wires the list, adapter and refresh listener, then requests page 1. Each pull sets one
 * of two flags and calls getData, whose presenter picks the page number from those flags and hands
 * the outcome to bindData. bindData takes a result type (1 rows, 2 empty, 3 failure) and uses it
 * to replace or append rows, advance the page counter, clear the flags and choose between the list
 * and the fail view. Pulls are ignored while either flag is set.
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

/**
 * 系统消息
 */
public class SystemMessageListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {

    /**
     * Backing list shared with the adapter. bindData changes it in place and then notifies the
     * adapter, so it must not be replaced by a new list.
     */
    ArrayList<SystemMessageListResult.SystemMessage> mList = new ArrayList<SystemMessageListResult.SystemMessage>();
    @BindView(R.id.fail_view)
    View fail_view;
    /**
     * Next page to request on pull-up. It becomes 2 after a refresh returns rows, and grows by one
     * after each appended page.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * True while a page-1 request is pending; it selects replace mode in bindData.
     */
    private boolean mIsRefreshing = false;
    /**
     * True while a pull-up request is pending; it selects append mode in bindData.
     */
    private boolean mIsLoading = false;
    SystemMessageAdapter messageAdapter;
    @BindView(R.id.list)
    PullToRefreshRecyclerView refreshRecyclerView;
    /**
     * 跳转界面
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SystemMessageListActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.title)
    TextView title;

    /**
     * 初始化view
     */
    @Override
    public void initData() {
        title.setText("系统消息");
        // BOTH enables both pull directions. bindData narrows this to top-only when a page comes
        // back empty, and restores BOTH when rows arrive.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshRecyclerView.setOnRefreshListener(this);

        RecyclerView mRecyclerView = refreshRecyclerView.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(linearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        messageAdapter = new SystemMessageAdapter(this);
        messageAdapter.setData(mList);
        mRecyclerView.setAdapter(messageAdapter);
        // The first request runs as a refresh, so a successful result takes the replace branch in
        // bindData, which sets page to 2, and pulls are ignored until it returns.
        mIsRefreshing = true;
        getData();
    }


    /**
     * Called when the activity will start  interacting with the user.
     * At this point the activity is at the top of the activity stack,
     * with user input going to it.
     * Always followed by onPause().
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 查询系统消息列表
     */
    private void getData() {
        new GetSystemMessageListPresenter() {
            @Override
            public int pageNo() {
                // A refresh always asks for page 1 whatever page holds. For example, after page 1
                // and two appended pages, page is 4; a pull-down still sends 1, and a non-empty
                // result sets page back to 2.
                return mIsRefreshing ? 1 : page;
            }

            @Override
            public int pageSize() {
                return pageSize;
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // A network failure takes the same path as a failed status: both flags are cleared
                // and the listed rows stay.
                bindData(3, null);
            }

            @Override
            public void onSuccess(SystemMessageListResult data) {

                // A failed status is type 3, which keeps the rows already listed.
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
                // A missing result or an empty list maps to type 2; a non-empty list maps to type
                // 1 and is passed along with the rows.
                SystemMessageListActivity.this.bindData(list == null || list.size() == 0 ? 2 : 1, list);
            }

            @Override
            public String messageType() {
                return null;
            }
        }.async();
    }
    private void bindData(int resultType, ArrayList<SystemMessageListResult.SystemMessage> dataList) {
        switch (resultType) {
            case 1:
                // In refresh mode, page 1 replaces the rows, so page is set to 2 for the next
                // pull-up. In load mode, the page just received is appended and page advances by
                // one.
                if (mIsRefreshing) {
                    page = 2;
                    mList.clear();
                    mIsRefreshing = false;
                } else {
                    page++;
                    mIsLoading = false;
                }
                if (Utils.notNullWithListSize(dataList))
                    mList.addAll(dataList);
                messageAdapter.notifyDataSetChanged();
                //加载更多的时候需要将列表移到底部，针对RecyclerView
                refreshRecyclerView.getRefreshableView().scrollToPosition(mList.size());
                refreshRecyclerView.onRefreshComplete();
                // Turns pull-up back on after an empty page had turned it off.
                refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                fail_view.setVisibility(View.GONE);
                refreshRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 2:
                // An empty page while loading more marks the end of the list: the rows stay and
                // only the flag is cleared. An empty refresh instead clears the rows and shows the
                // fail view.
                if (mIsLoading) {
                    mIsLoading = false;
                } else {
                    mIsRefreshing = false;
                    mList.clear();
                    fail_view.setVisibility(View.VISIBLE);
                    refreshRecyclerView.setVisibility(View.GONE);
                }
                refreshRecyclerView.onRefreshComplete();
                // PULL_FROM_START disables pull-up, so no further pages are requested until a
                // refresh brings rows back.
                refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                break;
            case 3:
                mIsRefreshing = false;
                mIsLoading = false;
                // Whether the fail view or the list is shown depends on U.isNull applied to mList.
                if (U.isNull(mList)) {
                    fail_view.setVisibility(View.VISIBLE);
                    refreshRecyclerView.setVisibility(View.GONE);
                } else {
                    fail_view.setVisibility(View.GONE);
                    refreshRecyclerView.setVisibility(View.VISIBLE);
                }
                // onRefreshComplete ends the pull animation in every branch, so the widget can
                // accept the next pull.
                refreshRecyclerView.onRefreshComplete();
                break;
            default:
                break;
        }
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The same guard as pull-up: a pull-down is ignored while a refresh or load is pending.
        if (!mIsRefreshing && !mIsLoading) {
            mIsRefreshing = true;
            getData();
        }

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The flag makes bindData append the page held in page instead of replacing the list.
        // A pull-up is ignored while any request is pending.
        if (!mIsRefreshing && !mIsLoading) {
            mIsLoading = true;
            getData();
        }
    }

    /**
     * 获取布局ID
     *
     * @return 布局ID
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_message;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * View点击事件方法合集
     *
     * @param v 被点击的View
     */
    @OnClick({ R.id.btn_left })
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_left:
            finish();
            break;
        default:
            break;
        }
    }

}
