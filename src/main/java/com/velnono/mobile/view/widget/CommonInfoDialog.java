/*
 * A dialog that is only made through its Builder. The Builder collects the title, plain or spanned
 * message, button texts, listener and cancelable flag, and its build refuses when both button
 * texts are empty. The private constructor copies these values. onCreate then sets up the views
 * and initData picks either a two-button row or a single button. Clicks go to OnClickBtnListener:
 * the buttons dismiss after their callback, while a tap on the message does not.
 */
package com.velnono.mobile.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.velnono.mobile.R;

import wrishband.rio.core.U;

public class CommonInfoDialog extends Dialog implements View.OnClickListener {
    private TextView titleView;
    private TextView infoView;
    private Button leftButton;
    private Button rightButton;

    private String title;
    private String info;
    private String leftBtnText;
    private String rightBtnText;
    private OnClickBtnListener listener;
    private boolean cancelable;

    private Context context;
    private Spannable infoSpanned;
    private View single_layout;
    private View double_layout;
    private TextView single_btn;

    /**
     * Only the Builder constructor uses this, to apply the theme before its fields are copied.
     */
    private CommonInfoDialog(Context context) {
        super(context, R.style.CommonAlertDialogTheme);
    }

    private CommonInfoDialog(Builder builder) {
        this(builder.mContext);
        this.context = builder.mContext;
        this.leftBtnText = builder.mLeftTxt;
        this.info = builder.mMessage;
        this.infoSpanned = builder.mMessageSpan;
        this.title = builder.mTitle;
        this.rightBtnText = builder.mRightText;
        this.listener = builder.onClickBtnListener;
        this.cancelable = builder.mCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate and setContentView, because
        // requestWindowFeature throws once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_startup_layout);

        titleView = (TextView) findViewById(R.id.tv_title);
        infoView = (TextView) findViewById(R.id.tv_info);
        infoView.setMovementMethod(ScrollingMovementMethod.getInstance());
        infoView.setOnClickListener(this);
        leftButton = (Button) findViewById(R.id.btn_left);
        leftButton.setOnClickListener(this);
        rightButton = (Button) findViewById(R.id.btn_right);
        rightButton.setOnClickListener(this);
        double_layout = findViewById(R.id.double_layout);
        single_btn = (TextView) findViewById(R.id.single_btn);
        single_btn.setOnClickListener(this);
        single_layout = findViewById(R.id.single_layout);
        // Passing the same flag to both calls means back and an outside touch are enabled or
        // disabled together.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        initData();

    }


    @Override
    public void onClick(View view) {
        // With no listener set, every click returns here, so even the buttons leave the dialog
        // open.
        if(view==null || listener == null)
            return;
        if(view.getId() == R.id.btn_left) {
            listener.onLeftClick();
            dismiss();
        }else if (view.getId() == R.id.btn_right) {
            listener.onRightClick();
            dismiss();
        }else if (view.getId() == R.id.tv_info){
            listener.onInfoClick();
        }else if (view.getId() == R.id.single_btn){
            // The single button reports the callback for whichever text filled it. With only
            // setRightText("OK"), it calls onRightClick.
            if (U.notNull(leftBtnText))
                listener.onLeftClick();
            else if (U.notNull(rightBtnText))
                listener.onRightClick();
            dismiss();
        }

    }

    private void initData(){
        titleView.setText(title);
        // A spanned message takes precedence over a plain one
        infoView.setText(infoSpanned != null ? infoSpanned : info);
        // This replaces the scrolling method set in onCreate, so links in a spanned message
        // respond to taps.
        infoView.setMovementMethod(LinkMovementMethod.getInstance());
            // Both texts passing U.notNull show the two-button row. Otherwise the one present text
            // goes on the single button.
            if (U.notNull(leftBtnText) && U.notNull(rightBtnText)){
                leftButton.setText(leftBtnText);
                rightButton.setText(rightBtnText);
                single_layout.setVisibility(View.GONE);
                double_layout.setVisibility(View.VISIBLE);
            }else{
                if (U.notNull(leftBtnText))
                    single_btn.setText(leftBtnText);
                else if (U.notNull(rightBtnText))
                    single_btn.setText(rightBtnText);
                double_layout.setVisibility(View.GONE);
                single_layout.setVisibility(View.VISIBLE);
            }
    }

    public static class Builder {
        private Context mContext;
        /**
         * Defaults to true, so unless told otherwise, back and an outside touch close the dialog.
         */
        private boolean mCancelable = true;
        private String mMessage;
        private Spannable mMessageSpan;
        private String mTitle;
        private String mLeftTxt;
        private String mRightText;
        private OnClickBtnListener onClickBtnListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setMessage(String msg) {
            mMessage = msg;
            return this;
        }

        /**
         * The int is treated as a string resource id and resolved through the Builder's context.
         */
        public Builder setMessage(int msg) {
            return setMessage(mContext.getString(msg));
        }

        public Builder setMessageWithSpan(SpannableString msg) {
            mMessageSpan = msg;
            return this;
        }

        public Builder setTitle(int resId) {
            return setTitle(mContext.getString(resId));
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setLeftTxt(String mLeftTxt) {
            this.mLeftTxt = mLeftTxt;
            return this;
        }

        public Builder setRightText(String mRightText){
            this.mRightText = mRightText;
            return this;
        }
        public Builder setOnClickBtnListener(OnClickBtnListener onClickBtnListener) {
            this.onClickBtnListener = onClickBtnListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public CommonInfoDialog build() {
            // TextUtils.isEmpty treats null and "" alike. Setting only one of the two texts is
            // enough to pass.
            if (TextUtils.isEmpty(mRightText) && TextUtils.isEmpty(mLeftTxt))
                throw new IllegalArgumentException("Neither positive and negative button should be empty!");

            return new CommonInfoDialog(this);
        }
    }

    public interface OnClickBtnListener {
        void onInfoClick();
        void onLeftClick();
        void onRightClick();
    }
}
