/*
 * Runs an unbinding check inside a plain Dialog. Showing it sends a verification SMS, the user
 * types the code, and the code is submitted to StoreUnBindPresenter. The class wraps mDialog
 * instead of extending Dialog, so show and dismiss go through its own guarded methods. send_status
 * is both the resend button and the view the countdown drives. Success is reported only through
 * DialogListener.ok, and the dialog does not close itself.
 */
package com.velnono.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velnono.mobile.R;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.client.TToast;
import com.velnono.mobile.presenter.StoreUnBindPresenter;
import com.velnono.mobile.presenter.UnBindingSendSmsPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.widget.CountDownView;
import com.lkx.library.CodeEditView;

public class StoteUnBingDialog implements View.OnClickListener {

    CodeEditView editView;
    TextView
            send_status
    ;
private Context mContext;

    private Dialog mDialog;
    DialogListener dialogListener;
    String phone;
    
    /**
     * ok() is called on success without a null check, so callers must pass a non-null listener.
     */
    public StoteUnBingDialog(Context context, String phone, DialogListener listener) {
        this.mContext = context;
        this.phone = phone;
        dialogListener = listener;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_unbing_alert, null);
        editView=view.findViewById(R.id.code);
        send_status = view.findViewById(R.id.send_status);
        TextView tips = (TextView) view.findViewById(R.id.tips);
        view.
                findViewById(R.id.close)
                .setOnClickListener(this);
        // The tips view shows the phone string exactly as given.
        tips.setText(phone);
        mDialog = new Dialog(mContext, R.style.dialog);
        mDialog.getWindow().setContentView(view);
        send_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSms();
            }
        });
        // Only the input callback acts. The text it receives is submitted at once as the unbind
        // code, so there is no separate confirm step.
        editView.setOnInputEndCallBack(new CodeEditView.inputEndListener() {
            @Override
            public void afterTextChanged(String var) {

            }

            @Override
            public void input(String text) {
                unBind(text);
            }
        });
    }

    private void unBind(String code){
        new StoreUnBindPresenter(){
            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                if (T.isSuccess(data)){
                    dialogListener.ok();
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
            }

            @Override
            public String getcode() {
                return code;
            }
        }.sync();
    }

    private void sendSms() {
        sendSmsPresenter();
        // The countdown gets send_status with 60000 ms in 1000 ms steps, which makes 60 steps.
        CountDownView mCountDownTimerUtils = new CountDownView(send_status,
                60000, 1000);
        mCountDownTimerUtils.start();
    }

    private void sendSmsPresenter() {
        new UnBindingSendSmsPresenter() {
            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                if (T.isSuccess(data)) {
                }else {

                }
                // The response message is shown on both branches.
                TToast.show(data.message);
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
            }
        }.async();
    }

    public void show() {
        try {
        // The first SMS goes out only when the dialog was not already visible, so a second show
        // call sends nothing.
        if (Utils.notNull(mDialog) && !mDialog.isShowing()) {
                mDialog.show();
            sendSms();
        }
        }catch (Exception e){

        }
    }

    public void dismiss() {
        try {
            // Does nothing when the dialog is not showing.
            if (Utils.notNull(mDialog) && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }catch (Exception e){

        }

    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        switch (i) {
            case R.id.close:
                dismiss();
                break;
            default:
                break;
        }
    }


    public interface DialogListener {
        void ok();
    }

}
