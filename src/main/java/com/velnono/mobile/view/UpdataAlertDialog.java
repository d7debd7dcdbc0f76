/*
 * Shows a themed dialog with a message and one or two buttons, configured through the nested
 * Builder. Builder only collects values. build rejects a setup where both button texts are empty,
 * then passes itself to the private constructor, which copies the fields. Views are found and
 * filled in onCreate, so the copied values are read when the dialog is first created. A button tap
 * goes to its listener, or dismisses the dialog when that listener is null.
 */
package com.velnono.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.velnono.mobile.R;

public class UpdataAlertDialog extends Dialog implements View.OnClickListener {

    public static class Builder {
        private Context mContext;
        private String mMessage;
        private String mTitle;
        private DialogInterface.OnClickListener mLeftListener;
        private DialogInterface.OnClickListener mRightListener;
        private String mLeftTxt;
        private String mRightText;
        /**
         * Defaults to true, so a built dialog can be cancelled unless setCancelable(false) is
         * called.
         */
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setMessage(String msg) {
            this.mMessage = msg;
            return this;
        }

        /**
         * The int overloads resolve a string resource through the builder's Context, then delegate
         * to the String setters.
         */
        public Builder setMessage(int msgId) {
            return setMessage(mContext.getString(msgId));
        }

        public Builder setTitle(int msgId) {
            return setTitle(mContext.getString(msgId));
        }

        public Builder setTitle(String msg) {
            this.mTitle = msg;
            return this;
        }

        public Builder setNegativeButton(String leftTxt,
                                         DialogInterface.OnClickListener listener) {
            this.mLeftTxt = leftTxt;
            this.mLeftListener = listener;
            return this;
        }

        public Builder setPositiveButton(String rightTxt,
                                         DialogInterface.OnClickListener listener) {
            this.mRightListener = listener;
            this.mRightText = rightTxt;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public Builder setNegativeButton(int txtId,
                                         DialogInterface.OnClickListener listener) {
            return setNegativeButton(mContext.getString(txtId), listener);
        }

        public Builder setPositiveButton(int txtId,
                                         DialogInterface.OnClickListener listener) {
            return setPositiveButton(mContext.getString(txtId), listener);
        }

        public UpdataAlertDialog build() {
            // At least one button text must be non-empty. TextUtils.isEmpty treats null and ""
            // alike, so a builder with no button calls throws here.
            if (TextUtils.isEmpty(mRightText) && TextUtils.isEmpty(mLeftTxt)) {
                throw new IllegalArgumentException(
                        "Neither positive and negative button should be empty!");
            }
            return new UpdataAlertDialog(this);
        }
    }

    /**
     * These copy the builder's values once, at construction, so later Builder calls do not reach a
     * dialog that is already built.
     */
    private Context mContext;
    private String mMessage;
    private String mTitle;
    private DialogInterface.OnClickListener mLeftListener;
    private DialogInterface.OnClickListener mRightListener;
    private String mLeftTxt;
    private String mRightText;
    private boolean mCancelable;
    TextView mMsgTv;

    Button mRightBtn;
    View mLeftBtn;

    private UpdataAlertDialog(Builder builder) {
        // Delegating to the public constructor applies CommonAlertDialogTheme before the fields
        // are copied.
        this(builder.mContext);
        this.mContext = builder.mContext;
        this.mLeftTxt = builder.mLeftTxt;
        this.mLeftListener = builder.mLeftListener;
        this.mMessage = builder.mMessage;
        this.mTitle = builder.mTitle;
        this.mRightText = builder.mRightText;
        this.mRightListener = builder.mRightListener;
        this.mCancelable = builder.mCancelable;
    }

    /**
     * Used directly, every field keeps its Java default, including mCancelable false. onCreate
     * then hides the left button and shows the right one with no text.
     */
    public UpdataAlertDialog(Context context) {
        super(context, R.style.CommonAlertDialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before content is set, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_updata_alert);
        mMsgTv = findViewById(R.id.content_tv);
        mLeftBtn = findViewById(R.id.left_btn);
        mRightBtn = (Button) findViewById(R.id.right_btn);
        mMsgTv.setText(mMessage);
        // One flag controls both cancelling by back key and cancelling by an outside touch.
        setCancelable(mCancelable);
        setCanceledOnTouchOutside(mCancelable);
        // An empty left text shows only the right button, an empty right text shows only the left,
        // and otherwise both show.
        if (TextUtils.isEmpty(mLeftTxt)) {
            mLeftBtn.setVisibility(View.GONE);
            mRightBtn.setVisibility(View.VISIBLE);
            mRightBtn.setText(mRightText);
        } else if (TextUtils.isEmpty(mRightText)) {
            mRightBtn.setVisibility(View.GONE);
            mLeftBtn.setVisibility(View.VISIBLE);
            ((TextView) mLeftBtn).setText(mLeftTxt);
        } else {
            mLeftBtn.setVisibility(View.VISIBLE);
            mRightBtn.setVisibility(View.VISIBLE);
            ((TextView) mLeftBtn).setText(mLeftTxt);
            mRightBtn.setText(mRightText);
        }

        mLeftBtn.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (R.id.left_btn == v.getId()) {
            if (mLeftListener != null) {
                // When a listener is set, this tap does not dismiss the dialog, so closing it is
                // left to that listener.
                mLeftListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            } else {
                dismiss();
            }
        } else if (R.id.right_btn == v.getId()) {
            if (mRightListener != null) {
                mRightListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            } else {
                dismiss();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Key-down on back is swallowed while the dialog is not cancellable, so it stays open.
        // Otherwise the base class handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && mCancelable == false) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
