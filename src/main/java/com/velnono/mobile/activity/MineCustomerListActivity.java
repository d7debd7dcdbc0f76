/*
 * Shows a paged, filterable list of customers in a pull-to-refresh RecyclerView and lets the user
 * open, pick, delete or add one. initData wires the list and starts the first request. getData
 * sends the current filter fields and page to CustomerListPresenter, and every callback of that
 * presenter ends in bindData. bindData updates mList, the paging state, the pull mode, the
 * visibility of fail_view and the count text. The flags mIsRefreshing and mIsLoading tell bindData
 * whether to replace or append, and a pull is ignored while either is set. Filter events, a
 * confirmed delete and a returned RESULT_OK each reload from page 1.
 */
package com.velnono.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import com.velnono.mobile.adapter.CustomerListAdapter;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.event.CustomerFilterResultEvent;
import com.velnono.mobile.model.CustomerDetailResult;
import com.velnono.mobile.model.CustomerListResult;
import com.velnono.mobile.presenter.CustomerDeletePresenter;
import com.velnono.mobile.presenter.CustomerListPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.ComnmAlertDialog;
import com.velnono.mobile.view.CustomerChooseView;
import com.velnono.mobile.view.LoadingDataView;

import java.util.ArrayList;

import wrishband.rio.core.U;
import wrishband.rio.utils.ToastUtils;

/**
 * Acts as the listener for pulls in both directions and for the adapter's select and delete
 * actions.
 */
