/*
 * Shows a store handed over by another screen and lets the user bind to it. start packs the store
 * into the intent as a serializable extra, and initData reads it back and fills the detail fields.
 * Tapping bing_stote sends the store's orgNo through StoreBindPresenter while a progress dialog is
 * shown. On a successful result it returns to UserInfoActivity and closes itself; otherwise the
 * dialog is dismissed and the screen stays open.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.model.StoreListResult;
import com.velnono.mobile.presenter.StoreBindPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import java.util.ArrayList;

public class StoreBindingActivity extends BaseActivity {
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
    @BindView(R.id.store_unbing)
    TextView store_unbing;

    /**
     * This is set only in initData from the intent extra, and getNo in onClick reads it when the
     * bind request is built.
     */
    StoreListResult.Store store;

    public static void start(Context context, StoreListResult.Store store) {
        Intent intent = new Intent(context, StoreBindingActivity.class);
        // The key "store" must match the key read in initData, and the Store travels through the
        // intent as a Serializable.
        intent.putExtra("store", store);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The layout is shared with StoreDetailActivity, since both return layout_store_detail, so
        // the store_unbing control is hidden on this binding screen.
        store_unbing.setVisibility(View.GONE);
        if (Utils.notNull(getIntent().getSerializableExtra("store"))) {
            store = (StoreListResult.Store) getIntent().getSerializableExtra("store");
            store_name.setText(store.storeName);
            store_code.setText("门店码： " + store.id);
            store_address.setText("门店地址： " + store.storeAddress);
            store_num.setText("门店人数：  " + store.memberCount);
            company.setText("所属公司：" + store.companyName);
            // Only the first manager entry is used, and it needs at least three elements. For an
            // entry of size 3, index 1 fills the manager line and index 2 fills the phone line. An
            // entry of size 2 leaves both fields as the layout set them.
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

    @OnClick({R.id.btn_left, R.id.bing_stote})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.bing_stote:
                // The dialog is shown before the request and hidden in both onSuccess and onFail,
                // so either outcome dismisses it.
                LoadingDataView.getInstance().showProgressDialog(this);
                new StoreBindPresenter() {
                    @Override
                    public void onSuccess(TResult data) {
                        super.onSuccess(data);
                        LoadingDataView.getInstance().hideProgressDialog(StoreBindingActivity.this);
                        // When T.isSuccess(data) is false, nothing happens beyond hiding the
                        // dialog, and the user stays on this screen and can tap again.
                        if (com.velnono.mobile.client.T.isSuccess(data)) {
                            Utils.showToast(StoreBindingActivity.this, "绑定成功");
                            Intent intent = new Intent(StoreBindingActivity.this, UserInfoActivity.class);
                            // CLEAR_TOP together with SINGLE_TOP removes any activities above an
                            // existing UserInfoActivity in the task and hands that instance this
                            // intent instead of creating a new one. finish then closes this screen
                            // too.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        LoadingDataView.getInstance().hideProgressDialog(StoreBindingActivity.this);
                    }

                    @Override
                    public String getNo() {
                        return store.orgNo;
                    }
                }.sync();
                break;
        }
    }
}
