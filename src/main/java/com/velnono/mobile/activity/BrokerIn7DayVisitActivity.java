/*
 * Shows a paged, pull-to-refresh list of BrokerIdIn7DayDetail records fetched through
 * BrokerIdIn7DayListPresenter. initData sets up the RecyclerView and adapter and starts the first
 * fetch as a refresh. After that, pulling down calls reload and pulling up loads the next page.
 * Every fetch goes through getBuildingList, whose callbacks all end in bindData with a result code
 * of 1, 2 or 3. bindData updates the shared state: the mIsRefreshing and mIsLoading flags that
 * stop pulls from overlapping a running request, the next-page counter page, and mList, which
 * backs the adapter.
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
import com.velnono.mobile.adapter.VisitClient7DayListAdapter;
import com.velnono.mobile.model.BrokerIdIn7DayResult;
import com.velnono.mobile.presenter.BrokerIdIn7DayListPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import java.util.ArrayList;

import wrishband.rio.core.U;

/**
 * 经纪人模块中“近七日访客”列表页
 */
public class BrokerIn7DayVisitActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {

    //--------------layouts-------------------
    @BindView(R.id.pull_refresh_list)
    PullToRefreshRecyclerView mPullToRefreshListView;//listview

    @BindView(R.id.title)
    TextView title;//标题

    //--------------variables-------------------
    //---reload的状态标志
    private boolean mIsRefreshing = false;
    /**
     * True while a load-more request is running. Both pull handlers check this flag together with
     * mIsRefreshing before they start a request.
     */
    private boolean mIsLoading = false;
    /**
     * The next page to request when loading more. bindData sets it to 2 after a refresh succeeds
     * and adds 1 after each successful load-more. It stays unchanged on no data or an error.
     */
    private int page = 1;
    private int pageSize = 20;
    @BindView(R.id.fail_view)
    View fail_view;

    //--------------others----------------------
    VisitClient7DayListAdapter visitClientListAdapter;//列表adapter
    /**
     * Handed to the adapter once in initData and never reassigned. bindData changes it in place
     * and then notifies the adapter.
     */
    private ArrayList<BrokerIdIn7DayResult.BrokerIdIn7DayDetail> mList = new ArrayList<>();//列表数据


    @Override
    public int getContentViewId() {
        return R.layout.layout_brokerid_day_visit_list;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BrokerIn7DayVisitActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setText("访客记录");

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // BOTH turns on pull-down and pull-up. bindData drops to PULL_FROM_START after an empty
        // page and goes back to BOTH after the next success.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        final RecyclerView mListView = mPullToRefreshListView.getRefreshableView();
        mListView.setHasFixedSize(true);
        mListView.setLayoutManager(linearLayoutManager);

        mPullToRefreshListView.setOnRefreshListener(this);

        visitClientListAdapter = new VisitClient7DayListAdapter(this);
        visitClientListAdapter.setData(mList);
        mListView.setAdapter(visitClientListAdapter);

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
     * 分页请求近七日访客列表
     */
    private void getBuildingList() {
        // Every callback path below calls bindData, and bindData hides this dialog.
        LoadingDataView.getInstance().showProgressDialog(this);
        new BrokerIdIn7DayListPresenter() {
            @Override
            public int getPageNo() {
                // For example, after a successful refresh page is 2, so a pull-up asks for page 2
                // with 20 items. When that succeeds, page becomes 3.
                return mIsRefreshing ? 1 : page;
            }

            @Override
            public int getCount() {
                return pageSize;
            }

            @Override
            public void onSuccess(BrokerIdIn7DayResult data) {
                super.onSuccess(data);
                // A failed status is an error (3), as from onFail.
                if (!com.velnono.mobile.client.T.isSuccess(data)) {
                    bindData(3, null);
                    return;
                }
                ArrayList<BrokerIdIn7DayResult.BrokerIdIn7DayDetail> mListResult = null;
                // A reply that fails any of these checks counts as no data (2).
                if (com.velnono.mobile.client.T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.list)) {
                    mListResult = data.result.list;
                }

                // When status succeeds but result is null or its list is empty, mListResult stays
                // null here and the code becomes 2.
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
    private void bindData(int result, ArrayList<BrokerIdIn7DayResult.BrokerIdIn7DayDetail> listResult) {

        LoadingDataView.getInstance().hideProgressDialog(this);
        switch (result) {
            case 1:
                // On a refresh, the old rows are cleared only once new data has arrived, so a
                // failed refresh leaves the current list on screen. page becomes 2 because page 1
                // has just been loaded.
                if (mIsRefreshing) {
                    page = 2;
                    mList.clear();
                    mIsRefreshing = false;
                } else {
                    page ++;
                    mIsLoading = false;
                }
                // Under code 1, onSuccess always passes a non-empty list. This check only protects
                // against other callers.
                if (Utils.notNullWithListSize(listResult)) {
                    mList.addAll(listResult);
                }

                //refresh to ui
                visitClientListAdapter.notifyDataSetChanged();

                mPullToRefreshListView.onRefreshComplete();
                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                mPullToRefreshListView.setVisibility(View.VISIBLE);
                fail_view.setVisibility(View.GONE);
                break;
            case 2:
                // An empty load-more page keeps the rows already shown and only ends the loading
                // state. An empty refresh clears the list and shows fail_view instead.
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
                // Pull-up is turned off once no data comes back. Only a pull-down refresh that
                // returns rows turns it back on, through case 1.
                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                break;
            case 3:
                // An error clears both flags but leaves page alone, so the next pull-up asks for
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
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity and reports the event as handled. Every other key
        // goes to the superclass.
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
        switch (view.getId()) {
            case R.id.btn_left://左侧返回按钮
                goBack();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        //下拉刷新
        if (mIsRefreshing || mIsLoading) {
            return;
        }
        // reload asks for page 1 with mIsRefreshing set. bindData resets page and the list only if
        // that request returns rows.
        reload();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        //上拉加载
        // Ignored while another request is running. The page already points at the next page, so
        // it needs no change before the request.
        if (!mIsRefreshing && !mIsLoading) {
            mIsLoading = true;
            getBuildingList();
        }
    }


}
