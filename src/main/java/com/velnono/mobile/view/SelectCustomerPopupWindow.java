/*
 * Shows a bottom sheet with three buttons over a tappable background and forwards the choice to an
 * optional listener. Each button first calls its own listener method and then dismisses. The
 * dismiss override reports onPopWindowDismiss after the sheet is closed, so a button press gives
 * two callbacks in that order. A tap on the parent background gives only the dismiss callback.
 */
package com.velnono.mobile.view;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.velnono.mobile.R;

public class SelectCustomerPopupWindow extends BottomSheetDialog implements View.OnClickListener {
    private Context mContext;
    private View mContentView;
    /**
     * Optional; it stays null until setOnSelectImagWindowListener is called, and every use checks
     * it for null.
     */
    SelectCustomerWindowListener onSelectImagWindowListener;

    public SelectCustomerPopupWindow(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        // initViews needs mContentView, which initPopViews inflates and sets first.
        initPopViews();
        initViews();
    }

    private void initViews() {
        Button itemPopupwindowsCamera = ((Button) this.mContentView.findViewById(R.id.item_popupwindows_camera));
        Button itemPopupwindowsPhoto = ((Button) this.mContentView.findViewById(R.id.item_popupwindows_photo));
        Button itemPopupwindowsCancel = ((Button) this.mContentView.findViewById(R.id.item_popupwindows_cancel));
        RelativeLayout bgParent = (RelativeLayout) this.mContentView.findViewById(R.id.parent);
        bgParent.setOnClickListener(this);
        itemPopupwindowsCamera.setOnClickListener(this);
        itemPopupwindowsPhoto.setOnClickListener(this);
        itemPopupwindowsCancel.setOnClickListener(this);
    }

    private void initPopViews() {
        this.mContentView = LayoutInflater.from(this.mContext).inflate(R.layout.customer_selection_new_popupwindows, null);
        this.setContentView(this.mContentView);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.parent:
                this.dismiss();
                break;
            case R.id.item_popupwindows_camera:
                if (onSelectImagWindowListener != null) {
                    // The choice is reported while the sheet is still showing; dismiss follows.
                    onSelectImagWindowListener.onCamerClick(this);
                }
                this.dismiss();
                break;

            case R.id.item_popupwindows_photo:
                if (onSelectImagWindowListener != null) {
                    onSelectImagWindowListener.onPicClick(this);
                }
                this.dismiss();
                break;
            case R.id.item_popupwindows_cancel:
                if (onSelectImagWindowListener != null) {
                    onSelectImagWindowListener.onCancelClick(this);
                }
                this.dismiss();
                break;
            default:
                break;

        }
    }

    public SelectCustomerWindowListener getOnSelectImagWindowListener() {
        return onSelectImagWindowListener;
    }

    public void setOnSelectImagWindowListener(SelectCustomerWindowListener onSelectImagWindowListener) {
        this.onSelectImagWindowListener = onSelectImagWindowListener;
    }

    @Override
    public void dismiss() {
        // The listener is told only after super.dismiss, and on every call that reaches this
        // override, not just on button presses.
        super.dismiss();
        if (onSelectImagWindowListener != null) {
            onSelectImagWindowListener.onPopWindowDismiss(this);
        }
    }

    public interface SelectCustomerWindowListener {
        /**
         * Each method receives the sheet that raised it, so one listener can serve several sheets.
         */
        public void onCamerClick(SelectCustomerPopupWindow popupWindow);

        public void onCancelClick(SelectCustomerPopupWindow popupWindow);

        public void onPicClick(SelectCustomerPopupWindow popupWindow);

        public void onPopWindowDismiss(SelectCustomerPopupWindow popupWindow);
    }

}
