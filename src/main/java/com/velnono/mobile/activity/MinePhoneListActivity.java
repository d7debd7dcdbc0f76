/*
 * Shows the company contact list. initData sets up the RecyclerView inside the pull-to-refresh
 * view with an adapter over mList, shows a progress dialog, fills the company and store labels
 * from the saved user, and issues the first list request. Each edit of the search box issues a new
 * request filtered by the typed name. Every request is numbered so that only a successful reply to
 * the latest one refills mList. bindData hides the dialog and switches between the list and
 * fail_view depending on whether mList has items.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;
import com.velnono.mobile.adapter.User2ListAdapter;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.model.UserListResult;
import com.velnono.mobile.model.UserResult;
import com.velnono.mobile.presenter.UserListPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import java.util.ArrayList;

/**
 * 拨号通讯录
 */
public class MinePhoneListActivity extends BaseActivity implements TextWatcher  {


    @BindView(R.id.pull_refresh_list)
    PullToRefreshRecyclerView refreshRecyclerView;

    @BindView(R.id.fail_view)
    View fail_view;

    @BindView(R.id.store_name)
    TextView store_name;

    @BindView(R.id.search_ev)
    EditText search_ev;

    // 标题
    @BindView(R.id.title)
    TextView title;
    // 公司
    @BindView(R.id.company_name)
    TextView company_name;



    User2ListAdapter userListAdapter;
    /**
     * List handed to the adapter in initData; onSuccess clears and refills it rather than
     * assigning a new list, and bindData decides what to show from its size.
     */
    ArrayList<UserResult.User> mList = new ArrayList<>();
    // 最近一次发起的列表请求序号
    private int userListRequestSeq = 0;
    // 固定一次拿数据
    private int pageSize = 100;
    public static void start(Context context) {
        Intent intent = new Intent(context, MinePhoneListActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void initData() {
        title.setText("企业通讯录");
        search_ev.addTextChangedListener(this);
        // The RecyclerView is taken from the pull-to-refresh wrapper; the wrapper itself is only
        // shown or hidden, in bindData.
        RecyclerView mRecyclerView = refreshRecyclerView.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        userListAdapter = new User2ListAdapter(this);
        userListAdapter.setData(mList);
        mRecyclerView.setAdapter(userListAdapter);
        // The dialog opened here is closed in bindData, which is reached from both onSuccess and
        // onFail of the request started at the end of this method.
        LoadingDataView.getInstance().showProgressDialog(this);
        // The store name decides the branch. With a store, the company and store labels are shown.
        // Without one, the store label is hidden and the company label becomes a prompt that opens
        // the store selection screen when tapped.
        if (Utils.notNull(APP.getPref().getUser().storeName)) {
            company_name.setText(APP.getPref().getUser().companyName);
            store_name.setText(APP.getPref().getUser().storeName );
            store_name.setVisibility(View.VISIBLE);
        }else {
            store_name.setVisibility(View.GONE);
            company_name.setText("未绑定门店，请先绑定");
            company_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserSelecteStoreListActivity.start(MinePhoneListActivity.this);
                }
            });
        }
        getUserList();
    }

    @OnClick({R.id.btn_left})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_mine_phone_list_;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    /**
     * Every text change starts a new request with the whole current text as the name filter. For
     * example, typing "ab" sends one request for "a" and one for "ab", and only a successful reply
     * to "ab" refills the list.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        getUserList();
    }
    public void afterTextChanged(Editable s) {

    }

    private void  getUserList() {
        // The pre-increment gives each request a new id and makes it the latest, so the initial
        // load is 1. The anonymous presenter captures this id for the check in onSuccess.
        final int userListRequestId = ++userListRequestSeq;
        new UserListPresenter() {

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // onFail checks no id; it hides the dialog and shows whatever mList currently
                // holds, or fail_view when mList is empty.
                bindData();
            }

            @Override
            public void onSuccess(UserListResult data) {
                super.onSuccess(data);
                // A reply to an older request than the latest one is ignored.
                if (userListRequestId != MinePhoneListActivity.this.userListRequestSeq) {
                    return;
                }
                // The list is cleared before the result checks. An unsuccessful result, a missing
                // result or an empty list therefore leaves mList empty, and bindData shows
                // fail_view.
                mList.clear();
                if (com.velnono.mobile.client.T.isSuccess(data)) {
                    if (Utils.notNull(data.result)){
                        if (Utils.notNullWithListSize(data.result.list)) {
                            mList.addAll(data.result.list);
                        }
                    }
                }
                bindData();
            }
            @Override
            public int getPageNo() {
                return 1;
            }

            @Override
            public int getCount() {
                return pageSize;
            }

            @Override
            public String getname() {
                return search_ev.getText().toString();
            }

            @Override
            public String getorgNo() {
                // An orgNo that fails Utils.notNull is sent as null.
                return Utils.notNull(APP.getPref().getUser().orgNo) ? APP.getPref().getUser().orgNo:null;
            }

        }.async();
    }

    private void bindData() {
        LoadingDataView.getInstance().hideProgressDialog(this);

        // notifyDataSetChanged is called only when mList has items; when it is empty the list view
        // is hidden instead.
        if (Utils.notNullWithListSize(mList)) {
            userListAdapter.notifyDataSetChanged();
            refreshRecyclerView.setVisibility(View.VISIBLE);
            fail_view.setVisibility(View.GONE);
        } else {
            refreshRecyclerView.setVisibility(View.GONE);
            fail_view.setVisibility(View.VISIBLE);
        }

    }


}
