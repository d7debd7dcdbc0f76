/*
 * Loads a store by id and shows its details together with a list of its members. initData prepares
 * the RecyclerView and, when an id extra is present, getData requests the store while a progress
 * dialog is shown. A successful reply saves the store and starts getUserList with the store's
 * orgNo. setData runs after either outcome of the store request, hiding the dialog and filling the
 * fields only when store is set. The member list arrives separately and controls person_layout,
 * and store_unbing opens an unbind dialog that closes this screen when confirmed.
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

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.UserListAdapter;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.model.StoreDetailResult;
import com.velnono.mobile.model.StoreListResult;
import com.velnono.mobile.model.UserListResult;
import com.velnono.mobile.presenter.StoreDetailPresenter;
import com.velnono.mobile.presenter.UserListPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;
import com.velnono.mobile.view.StoteUnBingDialog;

import java.util.ArrayList;

public class StoreDetailActivity extends BaseActivity {
    @BindView(R.id.store_name)
    TextView store_name;
    @BindView(R.id.store_code)
    TextView store_code;
    @BindView(R.id.store_address)
    TextView store_address;
    @BindView(R.id.store_num)
    TextView store_num;
    @BindView(R.id.store_manager)
    TextView store_manager;
    @BindView(R.id.store_tel)
    TextView store_tel;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.bing_stote)
    TextView bing_stote;
    @BindView(R.id.store_count)
    TextView store_count;
    @BindView(R.id.person_list)
    RecyclerView person_list;
    @BindView(R.id.person_layout)
    View person_layout;

    /**
     * Stays null until a usable detail reply arrives; setData checks it, so a failed load only
     * dismisses the dialog.
     */
    StoreListResult.Store store;
    /**
     * Created in initData before any data arrives, so getUserList can fill it later.
     */
    UserListAdapter userListAdapter;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The layout is shared with StoreBindingActivity, so the bind control is hidden on this
        // detail screen.
        bing_stote.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Declares that adapter changes do not alter the RecyclerView's own size, so updates can
        // skip laying out the view itself again.
        person_list.setHasFixedSize(true);
        person_list.setLayoutManager(linearLayoutManager);
        userListAdapter = new UserListAdapter(this);
        person_list.setAdapter(userListAdapter);
        // Without an id extra, no request runs and no dialog is shown, and the fields keep their
        // layout defaults.
        if (Utils.notNull(getIntent().getStringExtra("id"))) {
            getData(getIntent().getStringExtra("id"));
        }
    }

    private void getData(final String id) {
        LoadingDataView.getInstance().showProgressDialog(this);
        new StoreDetailPresenter() {
            @Override
            public void onSuccess(StoreDetailResult data) {
                super.onSuccess(data);
                if (com.velnono.mobile.client.T.isSuccess(data) && Utils.notNull(data.result)) {
                    store = data.result;
                    // The member request starts before setData runs and completes on its own, with
                    // the name passed as null.
                    getUserList(store.orgNo, null);
                }
                // setData is called whether or not the reply was usable, so the dialog shown in
                // getData is hidden here too.
                setData();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // The failure path also goes through setData, so the dialog is dismissed. Store
                // stays unchanged, so fields are filled only if an earlier load set it.
                setData();
            }

            @Override
            public String getorgId() {
                return id;
            }
        }.async();
    }

    private void getUserList(final String orgNo, final String name) {
        new UserListPresenter() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                person_layout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(UserListResult data) {
                super.onSuccess(data);
                if (com.velnono.mobile.client.T.isSuccess(data) && Utils.notNull(data.result)) {
                    if (Utils.notNullWithListSize(data.result.list)) {
                        userListAdapter.setData(data.result.list);
                        // The count is the size of the returned list; for example, three members
                        // put (3) into the text. Only page 1, with a count of 100, is requested,
                        // so the count covers that single page.
                        store_count.setText("门店同事(" + data.result.list.size() + ")人");
                        person_layout.setVisibility(View.VISIBLE);
                    } else {
                        person_layout.setVisibility(View.GONE);
                    }
                } else {
                    // A failed call, a result for which T.isSuccess is false, a null result or an
                    // empty list all hide the member section.
                    person_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public int getCount() {
                return 100;
            }

            @Override
            public String getorgNo() {
                return orgNo;
            }

            @Override
            public int getPageNo() {
                return 1;
            }

            @Override
            public String getname() {
                return name;
            }
        }.async();
    }

    private void setData() {
        LoadingDataView.getInstance().hideProgressDialog(this);
        if (Utils.notNull(store)) {
            store_name.setText(store.storeName);
            store_code.setText("门店码： " + store.id);
            store_address.setText("门店地址： " + store.storeAddress);
            store_num.setText("门店人数：  " + store.memberCount);
            company.setText("所属公司：" + store.companyName);
            // Only the first manager entry is shown, and only if it has at least three elements:
            // index 1 goes to the manager line and index 2 to the phone line.
            if (Utils.notNullWithListSize(store.managerList) && store.managerList.size() > 0) {
                ArrayList<String> managers = store.managerList.get(0);
                if (Utils.notNullWithListSize(managers) && managers.size() > 2) {
                    store_manager.setText("店   长：" + managers.get(1));
                    store_tel.setText("电   话：" + managers.get(2));
                }
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_store_detail;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_left, R.id.store_unbing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.store_unbing:
                // The logged-in user's tel is read from stored preferences and handed to the
                // dialog, and its ok callback closes this screen.
                String phone = APP.getPref().getUser().tel;
                new StoteUnBingDialog(this, phone, new StoteUnBingDialog.DialogListener() {
                    @Override
                    public void ok() {
                        finish();
                    }
                }).show();
                break;
        }
    }
}
