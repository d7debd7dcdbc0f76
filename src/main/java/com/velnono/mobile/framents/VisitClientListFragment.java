/*
 * Shows a paged list of visit-client records with pull-down refresh and pull-up paging. initData
 * sets up the list and starts the first load. Each pull made while no request is running calls
 * getData, which sends a BrokerAllDayListPresenter request and passes its reply to bindData.
 * bindData updates the shared page counter, the mIsRefreshing and mIsLoading flags and mList, and
 * chooses whether the list or the fail view is visible.
 */
package com.velnono.mobile.framents;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;
import com.velnono.mobile.adapter.AllVisitClientListAdapter;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.BrokerFollowResult;
import com.velnono.mobile.model.BrokerIdAllDayResult;
import com.velnono.mobile.presenter.BrokerAllDayListPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import java.util.ArrayList;

import wrishband.rio.core.U;

public class VisitClientListFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.pull_refresh_list)
    PullToRefreshRecyclerView refreshRecyclerView;

    @BindView(R.id.fail_view)
    View fail_view;
    private String key;

    /**
     * Next page to fetch on pull-up. It becomes 2 after a successful refresh.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Both flags block new pulls while a request runs, and every reply clears the flag that was
     * set.
     */
    private boolean mIsRefreshing = false;
    private boolean mIsLoading = false;

    ArrayList<BrokerFollowResult.BrokerFollowDetail> mList = new ArrayList<>();

    AllVisitClientListAdapter visitClientListAdapter;
    private int state;

    @Override
    public int getContentViewId() {
        return R.layout.layout_all_visit_list;
    }

    @Override
    public void initData(Bundle mSavedInstanceState) {
        // Needs an arguments bundle, and a missing "state" entry reads as 0. The value is sent to
        // the presenter through gethasTel.
        state = getArguments().getInt("state");
        refreshRecyclerView.setMode(Mode.BOTH);
        refreshRecyclerView.setOnRefreshListener(this);
        RecyclerView mRecyclerView = refreshRecyclerView.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        visitClientListAdapter = new AllVisitClientListAdapter(getContext());
        mRecyclerView.setAdapter(visitClientListAdapter);
        // The adapter is given mList itself, so bindData edits the list in place and then notifies
        // the adapter.
        visitClientListAdapter.setData(mList);
        // The first load runs as a refresh, so pulls wait for it.
        mIsRefreshing = true;
        getData();

    }

    private void getData() {
        LoadingDataView.getInstance().showProgressDialog(getContext());
        new BrokerAllDayListPresenter() {

            @Override
            public int gethasTel() {
                return state;
            }

            @Override
            public int getPageNo() {
                // A refresh asks for page 1, and a pull-up right after a refresh asks for page 2.
                return mIsRefreshing ? 1 : page;
            }

            @Override
            public int getCount() {
                return pageSize;
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                bindData(3, null);
            }

            @Override
            public void onSuccess(BrokerIdAllDayResult data) {
                // Replies that T.isSuccess rejects take the same failure path as onFail.
                if (!T.isSuccess(data)) {
                    bindData(3, null);
                    return;
                }
                ArrayList<BrokerFollowResult.BrokerFollowDetail> list = null;

                if (T.isSuccess(data)&&Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.list)) {
                    list = data.result.list;
                }
                // Type 2 covers a null result and an empty page.
                int type = 1;
                if (list == null || list.size() == 0) {
                    type = 2;
                }

                bindData(type, list);
            }
        }.async();

    }


    private void bindData(int type, ArrayList<BrokerFollowResult.BrokerFollowDetail> list) {
        LoadingDataView.getInstance().hideProgressDialog(getContext());
        switch (type) {
            case 1:
                // Example: a refresh that returns rows replaces mList and sets page to 2. A
                // following pull-up that returns rows appends them and moves page to 3.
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


                refreshRecyclerView.getRefreshableView().scrollToPosition(mList.size());
                visitClientListAdapter.notifyDataSetChanged();
                refreshRecyclerView.onRefreshComplete();
                refreshRecyclerView.setMode(Mode.BOTH);
                fail_view.setVisibility(View.GONE);
                refreshRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 2:
                // An empty next page keeps the existing rows, while an empty refresh clears mList
                // and shows the fail view.
                if (mIsLoading) {
                    mIsLoading = false;
                } else {
                    mIsRefreshing = false;
                    mList.clear();
                    fail_view.setVisibility(View.VISIBLE);
                    refreshRecyclerView.setVisibility(View.GONE);
                }
                refreshRecyclerView.onRefreshComplete();
                // Pull-up stays off until a later type 1 reply sets Mode.BOTH again.
                refreshRecyclerView.setMode(Mode.PULL_FROM_START);
                break;
            case 3:
                // A failure keeps page and the pull mode unchanged, so the same page can be pulled
                // again. Rows stay visible unless U.isNull holds for mList.
                mIsRefreshing = false;
                mIsLoading = false;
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
        if (!mIsRefreshing && !mIsLoading) {
            // Setting mIsRefreshing before getData makes getPageNo return 1, which restarts paging
            // from the first page.
            mIsRefreshing = true;
            getData();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page counter is advanced only in bindData, and only when rows arrive. Ignored while
        // another request is running.
        if (!mIsRefreshing && !mIsLoading) {
            mIsLoading = true;
            getData();
        }
    }
}