public class MineCustomerListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, CustomerListAdapter.CustomerOnSelectListener {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.pull_refresh_list)
    PullToRefreshRecyclerView refreshRecyclerView;

    @BindView(R.id.fail_view)
    View fail_view;

    @BindView(R.id.top_filter_layout)
    CustomerChooseView customerChooseView;

    @BindView(R.id.count_tv)
    TextView count_tv;

    /**
     * Given mList in initData. bindData changes mList and then calls notifyDataSetChanged on this
     * adapter.
     */
    CustomerListAdapter customerListAdapter;

    /**
     * Next page to ask for when loading more. A successful refresh sets it to 2, and each
     * successful append adds one. Example: a refresh loads page 1, so page becomes 2; a pull-up
     * then asks for page 2 and, if rows come back, page becomes 3.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Set before every page-1 request and cleared in bindData. getPageNo reads it to send page 1.
     */
    private boolean mIsRefreshing = false;
    /**
     * Set only by a pull-up and cleared in bindData. While it is set, a type-1 result appends rows
     * and a type-2 result keeps the rows already shown.
     */
    private boolean mIsLoading = false;

    /**
     * Filter values are sent with every request, and null means the filter is unset.
     * onEventMainThread sets every one of them except key.
     */
    public String key;
    public String budgetMin;
    public String budgetMax;
    public String houseType;
    public String level;
    public String region;
    public String sources;
    public String use;
    /**
     * True only when the screen was opened through start(Activity, boolean) with action true. In
     * that mode, choosing a customer returns it to the caller instead of opening its detail
     * screen.
     */
    boolean mAction = false;

    /**
     * Rows backing the adapter. They are cleared by a successful refresh or by an empty result
     * that is not an append, and kept on failure.
     */
    ArrayList<CustomerDetailResult.Customer> mList = new ArrayList<CustomerDetailResult.Customer>();

    public static void start(Context context) {
        Intent intent = new Intent(context, MineCustomerListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the list in pick mode with request code 995. The chosen customer comes back as the
     * "customer" extra with RESULT_OK.
     */
    public static void start(Activity context, boolean action) {
        Intent intent = new Intent(context, MineCustomerListActivity.class);
        intent.putExtra("action", action);
        context.startActivityForResult(intent, 995);
    }

    @Override
    public void initData() {

        title.setText("我的客户");
        mAction = getIntent().getBooleanExtra("action", false);
        // BOTH allows pull-down to refresh and pull-up to load more. bindData narrows this to
        // PULL_FROM_START after an empty result.
        refreshRecyclerView.setMode(PullToRefreshRecyclerView.Mode.BOTH);
        refreshRecyclerView.setOnRefreshListener(this);
        RecyclerView mRecyclerView = refreshRecyclerView.getRefreshableView();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        customerListAdapter = new CustomerListAdapter(MineCustomerListActivity.this);
        customerListAdapter.setCustomerOnSelectListener(this);
        customerListAdapter.setData(mList);
        mRecyclerView.setAdapter(customerListAdapter);

        customerChooseView.setActivity(this);
        // The first load runs as a refresh, so pulls wait for it: it fills the empty list and moves
        // page from 1 to 2.
        mIsRefreshing = true;
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Requests page `page`, or page 1 for a refresh, with the current filters. Callers must set the
     * refresh or loading flag before calling.
     */
    private void getData() {
        LoadingDataView.getInstance().showProgressDialog(MineCustomerListActivity.this);
        // Each call builds a new presenter whose getters read the activity's fields, so it sends
        // whatever values the fields hold when the presenter reads them.
        new CustomerListPresenter() {

            @Override
            public String getkey() {
                return key;
            }

            @Override
            public String getbudgetMax() {
                return budgetMax;
            }

            @Override
            public String getbudgetMin() {
                return budgetMin;
            }

            @Override
            public String gethouseType() {
                return houseType;
            }

            @Override
            public String getlevel() {
                return level;
            }

            @Override
            public String getregion() {
                return region;
            }

            @Override
            public String getsources() {
                return sources;
            }

            @Override
            public String getuse() {
                return use;
            }

            @Override
            public int getPageNo() {
                // A refresh always asks for page 1, and any other request asks for the stored next
                // page. Example: after two successful loads page is 3, so a pull-up asks for page
                // 3.
                return mIsRefreshing ? 1 : page;
            }

            @Override
            public int getCount() {
                return pageSize;
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // A transport failure takes the same type-3 path as a failed status, which keeps
                // any rows already loaded.
                bindData(3, null);
                LoadingDataView.getInstance().hideProgressDialog(MineCustomerListActivity.this);
            }

            @Override
            public void onSuccess(CustomerListResult data) {
                LoadingDataView.getInstance().hideProgressDialog(MineCustomerListActivity.this);
                // A failed status is type 3, as from onFail. A missing result or an empty list
                // counts as "no data" (type 2).
                if (!T.isSuccess(data)) {
                    bindData(3, null);
                    return;
                }
                ArrayList<CustomerDetailResult.Customer> list = null;
                // list is taken only when the result and its list pass the Utils checks. Otherwise
                // it stays null, and the next step maps null to type 2.
                if (T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.list)) {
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

    /**
     * type 1: data loaded, 2: no data, 3: request failed.
     */
    private void bindData(int type, ArrayList<CustomerDetailResult.Customer> list) {
        // Hidden here as well, because bindData is where every list request ends.
        LoadingDataView.getInstance().hideProgressDialog(MineCustomerListActivity.this);

        switch (type) {
            case 1:
                // A refresh replaces the rows and sets the next page to 2. An append keeps the
                // rows and moves page one step. Example: three full pages of 20 rows give 60 rows,
                // and page becomes 4.
                if (mIsRefreshing) {
                    page = 2;
                    mList.clear();
                    mIsRefreshing = false;
                } else {
                    page++;
                    mIsLoading = false;
                }

                // onSuccess passes type 1 only with a non-empty list, so from there the rows are
                // always added.
                if (Utils.notNullWithListSize(list))
                    mList.addAll(list);

                customerListAdapter.notifyDataSetChanged();
                refreshRecyclerView.getRefreshableView().scrollToPosition(mList.size());
                refreshRecyclerView.onRefreshComplete();
                // Turns pull-up back on after a type-2 result had turned it off.
                refreshRecyclerView.setMode(PullToRefreshRecyclerView.Mode.BOTH);

                fail_view.setVisibility(View.GONE);
                refreshRecyclerView.setVisibility(View.VISIBLE);
                break;

            case 2:
                // An empty append means there are no more pages, so the shown rows stay. An empty
                // refresh or first load clears the list and shows fail_view instead.
                if (mIsLoading) {
                    mIsLoading = false;
                } else {
                    mIsRefreshing = false;
                    mList.clear();
                    fail_view.setVisibility(View.VISIBLE);
                    refreshRecyclerView.setVisibility(View.GONE);
                }

                refreshRecyclerView.onRefreshComplete();
                // Pull-up stays off until a later type-1 result restores BOTH, so no further page
                // is asked for after an empty one.
                refreshRecyclerView.setMode(PullToRefreshRecyclerView.Mode.PULL_FROM_START);
                break;

            case 3:
                // Both flags are cleared so the next pull is accepted. page is left unchanged, so
                // pulling up again after a failed pull-up asks for the same page.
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

        }
        // Runs for every type, so the count matches mList after each result. Example: it shows 0
        // after an empty refresh.
        count_tv.setText("我的客户("+mList.size()+")");
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_mine_customer_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_left,R.id.add_btn,R.id.search_btn,R.id.top_layout})
    public void onClick(View view) {
        // Handles the four views wired by the binder, chosen by view id.
        switch (view.getId()) {

            case R.id.btn_left:
                finish();
                break;

            case R.id.top_layout:
                // top_layout toggles the filter panel. Opening it always shows sub-page 0.
                if (customerChooseView.getVisibility() == View.GONE) {
                    customerChooseView.setVisibility(View.VISIBLE);
                    customerChooseView.showSubPage(0);
                } else {
                    customerChooseView.setVisibility(View.GONE);
                }
                break;

            case R.id.add_btn:
                MineCustomerAddActivity.start(this);
                break;

            case R.id.search_btn:
                MineCustomerSearchActivity.start(this);
                break;

        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Ignored while a refresh or a load is flagged, so pulls never overlap one another.
        if (!mIsRefreshing && !mIsLoading) {
            mIsRefreshing = true;
            getData();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Setting mIsLoading makes bindData append the result instead of replacing the list. Ignored
        // while another request is running.
        if (!mIsRefreshing && !mIsLoading) {
            mIsLoading = true;
            getData();
        }
    }

    @Override
    public void onSelectedItem(CustomerDetailResult.Customer customer) {
        // In pick mode the customer is returned to the caller and this screen closes. Otherwise
        // its detail screen opens by id.
        if(mAction){
            Intent intent = new Intent();
            intent.putExtra("customer", customer);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        else {
            MineCustomerDetailActivity.start(this, customer.id);
        }
    }

    @Override
    public void onDeleteItem(final CustomerDetailResult.Customer customer) {
        // Deletion starts only from the positive button. The presenter receives the customer id as
        // a string through getId.
        ComnmAlertDialog dialog = new ComnmAlertDialog.Builder(MineCustomerListActivity.this)
                .setMessage("确定要删除该客户?")
                .setPositiveButton(getString(R.string.confirm_btn), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        LoadingDataView.getInstance().showProgressDialog(MineCustomerListActivity.this);
                        new CustomerDeletePresenter(){

                            @Override
                            public void onSuccess(TResult data) {
                                super.onSuccess(data);
                                LoadingDataView.getInstance().hideProgressDialog(MineCustomerListActivity.this);
                                // Reloads from page 1 only when the server reports success. A
                                // non-success reply just closes the progress dialog.
                                if(T.isSuccess(data)){
                                    mIsRefreshing = true;
                                    getData();
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                                LoadingDataView.getInstance().hideProgressDialog(MineCustomerListActivity.this);
                                ToastUtils.showToast("删除失败");
                            }

                            @Override
                            public String getId() {
                                return String.valueOf(customer.id);
                            }
                        }.async();
                    }
                }).setNegativeButton(getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(true)
                .build();
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts, so a RESULT_OK from any screen this activity started for a
        // result reloads page 1.
        if(resultCode==Activity.RESULT_OK){
            mIsRefreshing =true;
            getData();
        }
    }

    /**
     * event.type picks the filter that changes: 0 sources, 1 level, 2 region, 3 budget with house
     * type and use. Every applied event ends in a page-1 reload, even when the value is unchanged.
     * Nothing happens when event.result is null.
     */
    public void onEventMainThread(CustomerFilterResultEvent event) {
        if(Utils.notNull(event.result)) {

            switch (event.type) {
                case 0:
                    // The choice "不限" sets the filter to null, so its getter returns null.
                    if(event.result.value.equals("不限")){
                        sources =null;
                    }
                    else {
                        sources = event.result.value;
                    }
                    break;

                case 1:
                    if(event.result.value.equals("不限")){
                        level =null;
                    }
                    else {
                        level = event.result.value;
                    }
                    break;

                case 2:
                    if(event.result.value.equals("不限")){
                        region =null;
                    }
                    else {
                        // Region uses the chosen entry's key, while sources and level use its
                        // value.
                        region = event.result.key;
                    }
                    break;

                case 3:
                    // A bound of 0 or less clears that side of the budget. Example: minPrice 0 and
                    // maxPrice 300 give budgetMin null and budgetMax "300".
                    if(event.result.minPrice>0) {
                        budgetMin = String.valueOf(event.result.minPrice);
                    }
                    else{
                        budgetMin=null;
                    }
                    if(event.result.maxPrice>0) {
                        budgetMax = String.valueOf(event.result.maxPrice);
                    }
                    else{
                        budgetMax=null;
                    }
                    // These two are copied as given, with no mapping to null.
                    houseType = event.result.value;
                    use = event.result.value2;
                    break;
            }

            mIsRefreshing = true;
            getData();
        }
    }

}
