/*
 * Shows a paged, pull-to-refresh list of BrokerFollowDetail entries loaded through
 * BrokerFollowListPresenter. initData builds the RecyclerView with the adapter over mList and
 * starts the first fetch in refresh mode. Pulling down starts a refresh of page 1, and pulling up
 * fetches the next page. Both paths share getBuildingList, whose success and failure callbacks
 * pass a result code to bindData. bindData then updates page, mList, both busy flags, the list's
 * pull mode, and whether the list or fail_view is visible.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;
import com.velnono.mobile.adapter.VisitMineListAdapter;
import com.velnono.mobile.model.BrokerFollowResult;
import com.velnono.mobile.presenter.BrokerFollowListPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import java.util.ArrayList;

import wrishband.rio.core.U;

/**
 * 经纪人“说我靠谱”列表页
 */
public class BrokerVisiMinetActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.title)
    TextView title;
    //--------------layouts-------------------
    @BindView(R.id.pull_refresh_list)
    PullToRefreshRecyclerView mPullToRefreshListView;//listview

    //--------------variables-------------------
    //---reload的状态标志
    private boolean mIsRefreshing = false;
    /**
     * Set only by onPullUpToRefresh and cleared in bindData. While it is set, neither pull handler
     * starts another request.
     */
    private boolean mIsLoading = false;
    /**
     * Counts the next page to load more. A successful refresh sets it to 2, and each successful
     * load-more increments it.
     */
    private int page = 1;
    private int pageSize = 20;
    @BindView(R.id.fail_view)
    View fail_view;

    //--------------others----------------------
    VisitMineListAdapter visitMineListAdapter;//列表adapter
    /**
     * The adapter receives this list once, in initData. Later updates clear or append to this same
     * object and then call notifyDataSetChanged.
     */
    private ArrayList<BrokerFollowResult.BrokerFollowDetail> mList = new ArrayList<>();//列表数据


    @Override
    public int getContentViewId() {
        return R.layout.layout_broke_visit_mine_list;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BrokerVisiMinetActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setText("说我靠谱");

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Mode BOTH allows both gestures. An empty result switches to PULL_FROM_START, which turns
        // off pull-up until a fetch succeeds.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        final RecyclerView mListView = mPullToRefreshListView.getRefreshableView();
        mListView.setHasFixedSize(true);
        mListView.setLayoutManager(linearLayoutManager);

        mPullToRefreshListView.setOnRefreshListener(this);

        visitMineListAdapter = new VisitMineListAdapter(this);
        visitMineListAdapter.setData(mList);
        mListView.setAdapter(visitMineListAdapter);

        //把数据请求之类的操作放在这里（如网络请求）
        // The first load runs as a refresh, so pulls wait for it.
        mIsRefreshing = true;
        getBuildingList();

    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * 刷新
     */
    private void reload() {
        mIsRefreshing = true;
        getBuildingList();
    }

    /**
     * 分页请求“说我靠谱”列表
     */
    private void getBuildingList() {
        // Hidden again in bindData. Both presenter callbacks reach bindData, so the dialog closes
        // on success, on empty data and on failure.
        LoadingDataView.getInstance().showProgressDialog(this);
        // getPageNo returns 1 for a refresh, else the live page field. Since page moves only in
        // bindData, a load-more request targets the first page not yet loaded.
        new BrokerFollowListPresenter() {
            @Override
            public int getPageNo() {
                return mIsRefreshing ? 1 : page;
            }

            @Override
            public int getCount() {
                return pageSize;
            }

            @Override
            public void onSuccess(BrokerFollowResult data) {
                super.onSuccess(data);
                // A failed status is an error (3), as from onFail.
                if (!com.velnono.mobile.client.T.isSuccess(data)) {
                    bindData(3, null);
                    return;
                }
                ArrayList<BrokerFollowResult.BrokerFollowDetail> mListResult = null;
                // Any reply failing these checks is treated as no data (2).
                if (com.velnono.mobile.client.T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.list)) {
                    mListResult = data.result.list;
                }

                // Example: a successful reply whose result.list is empty leaves mListResult null
                // and gives code 2.
                int result = 1; // 1 success, 2 no data, 3 error
                if (mListResult == null || mListResult.size() == 0) {
                    result = 2;
                }

                bindData(result, mListResult);
            }


            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);

                bindData(3, null);
            }
        }.async();
    }

    /**
     * 显示数据
     */
    private void bindData(int result, ArrayList<BrokerFollowResult.BrokerFollowDetail> listResult) {

        LoadingDataView.getInstance().hideProgressDialog(this);
        switch (result) {
            case 1:
                // A successful refresh replaces the old rows only now, so an error or empty reply
                // does not wipe rows through this branch. Setting page to 2 points load-more past
                // the page 1 just received.
                if (mIsRefreshing) {
                    page = 2;
                    mList.clear();
                    mIsRefreshing = false;
                } else {
                    // Load-more success moves to the following page. For example, page 2 loaded
                    // gives page 3.
                    page ++;
                    mIsLoading = false;
                }
                if (Utils.notNullWithListSize(listResult)) {
                   mList.addAll(listResult);
                }

                //refresh to ui
                visitMineListAdapter.notifyDataSetChanged();

                mPullToRefreshListView.onRefreshComplete();
                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                mPullToRefreshListView.setVisibility(View.VISIBLE);
                fail_view.setVisibility(View.GONE);
                break;
            case 2:
                // An empty load-more page keeps the existing rows. An empty refresh clears mList
                // and shows fail_view in place of the list.
                if (mIsLoading) {
                    mIsLoading = false;

                }
                else {
                    mIsRefreshing = false;
                    mList.clear();
                    fail_view.setVisibility(View.VISIBLE);
                    mPullToRefreshListView.setVisibility(View.GONE);
                }
                mPullToRefreshListView.onRefreshComplete();
                // After an empty page only pull-down stays enabled. Case 1 restores BOTH.
                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                break;
            case 3:
                // An error releases both flags without changing page, so the next pull-up asks for
                // the same page again.
                mIsRefreshing = false;
                mIsLoading = false;
                if (U.isNull(mList)) {
                    fail_view.setVisibility(View.VISIBLE);
                    mPullToRefreshListView.setVisibility(View.GONE);
                }
                else {
                    fail_view.setVisibility(View.GONE);
                    mPullToRefreshListView.setVisibility(View.VISIBLE);
                }
                mPullToRefreshListView.onRefreshComplete();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        //下拉刷新
        if (mIsRefreshing || mIsLoading) {
            return;
        }
        // reload sets mIsRefreshing so that getPageNo asks for page 1. It also keeps further pulls
        // from starting a request until bindData clears the flag.
        reload();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        //上拉加载
        // Ignored while another request is running. The page already names the next page to fetch.
        if (!mIsRefreshing && !mIsLoading) {
            mIsLoading = true;
            getBuildingList();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // KEYCODE_BACK closes the activity through goBack and returns true. Other keys return
        // whatever the superclass returns.
        boolean isHandle = true;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                goBack();
                break;
            default:
                isHandle = super.onKeyDown(keyCode, event);
                break;
        }

        return isHandle;
    }

    private void goBack() {
        finish();
    }


    @OnClick({R.id.btn_left})
    public void onClick(View view) {
        // Only btn_left is bound to this handler, through the generated ViewBinder.
        switch (view.getId()) {
            case R.id.btn_left://左侧返回按钮
                goBack();
                break;
        }
    }
}
