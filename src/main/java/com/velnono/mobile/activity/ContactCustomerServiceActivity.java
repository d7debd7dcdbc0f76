/*
 * Shows a service contact. initData sets the page title and loads the contact from the server,
 * filling in the name and logo and keeping the record for later. Tapping tel opens a phone dialog
 * for that record's number, and the left button closes the screen.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.ServiceUserNoResult;
import com.velnono.mobile.presenter.GetServiceUserPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;
import com.velnono.mobile.view.RoundedImageView;

public class ContactCustomerServiceActivity extends BaseActivity {

    @BindView(R.id.icon_product)
    RoundedImageView icon_product;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.des)
    TextView des;
    /**
     * This is set only after a successful load and stays null until then, so a tel tap before the
     * reply does nothing.
     */
    ServiceUserNoResult.ServiceUserNo serviceUserNo;
    public static void start(Context context) {
        Intent mIntent = new Intent(context, ContactCustomerServiceActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    public void initData() {
        title.setText("联系商服");
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void getData(){
        LoadingDataView.getInstance().showProgressDialog(this);
        new GetServiceUserPresenter(){
            @Override
            public void onSuccess(ServiceUserNoResult data) {
                super.onSuccess(data);
                // Fields are filled only when the reply passes T.isSuccess and carries a result;
                // the progress dialog is hidden in either case.
                if(T.isSuccess(data) && Utils.notNull(data.result)){
                    name.setText(data.result.name);
                    T.setImage(icon_product,data.result.userLogo);
                    serviceUserNo = data.result;
                }
                LoadingDataView.getInstance().hideProgressDialog(ContactCustomerServiceActivity.this);
            }

            @Override
            public void onFail(Exception t) {
                super.onFail(t);
                // On failure the name and logo stay unset and serviceUserNo stays null; only the
                // dialog is hidden.
                LoadingDataView.getInstance().hideProgressDialog(ContactCustomerServiceActivity.this);
            }
        }.async();

    }
    @Override
    public int getContentViewId() {
        return R.layout.layout_customer_service;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({ R.id.btn_left, R.id.tel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tel:
                // Skips the dialog when the contact has not loaded yet or the load failed.
                if(Utils.notNull(serviceUserNo)) {
                    Utils.openTelDialog(ContactCustomerServiceActivity.this,serviceUserNo.tel);
                }
                break;

        }
    }
}
