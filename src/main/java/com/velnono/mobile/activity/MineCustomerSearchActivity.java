/*
 * Searches the user's customers as text is typed and shows the matches in a list. Each change that
 * leaves non-blank text starts a request through CustomerListPresenter for the first page of up to
 * 50 customers, keyed by the text plus the filter fields. Each request keeps the value of
 * searchSeq it started with, and its callbacks reach bindData only if no later search or clear has
 * happened since. bindData then shows either the list or the empty-state view. Tapping a result
 * opens its detail screen, and the back button closes the screen.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.CustomerListAdapter;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.CustomerDetailResult;
import com.velnono.mobile.model.CustomerListResult;
import com.velnono.mobile.presenter.CustomerListPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import java.util.ArrayList;

/**
 * 客户搜索
 *
 */
public class MineCustomerSearchActivity extends BaseActivity implements TextWatcher,CustomerListAdapter.CustomerOnSelectListener{
    @BindView(R.id.pull_refresh_list)
    RecyclerView hot_list;
    @BindView(R.id.search_content)
    EditText search_content;
    @BindView(R.id.fail_view)
    View fail_view;
    @BindView(R.id.tv_fail_image)
    ImageView tv_fail_image;
    @BindView(R.id.tv_fail_content)
    TextView tv_fail_content;
    String level;//等级
    String region;//购买地区
    String sources;//客户来源
    String use;//物业用途
    String houseType;//可选物业类型
    String budgetMin;
    String budgetMax;
    CustomerListAdapter customerListAdapter;
    /**
     * Counts searches and clears; a callback whose captured number differs from this one is stale.
     * Example: typing "a" then "ab" gives requests 1 and 2, so if the reply to request 1 arrives
     * last, 1 != 2 and it is dropped.
     */
    int searchSeq;

    public static void start(Context context) {
        Intent intent = new Intent(context, MineCustomerSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Registers this activity so that every edit of the box reaches onTextChanged.
        search_content.addTextChangedListener(this);
        // The empty-state icon and message are set only once, here; bindData and onTextChanged
        // only switch the view's visibility.
        tv_fail_image.setImageResource(R.drawable.search_empty_icon);
        tv_fail_content.setText("搜不到数据哦~~");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        hot_list.setHasFixedSize(true);
        hot_list.setLayoutManager(linearLayoutManager);
        customerListAdapter=new CustomerListAdapter(this);
        // Taps on a row come back to onSelectedItem.
        customerListAdapter.setCustomerOnSelectListener(this);
        hot_list.setAdapter(customerListAdapter);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(OrientationHelper.VERTICAL);
        hot_list.setHasFixedSize(true);
        hot_list.setLayoutManager(linearLayoutManager2);
    }

    /**
     * Each call builds a new presenter and starts its own request; only the response to the
     * latest request is bound.
     */
    private void getSearchSuggestion(final String key){
        // The pre-increment makes seq equal searchSeq until the next search or clear raises the
        // counter.
        final int seq = ++searchSeq;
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

            // Always the first page with a fixed size of 50; there is no paging, so results past
            // 50 are not shown.
            @Override
            public int getPageNo() {
                return 1;
            }

            @Override
            public int getCount() {
                return 50;
            }

            @Override
            public void onFail(Exception error) {
                // The base handling runs for every failure, stale ones included; only the screen
                // update is skipped.
                super.onFail(error);
                if (seq != searchSeq) {
                    return;
                }
                // A null list makes bindData show the empty-state view.
                bindData(null);
            }

            @Override
            public void onSuccess(CustomerListResult data) {
                if (seq != searchSeq) {
                    return;
                }
                ArrayList<CustomerDetailResult.Customer> list=null;
                // The list stays null unless T.isSuccess accepts the reply and the reply carries a
                // non-empty list, so an empty result also shows the empty state.
                if (T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.list)){
                    list=data.result.list;
                }
                bindData(list);
            }
        }.async();
    }

    private void bindData(ArrayList<CustomerDetailResult.Customer> list) {
        LoadingDataView.getInstance().hideProgressDialog(this);
        // Null or empty input hides the list; the adapter keeps its old rows while the list is
        // hidden.
        if (Utils.notNullWithListSize(list)){
            customerListAdapter.setData(list);
            hot_list.setVisibility(View.VISIBLE);
            fail_view.setVisibility(View.GONE);
        }else{
            hot_list.setVisibility(View.GONE);
            fail_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        final String keyWord = s.toString().trim();

        // Text made only of whitespace counts as empty.
        if (keyWord.length() > 0) {
            // Trimming only decides whether the text is empty; the key sent is the text as typed,
            // spaces included.
            getSearchSuggestion(s.toString());
        } else {
            // Raising the counter makes any reply still in flight stale, so it cannot show the
            // list again over the cleared state.
            searchSeq++;
            fail_view.setVisibility(View.VISIBLE);
            hot_list.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_customer_search_list;
    }

    @OnClick({R.id.btn_left})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_left:
                finish();
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSelectedItem(CustomerDetailResult.Customer item) {
        // Opens the detail screen for the tapped customer's id.
        MineCustomerDetailActivity.start(this,item.id);
    }

    @Override
    public void onDeleteItem(CustomerDetailResult.Customer item) {

    }
}
