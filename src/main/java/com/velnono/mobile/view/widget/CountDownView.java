package com.velnono.mobile.view.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The "resend code" countdown on a TextView: while it runs the view shows the seconds left and
 * can't be pressed; at the end it offers to send again.
 */
public class CountDownView extends CountDownTimer {
    private final TextView mTextView;

    public CountDownView(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s后重新发送");
    }

    @Override
    public void onFinish() {
        mTextView.setEnabled(true);
        mTextView.setText("重新获取验证码");
    }
}
