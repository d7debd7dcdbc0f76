/*
 * Shows a paged list of messages with pull-to-refresh at both ends, and four entries that each
 * open a separate message list screen. initData sets up the RecyclerView and adapter, marks the
 * first load as a refresh, and requests data. The pull handlers set one of two flags and call
 * getData. getData runs an anonymous presenter that picks the page from those flags and passes
 * each result to bindData with a type code. bindData updates the list, the page counter, the pull
 * mode and which of list or empty tip is visible, then clears the flag. While either flag is set,
 * new pulls are ignored.
 */
package com.velnono.mobile.framents;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;
import com.velnono.mobile.activity.ActivityMessageListActivity;
import com.velnono.mobile.activity.AllSystemMessageListActivity;
import com.velnono.mobile.activity.BuildingMessageListActivity;
import com.velnono.mobile.activity.HeaderMessageListActivity;
import com.velnono.mobile.adapter.SystemMessageAdapter;
import com.velnono.mobile.model.SystemMessageListResult;
import com.velnono.mobile.presenter.GetSystemMessageListPresenter;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

import wrishband.rio.core.U;

public class MessageFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.list)
    PullToRefreshRecyclerView refreshRecyclerView;

    @BindView(R.id.empty_data_tips)
    View empty_data_tips;

    SystemMessageAdapter messageAdapter;
    /**
     * The list given to the adapter in initData; bindData clears it on a successful refresh and
     * appends to it on each data response.
     */
    ArrayList<SystemMessageListResult.SystemMessage> mList = new ArrayList<>();
    /**
     * Next page to request. A refresh asks for page 1 and a successful refresh leaves it at 2. Every
     * other successful response adds one, so the first load also ends on 2.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int pageSize = 20;

    /**
     * These flags let bindData tell a refresh from a page append. The first load is marked as a
     * refresh, so its data replaces the list and an empty result clears it.
     */
    private boolean mIsRefreshing = false;
    private boolean mIsLoading = false;

    @Override
    public int getContentViewId() {
        return R.layout.layout_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("消息");
        // BOTH allows pull-down refresh and pull-up paging; bindData narrows this to
        // PULL_FROM_START after an empty response and restores BOTH when data arrives.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshRecyclerView.setOnRefreshListener(this);
        RecyclerView mRecyclerView = refreshRecyclerView.getRefreshableView();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        messageAdapter = new SystemMessageAdapter(getContext());
        messageAdapter.setData(mList);
        mRecyclerView.setAdapter(messageAdapter);
        // Marking the first load as a refresh makes pageNo ask for page 1, and makes bindData
        // replace the list.
        mIsRefreshing = true;
        getData();
    }

    private void getData() {
        new GetSystemMessageListPresenter() {
            @Override
            public int pageNo() {
                // A refresh always asks for page 1, whatever the counter holds; an append asks for
                // the counter, for example 2 right after the first load.
                return mIsRefreshing ? 1 : MessageFragment.this.page;
            }

            @Override
            public int pageSize() {
                return MessageFragment.this.pageSize;
            }

            @Override
            public String messageType() {
                return null;
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Any request exception is handled as type 3, the error case.
                bindData(3, null);
            }

            @Override
            public void onSuccess(SystemMessageListResult data) {
                if (!com.velnono.mobile.client.T.isSuccess(data)) {
                    bindData(3, null);
                    return;
                }
                ArrayList<SystemMessageListResult.SystemMessage> serviceList = null;
                if (com.velnono.mobile.client.T.isSuccess(data)) {
                    if (Utils.notNull(data) && Utils.notNull(data.result)) {
                        if (Utils.notNullWithListSize(data.result.list)) {
                            serviceList = data.result.list;
                        }
                    }
                }
                // A missing result or empty list counts as "no data" (type 2); a failed status is
                // an error (type 3) above.
                int type = 1;
                // For example, a successful status whose result list is empty leaves serviceList
                // null and gives type 2.
                if (serviceList == null || serviceList.size() == 0) {
                    type = 2;
                }
                bindData(type, serviceList);
            }
        }.async();
    }

    // type: 1 = data received, 2 = no data, 3 = request failed
    private void bindData(int type, ArrayList<SystemMessageListResult.SystemMessage> systemMessages) {
        switch (type) {
            case 2:
                // An empty append keeps the current list and only clears the loading flag. An
                // empty refresh clears the list and shows the empty tip in place of the list.
                if (mIsLoading) {
                    mIsLoading = false;
                } else {
                    mIsRefreshing = false;
                    mList.clear();
                    empty_data_tips.setVisibility(View.VISIBLE);
                    refreshRecyclerView.setVisibility(View.GONE);
                }
                refreshRecyclerView.onRefreshComplete();
                // Pull-up is turned off after an empty response, so no further page is asked for
                // until a data response turns it back on.
                refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                break;
            case 3:
                // A failure clears both flags but leaves page unchanged, so the next pull asks for
                // the same page again.
                mIsRefreshing = false;
                mIsLoading = false;
                if (U.isNull(mList)) {
                    empty_data_tips.setVisibility(View.VISIBLE);
                    refreshRecyclerView.setVisibility(View.GONE);
                } else {
                    empty_data_tips.setVisibility(View.GONE);
                    refreshRecyclerView.setVisibility(View.VISIBLE);
                }
                // onRefreshComplete ends the pull indicator in every branch, so the list does not
                // stay in its loading state.
                refreshRecyclerView.onRefreshComplete();
                break;

            case 1:
                if (mIsRefreshing) {
                    // For example, a refresh that succeeds sets page to 2, and one later
                    // successful append moves it to 3.
                    page = 2;
                    mList.clear();
                    mIsRefreshing = false;
                } else {
                    page += 1;
                    mIsLoading = false;
                }

                // onSuccess only sends type 1 with a non-empty list, but the check also keeps a
                // null list out of addAll.
                if (Utils.notNullWithListSize(systemMessages)) {
                    mList.addAll(systemMessages);
                }

                messageAdapter.notifyDataSetChanged();
                // Scrolls toward the end of the list after each data response.
                refreshRecyclerView.getRefreshableView().scrollToPosition(mList.size());
                refreshRecyclerView.onRefreshComplete();
                // Data may mean more pages exist, so pull-up paging is turned back on.
                refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);

                empty_data_tips.setVisibility(View.GONE);
                refreshRecyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }



    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down is ignored while a request is pending, so two responses cannot both move the
        // page counter.
        if (mIsRefreshing || mIsLoading) {
            return;
        }
        mIsRefreshing = true;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Same guard as pull-down: at most one request is pending at a time.
        if (mIsRefreshing || mIsLoading) {
            return;
        }
        mIsLoading = true;
        getData();
    }

    @OnClick({
            R.id.system_msg,
            R.id.header_msg,
            R.id.activity_notify,
            R.id.building_dynamic
    })
    public void onClick(View view) {
        // Each of the four ids opens its own list screen, started with the fragment's context.
        switch (view.getId()) {
            case R.id.system_msg:
                AllSystemMessageListActivity.start(getContext());
                break;
            case R.id.header_msg:
                HeaderMessageListActivity.start(getContext());
                break;
            case R.id.activity_notify:
                ActivityMessageListActivity.start(getContext());

                break;
            case R.id.building_dynamic:
                BuildingMessageListActivity.start(getContext());
                break;
        }
    }
}
