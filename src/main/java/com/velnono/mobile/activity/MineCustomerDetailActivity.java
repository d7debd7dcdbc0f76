/*
 * Shows one customer's details, fetched by the id passed to start. initData reads the id and calls
 * getData, whose presenter callback stores the result in customer and calls setData to fill the
 * text views. Button clicks then use that customer to open the phone dialog or the remark screens.
 * A RESULT_OK reply with request code 993 reloads the details.
 */
package com.velnono.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.model.CustomerDetailResult;
import com.velnono.mobile.presenter.CustomerDetailPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

public class MineCustomerDetailActivity extends BaseActivity {

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, MineCustomerDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @BindView(R.id.header_tv)
    TextView header_tv;     //头像

    @BindView(R.id.name_tv)
    TextView name_tv;

    @BindView(R.id.sex_tv)
    TextView sex_tv;

    @BindView(R.id.new_house)
    TextView new_house;

    @BindView(R.id.level_tv)
    TextView level_tv;

    @BindView(R.id.phone_tv)
    TextView phone_tv;

    @BindView(R.id.des_tv)
    TextView des_tv;

    @BindView(R.id.remark_tv)
    TextView remark_tv;


    @Override
    public void initData() {

        // The id is read twice with different defaults: 0 for the Utils.notNull check, then -1 for
        // the stored value.
        if (Utils.notNull(getIntent().getIntExtra("id", 0))) {
            id = getIntent().getIntExtra("id", -1);
            getData();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    int id;

    CustomerDetailResult.Customer customer;

    private void getData() {
        LoadingDataView.getInstance().showProgressDialog(this);
        new CustomerDetailPresenter() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                setData();
            }

            @Override
            public void onSuccess(CustomerDetailResult data) {
                super.onSuccess(data);
                // customer is replaced only on a successful response that has a result. Otherwise
                // it keeps its previous value, which is null on the first load, and setData then
                // changes no view.
                if (com.velnono.mobile.client.T.isSuccess(data) && Utils.notNull(data.result)) {
                    customer = data.result;
                }

                setData();
            }

            @Override
            public int getId() {
                return id;
            }
        }.async();
    }

    private void setData() {
        // The progress dialog is hidden on both paths, since both presenter callbacks end here.
        LoadingDataView.getInstance().hideProgressDialog(this);
        if (Utils.notNull(customer)) {
            if (Utils.notNull(customer.name)) {
                // The header shows the first character of the name. Both header and name are left
                // as they were when the name fails the null check.
                header_tv.setText(customer.name.substring(0, 1));
                name_tv.setText(customer.name);
            }

            sex_tv.setText(customer.sex);
            level_tv.setText(customer.level);
            phone_tv.setText(customer.phone);
            remark_tv.setText(customer.remark);

            String minBudget = customer.minBudget + "万";
            String maxBudget = customer.maxBudget + "万";
            String requireAreaSize = customer.requireAreaSize;
            String requireArea = customer.requireArea;
            String buildingName = customer.buildingName;


            // Example: budgets 100 and 200 with size, area and building S, R and B give
            // "100万-200万,S,R,B". A null part is concatenated as the text null.
            des_tv.setText(minBudget + "-" + maxBudget + "," + requireAreaSize + "," + requireArea + "," + buildingName);
        }


    }


    @OnClick({R.id.btn_left, R.id.remark_tel, R.id.visit_btn, R.id.tel_btn, R.id.add_new_remark})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tel_btn:
                if (Utils.notNull(customer)) {
                    // Both phone buttons open the same dialog for the customer's phone, and
                    // neither does anything before a customer is loaded.
                    Utils.openTelDialog(this, customer.phone);
                }
                break;
            case R.id.visit_btn:
                RemarkAddActivity.start(this, customer);
                break;
            case R.id.remark_tel:
                if (Utils.notNull(customer)) {
                    Utils.openTelDialog(this, customer.phone);
                }
                break;
            case R.id.add_new_remark:
                MineCustomerRemarkActivity.start(this, customer);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with request code 993 triggers a reload through getData.
        if (resultCode == Activity.RESULT_OK && requestCode == 993) {
            getData();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_customer_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
