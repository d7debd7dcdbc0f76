/*
 * Shows a paged, searchable list of remarks with pull-down refresh, pull-up paging and a button
 * that opens the add-remark screen. initData wires up the list and the search box and starts the
 * first load. Pulls and every change to the search text call getData, which sends a
 * RemarkListPresenter request and passes its reply to bindData. bindData updates the shared page
 * counter, the mIsRefreshing and mIsLoading flags and mList, and chooses whether the list or the
 * fail view is shown. A request sequence number lets only the newest request's reply change that
 * state.
 */
package com.velnono.mobile.framents;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;
import com.velnono.mobile.activity.RemarkAddActivity;
import com.velnono.mobile.adapter.RemarkListAdapter;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.RemarkListResult;
import com.velnono.mobile.presenter.RemarkListPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import java.util.ArrayList;

import wrishband.rio.core.U;

public class RemarkListFragment extends BaseFragment implements TextWatcher, PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.pull_refresh_list)
    PullToRefreshRecyclerView refreshRecyclerView;

    @BindView(R.id.fail_view)
    View fail_view;

    @BindView(R.id.search_ev)
    EditText search_ev;

    @BindView(R.id.add_remark)
    View add_remark;

    private String key;

    /**
     * Next page to fetch on pull-up. bindData sets it to 2 after a refresh and adds one after each
     * non-empty next page.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * These two flags mark a running reload from page 1 and a running next-page load, and the pull
     * handlers start nothing while either is set.
     */
    private boolean mIsRefreshing = false;
    private boolean mIsLoading = false;
    private int mRequestSeq = 0;

    ArrayList<RemarkListResult.Remark> mList = new ArrayList<>();


    RemarkListAdapter remarkListAdapter;

    private int state;

    @Override
    public int getContentViewId() {
        return R.layout.layout_remark_list;
    }

    @Override
    public void initData(Bundle mSavedInstanceState) {
        // Requires an arguments bundle, and a missing "state" entry reads as 0. The value goes to
        // the adapter and to every request.
        state = getArguments().getInt("state");
        search_ev.addTextChangedListener(this);
        refreshRecyclerView.setMode(Mode.BOTH);
        refreshRecyclerView.setOnRefreshListener(this);
        RecyclerView mRecyclerView = refreshRecyclerView.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        remarkListAdapter = new RemarkListAdapter(getContext(), state);
        mRecyclerView.setAdapter(remarkListAdapter);
        // The adapter is handed mList itself, so bindData changes the list in place and then
        // notifies the adapter.
        remarkListAdapter.setData(mList);
        // The first load runs as a refresh, so pulls wait for it.
        mIsRefreshing = true;
        getData();

    }

    private void getData() {
        LoadingDataView.getInstance().showProgressDialog(getContext());
        // Example: typing two characters quickly starts requests 1 and 2. If reply 1 arrives after
        // request 2 has started, its seq no longer matches mRequestSeq and it is dropped.
        final int seq = ++mRequestSeq;
        new RemarkListPresenter() {
            @Override
            public String getkey() {
                return key;
            }

            @Override
            public int getState() {
                return state;
            }

            @Override
            public int getPageNo() {
                // A refresh always asks for page 1, and a load-more asks for the stored page, for
                // example 2 right after a refresh.
                return mIsRefreshing ? 1 : page;
            }

            @Override
            public int getCount() {
                return pageSize;
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                if (seq != mRequestSeq) return;
                bindData(3, null);
            }

            @Override
            public void onSuccess(RemarkListResult data) {
                if (seq != mRequestSeq) return;
                // A reply that T.isSuccess rejects takes the same path as a failure (type 3).
                if (!T.isSuccess(data)) {
                    bindData(3, null);
                    return;
                }
                ArrayList<RemarkListResult.Remark> list = null;
                if (T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.list)) {
                    list = data.result.list;
                }
                // Type 1 means there are rows to show. Type 2 covers a null result and an empty page
                // alike.
                int type = 1;
                if (list == null || list.size() == 0) {
                    type = 2;
                }

                bindData(type, list);

            }
        }.async();


    }


    private void bindData(int type, ArrayList<RemarkListResult.Remark> list) {
        LoadingDataView.getInstance().hideProgressDialog(getContext());
        // Type 1 shows rows, type 2 handles an empty page and type 3 handles a failure. Any other
        // value only hides the progress dialog.
        switch (type) {
            case 1:
                // After a refresh the rows replace mList and page becomes 2, since page 1 is now
                // shown. After a load-more the rows are appended and page advances, for example
                // from 2 to 3.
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
                remarkListAdapter.notifyDataSetChanged();
                refreshRecyclerView.onRefreshComplete();
                // Turns pull-up back on after an earlier empty page switched it off.
                refreshRecyclerView.setMode(Mode.BOTH);
                fail_view.setVisibility(View.GONE);
                refreshRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 2:
                // An empty next page keeps the rows already shown, while an empty refresh clears
                // mList and shows the fail view.
                if (mIsLoading) {
                    mIsLoading = false;
                } else {
                    mIsRefreshing = false;
                    mList.clear();
                    fail_view.setVisibility(View.VISIBLE);
                    refreshRecyclerView.setVisibility(View.GONE);
                }
                refreshRecyclerView.onRefreshComplete();
                // Pull-up stays off until a later type 1 reply restores Mode.BOTH.
                refreshRecyclerView.setMode(Mode.PULL_FROM_START);
                break;
            case 3:
                // A failure leaves page and the pull mode unchanged, so the same page can be
                // requested again. Existing rows stay visible unless U.isNull holds for mList.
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


    @OnClick({R.id.add_remark})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_remark:
                RemarkAddActivity.start(getContext());
                break;

        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        if (!mIsRefreshing && !mIsLoading) {
            mIsRefreshing = true;
            getData();
        }

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (!mIsRefreshing && !mIsLoading) {
            mIsLoading = true;
            getData();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String keyWord = s.toString().trim();
        if (keyWord.length() > 0) {
            // The untrimmed text becomes the key, but text that is only whitespace clears the key.
            key = s.toString();
        } else {
            key = null;
        }
        // Each change starts a new page-1 request even while another request is running, and the
        // sequence check in getData keeps only the newest reply.
        mIsRefreshing = true;
        mIsLoading = false;
        getData();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
