/*
 * Handles the first step of changing the bound phone: it shows the current number, sends a
 * verification SMS and checks the entered code before opening UpdateBindPhoneActivity. start
 * passes the number as an extra, and initData shows it and attaches the send-code click handler by
 * hand. sendSms fires the SMS request and starts a sixty-second countdown on the send button. The
 * finish button checks the number and that a code was entered, then submits the code through
 * CheckTelSendSmsPresenter. Only a success result opens the next screen and closes this one.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.client.TToast;
import com.velnono.mobile.presenter.CheckTelSendSmsPresenter;
import com.velnono.mobile.presenter.SendChangeNewTelSmsPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;
import com.velnono.mobile.view.widget.CountDownView;

import wrishband.rio.core.S;
import wrishband.rio.core.U;

public class ValidateBindPhoneActivity extends BaseActivity {
    @BindView(R.id.login_user)
    TextView login_user;
    @BindView(R.id.send_code)
    TextView send_code;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.title)
    TextView title;

    String phone;

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, ValidateBindPhoneActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_validate_binding_phone;
    }

    @Override
    public void initData() {
        title.setText("修改绑定手机");
        phone = getIntent().getStringExtra("phone");
        login_user.setText(String.valueOf(phone));
        // Send-code is wired here rather than through the binder, and it only refuses when the
        // shown number is empty after trimming.
        send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (U.isNull(login_user.getText().toString().trim())) {
                    Utils.showToast(ValidateBindPhoneActivity.this, getResources().getString(R.string.login_phone_null));
                } else {
                    sendSms();
                }
            }
        });
    }

    private void sendSms() {

        sendSmsPresenter();

        // The countdown runs for 60 * 1000 ms with a tick every 1000 ms, which is sixty one-second
        // ticks. It starts right after the request is sent, without waiting for the result.
        CountDownView mCountDownTimerUtils = new CountDownView(send_code, 60 * 1000, 1000);
        mCountDownTimerUtils.start();
    }

    private void sendSmsPresenter() {
        new SendChangeNewTelSmsPresenter() {
            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                if (T.isSuccess(data)) {
                }
                // The server message is shown whatever the result, so both success and error text
                // reach the user.
                TToast.show(data.message);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        }.async();
    }


    @OnClick({R.id.btn_left, R.id.finish_btn})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_left:
                finish();
                break;

            case R.id.finish_btn:
                // The checks run in order, and each failing one shows its message and returns
                // before any request: an empty number, then a number S.isPhone rejects, then an
                // empty code.
                if (U.isNull(login_user.getText().toString().trim())) {
                    Utils.showToast(this, getResources().getString(R.string.login_phone_null));
                    return;
                }

                if (!S.isPhone(login_user.getText().toString().trim())) {
                    Utils.showToast(this, getResources().getString(R.string.login_phone_error));
                    return;
                }

                if (U.isNull(code.getText().toString().trim())) {
                    Utils.showToast(this, "请输入验证码");
                    return;
                }
                LoadingDataView.getInstance().showProgressDialog(this);
                // The progress dialog shown above is hidden in both the success and the failure
                // callback.
                new CheckTelSendSmsPresenter() {
                    @Override
                    public String getcode() {
                        return code.getText().toString();
                    }

                    @Override
                    public void onSuccess(TResult data) {
                        super.onSuccess(data);
                        LoadingDataView.getInstance().hideProgressDialog(ValidateBindPhoneActivity.this);
                        if (T.isSuccess(data)) {
                            // Finishing this activity after starting the next one removes it from
                            // the back stack, so going back from the next screen does not return
                            // here.
                            UpdateBindPhoneActivity.start(ValidateBindPhoneActivity.this);
                            ValidateBindPhoneActivity.this.finish();
                        } else {
                            TToast.show(data.message);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure, this override only hides the dialog.
                        super.onFail(e);
                        LoadingDataView.getInstance().hideProgressDialog(ValidateBindPhoneActivity.this);
                    }
                }.async();
                break;
        }
    }
}
