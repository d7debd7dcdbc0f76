/*
 * Shows a centered, cancelable dialog with a message text and a RotateImageView. The constructor
 * inflates the layout, binds both views with ButterKnife, clears the window background and sets
 * the text. The dialog dismisses itself whenever its window loses focus.
 */
package com.velnono.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnono.mobile.R;
import com.velnono.mobile.utils.Utils;

public class LoadingDialog extends Dialog {

    @BindView(R.id.text)
    public TextView loadingDialogFlOne;
    @BindView(R.id.icon)
    public RotateImageView rotateImageView;
    private Context mContext;

    public LoadingDialog(Context context, String strMessage) {
        this(context, R.style.CommonAlertDialogStyle, strMessage);
    }


    public LoadingDialog(Context context, int theme, String strMessage) {
        super(context, theme);
        this.mContext = context;
        setContentView(R.layout.loading_dialog);
        // Binding must come after setContentView, since the views are looked up in the dialog's
        // content.
        ButterKnife.bind(this);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // A message that Utils.notNull rejects falls back to a fixed default text.
        if (Utils.notNull(strMessage)) {
            loadingDialogFlOne.setText(strMessage);
        } else {
            loadingDialogFlOne.setText("数据加载中");
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            dismiss();
        }

    }
}
