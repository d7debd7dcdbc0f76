/*
 * Lets the user write a remark for the customer passed in by start and saves it through
 * CustomerAddPresenter. initData shows a live "typed/max" counter under the editor and reads the
 * customer extra. The apply button checks the text and calls save. save writes the remark into
 * that customer object and, on a success status, returns RESULT_OK to the starting activity and
 * finishes.
 */
package com.velnono.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.CustomerDetailResult;
import com.velnono.mobile.presenter.CustomerAddPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.ExpressionEditText;
import com.velnono.mobile.view.LoadingDataView;

import wrishband.rio.core.U;

public class MineCustomerRemarkActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.content_et)
    ExpressionEditText content_et;

    @BindView(R.id.count_tv)
    TextView count_tv;

    CustomerDetailResult.Customer customer;

    /**
     * Started for a result with request code 993. The customer is passed as a Serializable extra,
     * and the result carries no data.
     */
    public static void start(Activity context,CustomerDetailResult.Customer customer) {
        Intent intent = new Intent(context,MineCustomerRemarkActivity.class);
        intent.putExtra("customer",customer);
        context.startActivityForResult(intent, 993);
    }

    @Override
    public void initData() {

        title.setText("添加备注");

        content_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count follows every edit. Example: 12 characters with a maximum of 200 show
                // "12/200".
                int num = s.length();
                count_tv.setText(num + "/" + content_et.getCurrentMaxCount());
            }
        });

        // customer is read only when the extra is present.
        if(Utils.notNull(getIntent().getSerializableExtra("customer"))){
            customer = (CustomerDetailResult.Customer) getIntent().getSerializableExtra("customer");
        }
    }

    private void save(){
        LoadingDataView.getInstance().showProgressDialog(MineCustomerRemarkActivity.this);
        new CustomerAddPresenter(){

            @Override
            public void onSuccess(CustomerDetailResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(MineCustomerRemarkActivity.this);
                // A success status returns RESULT_OK with no data. Any other status leaves the
                // screen open with the typed text kept.
                if(T.isSuccess(data)){
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                LoadingDataView.getInstance().hideProgressDialog(MineCustomerRemarkActivity.this);
            }

            // The presenter calls this to build its request. It writes the current text into the
            // customer object passed to start, so that same object carries the new remark.
            @Override
            public CustomerDetailResult.Customer getCustomer() {
                customer.remark = content_et.getText().toString();
                return customer;
            }
        }.async();
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_customer_addremark;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_left,R.id.apply_btn})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_left:
                finish();
                break;

            case R.id.apply_btn:
                // save runs only when the U.isNull check on the typed text fails. Otherwise a
                // toast asks for a remark.
                if(U.isNull(content_et.getText().toString())){
                    Utils.showToast(this,"请填写备注");
                }
                else {
                    save();
                }
                break;
        }
    }
}
