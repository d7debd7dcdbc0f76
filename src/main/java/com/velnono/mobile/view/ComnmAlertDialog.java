/*
 * Shows a themed alert dialog whose body is either a plain message or a caller-supplied view, with
 * one or two buttons. Builder collects the texts, listeners, content view and cancelable flag.
 * build rejects a setup with no button text, and the private constructor copies the values into
 * fields that onCreate later reads to fill the layout. Button taps go to onClick, which passes
 * them to the matching listener or just dismisses. onKeyDown swallows the back key when the
 * builder turned cancelling off.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnono.mobile.R;

public class ComnmAlertDialog extends Dialog implements View.OnClickListener {
    TextView mMsgTv;
    LinearLayout mPrarentView;
    View mLeftBtn, mRootView;
    Button mRightBtn;
    /**
     * Caller view from Builder.setContentView; when non-null it is shown instead of the message
     * text inside mPrarentView.
     */
    View mContentView;
    private Context mContext;
    private String mLeftTxt;
    private DialogInterface.OnClickListener mLeftListener;
    private String mRightText;
    private DialogInterface.OnClickListener mRightListener;
    private String mMessage;
    private String mTitle;
    private boolean mCancelable;

    public ComnmAlertDialog(Context context) {
        super(context, R.style.CommonAlertDialogTheme);
    }

    /**
     * Chains to the public constructor so the dialog gets R.style.CommonAlertDialogTheme, then
     * copies every builder value; none of them reaches the views until onCreate runs.
     */
    private ComnmAlertDialog(Builder builder) {
        this(builder.mContext);
        this.mContext = builder.mContext;
        this.mLeftTxt = builder.mLeftTxt;
        this.mLeftListener = builder.mLeftListener;
        this.mMessage = builder.mMessage;
        this.mTitle = builder.mTitle;
        this.mRightText = builder.mRightText;
        this.mRightListener = builder.mRightListener;
        this.mCancelable = builder.mCancelable;
        this.mContentView = builder.mView;
    }

    /**
     * Returns the container that holds the custom content view; it stays null until onCreate has
     * inflated the layout.
     */
    public View getContentView(){
        return mPrarentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //允许窗口外的触摸事件传递到后面的窗口
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // The no-title feature has to be requested before setContentView adds content, otherwise
        // the window refuses the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_alert);
        mMsgTv = (TextView) findViewById(R.id.content_tv);
        mLeftBtn = findViewById(R.id.left_btn);
        mRightBtn = (Button) findViewById(R.id.right_btn);
        mRootView = findViewById(android.R.id.content);
        mPrarentView = (LinearLayout) findViewById(R.id.content_view);

        // A custom view takes priority: when one was supplied, the message is hidden even if
        // setMessage was also called.
        if (mContentView != null) {
            mPrarentView.addView(mContentView);
            mPrarentView.setVisibility(View.VISIBLE);
            mMsgTv.setVisibility(View.GONE);
        } else {
            mPrarentView.setVisibility(View.GONE);
            mMsgTv.setVisibility(View.VISIBLE);
            mMsgTv.setText(mMessage);
        }
        // Cancelable follows the builder flag, while closing on an outside touch is turned on
        // whatever that flag says.
        setCancelable(mCancelable);
        setCanceledOnTouchOutside(true);
        //处理左右按钮问题
        if (TextUtils.isEmpty(mLeftTxt)) {
            mLeftBtn.setVisibility(View.GONE);
            mRightBtn.setVisibility(View.VISIBLE);
            mRightBtn.setText(mRightText);
        } else {
            if (TextUtils.isEmpty(mRightText)) {
                mRightBtn.setVisibility(View.GONE);
                mLeftBtn.setVisibility(View.VISIBLE);
                ((TextView) mLeftBtn).setText(mLeftTxt);
            }else{
                mLeftBtn.setVisibility(View.VISIBLE);
                mRightBtn.setVisibility(View.VISIBLE);
                mRightBtn.setText(mRightText);
                ((TextView) mLeftBtn).setText(mLeftTxt);
            }
        }
        //设置监听事件
        mLeftBtn.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A supplied listener replaces the default dismiss, so that listener must close the dialog
        // itself if that is wanted; the left button reports BUTTON_NEGATIVE and the right one
        // BUTTON_POSITIVE.
        if (R.id.left_btn == v.getId()) {
            if (mLeftListener != null) {
                mLeftListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            }else{
                dismiss();
            }
        } else if (R.id.right_btn == v.getId()) {
            if (mRightListener != null) {
                mRightListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }else{
                dismiss();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returning true consumes the back key-down so a non-cancelable dialog stays open; other
        // keys, and cancelable dialogs, fall through to Dialog's own handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && !mCancelable) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public static class Builder {
        private Context mContext;
        private String mLeftTxt;
        private DialogInterface.OnClickListener mLeftListener;
        private String mRightText;
        private DialogInterface.OnClickListener mRightListener;
        private String mMessage;
        /**
         * Defaults to true, so a dialog stays cancelable unless setCancelable(false) is called.
         */
        private boolean mCancelable = true;
        private String mTitle;
        private View mView;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setContentView(View contentView) {
            this.mView = contentView;
            return this;
        }

        public Builder setMessage(String msg) {
            this.mMessage = msg;
            return this;
        }

        /**
         * The resource-id overloads resolve their text through the builder's Context, so that
         * context must be non-null.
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

        public Builder setNegativeButton(String leftTxt, DialogInterface.OnClickListener listener) {
            this.mLeftTxt = leftTxt;
            this.mLeftListener = listener;
            return this;
        }

        public Builder setPositiveButton(String rightTxt, DialogInterface.OnClickListener listener) {
            this.mRightListener = listener;
            this.mRightText = rightTxt;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public Builder setNegativeButton(int txtId, final DialogInterface.OnClickListener listener) {
            return setNegativeButton(mContext.getString(txtId), listener);
        }

        public Builder setPositiveButton(int txtId, final DialogInterface.OnClickListener listener) {
            return setPositiveButton(mContext.getString(txtId), listener);
        }

        /**
         * Throws when both button texts are null or empty, so any built dialog has at least one
         * labelled button; one of the two is enough.
         */
        public ComnmAlertDialog build() {
            if (TextUtils.isEmpty(mRightText)
                    && TextUtils.isEmpty(mLeftTxt)) {
                throw new IllegalArgumentException("Neither positive and negative button should be empty!");
            }
            return new ComnmAlertDialog(this);
        }
    }
}
