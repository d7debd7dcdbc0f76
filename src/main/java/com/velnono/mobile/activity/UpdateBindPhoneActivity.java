/*
 * Changes the phone number bound to the account through three server calls. The send-code button
 * requests an SMS for the entered number and starts a 60-second countdown on that button. The
 * finish button validates the number and code, then checks the new number with the server.
 * Depending on the check, it either calls the update directly or first asks the user to confirm in
 * a dialog. A successful update returns to SettingActivity and closes this screen. Each presenter
 * gets the number and code through callbacks that read the text fields.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.client.TToast;
import com.velnono.mobile.model.CheckNewTelSMSResult;
import com.velnono.mobile.presenter.CheckNewTelSendSmsPresenter;
import com.velnono.mobile.presenter.SendChangeTelSmsPresenter;
import com.velnono.mobile.presenter.UpdateNewTelPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.ComnmAlertDialog;
import com.velnono.mobile.view.LoadingDataView;
import com.velnono.mobile.view.widget.CountDownView;

import wrishband.rio.core.S;
import wrishband.rio.core.U;

public class UpdateBindPhoneActivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return R.layout.layout_update_binding_phone;
    }

    @Override
    public void initData() {
        title.setText("修改绑定手机");
        // The send-code button gets its listener here instead of through @OnClick. It checks only
        // the trimmed text with U.isNull; the S.isPhone format check applies only in the finish
        // branch of onClick.
        send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (U.isNull(login_user.getText().toString().trim())) {
                    Utils.showToast(UpdateBindPhoneActivity.this, getResources().getString(R.string.login_phone_null));
                } else {
                    sendSms();
                }
            }
        });
    }

    /**
     * 发送短信验证码操作
     */
    private void sendSms() {
        // The SMS request runs asynchronously, and the countdown below starts at once without
        // waiting for its result.
        sendSmsPresenter();
        // 开始倒计时
        CountDownView mCountDownTimerUtils = new CountDownView(send_code, 60000, 1000);
        mCountDownTimerUtils.start();
    }
    @BindView(R.id.login_user)
    TextView login_user;
    @BindView(R.id.send_code)
    TextView send_code;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.title)
    TextView title;

    /**
     * 发送更换手机号验证码
     */
    private void sendSmsPresenter() {
        new SendChangeTelSmsPresenter() {
            @Override
            public String getPhone() {
                return login_user.getText().toString().trim();
            }

            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                if (com.velnono.mobile.client.T.isSuccess(data)) {

                }
                // The server's message is shown whether or not T.isSuccess accepted the result.
                TToast.show(data.message);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        }.async();
    }
    public static void start(Context context) {
        Intent intent = new Intent(context, UpdateBindPhoneActivity.class);
        context.startActivity(intent);
    }
    /**
     * View点击事件方法合集
     *
     * @param v 被点击的View
     */
    @OnClick({ R.id.btn_left, R.id.finish_btn })
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_left:
            finish();
            break;
        case R.id.finish_btn:

            // The checks run in order and stop at the first failure: empty number, then format by
            // S.isPhone, then empty code. Only after all pass does the progress dialog appear and
            // the check request go out.
            if (U.isNull(login_user.getText().toString().trim())) {
                Utils.showToast(this,getResources().getString(R.string.login_phone_null));
                return;
            }
            if (!S.isPhone(login_user.getText().toString().trim())) {
                Utils.showToast(this,getResources().getString(R.string.login_phone_error));
                return;
            }
            if (U.isNull(code.getText().toString().trim())) {
                Utils.showToast(this,"请输入验证码");
                return;
            }
            // The dialog is hidden in both onSuccess and onFail of the check request, so each
            // outcome closes it.
            LoadingDataView.getInstance().showProgressDialog(this);
            new CheckNewTelSendSmsPresenter() {
                @Override
                public String getcode() {
                    // The code is sent as typed, without the trim applied to the phone number.
                    return code.getText().toString();
                }

                @Override
                public String getPhone() {
                    return login_user.getText().toString().trim();
                }

                @Override
                public void onSuccess(CheckNewTelSMSResult data) {
                    super.onSuccess(data);
                    LoadingDataView.getInstance().hideProgressDialog(UpdateBindPhoneActivity.this);
                    // A successful check with a result means the new number already holds an
                    // account. The dialog shows its client and house counts, and the update runs
                    // only after the user confirms. Cancel leaves the number unchanged. A success
                    // without a result goes straight to the update; a failed check shows the
                    // server's message and changes nothing.
                    if (com.velnono.mobile.client.T.isSuccess(data)&& Utils.notNull(data.result)) {
                        ComnmAlertDialog dialog = new ComnmAlertDialog.Builder(UpdateBindPhoneActivity.this).setMessage(login_user.getText().toString()+ "此号码已注册为经纪人，含"+ data.result.clientCount+"位客户,"+data.result.houseCount+"套房源。确认要更换号码会清空"+login_user.getText().toString()+"账号的所有信息，是否确认更换。").setPositiveButton(getString(R.string.confirm_btn),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        updatePresenter();

                                    }
                                }).setNegativeButton(getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(true).build();
                        dialog.show();
                    }else if (com.velnono.mobile.client.T.isSuccess(data)) {
                        updatePresenter();
                    }else{
                        TToast.show(data.message);
                    }
                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    LoadingDataView.getInstance().hideProgressDialog(UpdateBindPhoneActivity.this);
                }
            }.async();
            break;
        default:
            break;
        }
    }

    /**
     * Sends the final change for the number and code currently in the fields. Unlike the check
     * step, it shows no progress dialog.
     */
    private void updatePresenter() {
        new UpdateNewTelPresenter() {
            @Override
            public String getPhone() {
                return login_user.getText().toString().trim();
            }
            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                if (com.velnono.mobile.client.T.isSuccess(data)) {
                    Intent intent = new Intent(UpdateBindPhoneActivity.this, SettingActivity.class);
                    // CLEAR_TOP with SINGLE_TOP brings back an existing SettingActivity in the
                    // task and removes the activities above it, instead of stacking a new
                    // instance.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    UpdateBindPhoneActivity.this.startActivity(intent);
                    UpdateBindPhoneActivity.this.finish();
                }

                // The server message is shown on success as well, after the screen has been asked
                // to finish.
                TToast.show(data.message);
            }
            @Override
            public String getcode() {
                return code.getText().toString();
            }
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        }.async();
    }
}
