/*
 * Offers camera, photo and cancel buttons in a bottom sheet inflated from the image selection
 * layout, and reports each choice to a listener that may be absent. A button press calls the
 * matching listener method, then dismiss. The dismiss override notifies onPopWindowDismiss once
 * the sheet has closed. Tapping the parent background skips the choice callback and gives only
 * that dismiss notice.
 */
package com.velnono.mobile.view;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.velnono.mobile.R;

public class SelectImagPopupWindow extends BottomSheetDialog implements View.OnClickListener {
    private Context mContext;
    private View mContentView;
    /**
     * Null until set through the setter; each call site checks it first, so the sheet works
     * without one.
     */
    SelectImagWindowListener onSelectImagWindowListener;

    public SelectImagPopupWindow(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        // The content view must exist before initViews searches it, hence this order.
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
        this.mContentView = LayoutInflater.from(this.mContext).inflate(R.layout.image_selection_new_popupwindows, null);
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
                    onSelectImagWindowListener.onCamerClick(this);
                }
                this.dismiss();
                break;

            case R.id.item_popupwindows_photo:
                if (onSelectImagWindowListener != null) {
                    // The choice callback runs before dismiss, so onPicClick comes before
                    // onPopWindowDismiss for the same press.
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

    public SelectImagWindowListener getOnSelectImagWindowListener() {
        return this.onSelectImagWindowListener;
    }

    public void setOnSelectImagWindowListener(SelectImagWindowListener onSelectImagWindowListener) {
        this.onSelectImagWindowListener = onSelectImagWindowListener;
    }

    @Override
    public void dismiss() {
        // Closing first means the dismiss callback sees the sheet already gone; this runs for the
        // parent tap as well as for the buttons.
        super.dismiss();
        if (this.onSelectImagWindowListener != null) {
            this.onSelectImagWindowListener.onPopWindowDismiss(this);
        }
    }

    /**
     * Every callback passes the sheet itself, letting a shared listener tell instances apart.
     */
    public interface SelectImagWindowListener {
        public void onCamerClick(SelectImagPopupWindow popupWindow);

        public void onCancelClick(SelectImagPopupWindow popupWindow);

        public void onPicClick(SelectImagPopupWindow popupWindow);

        public void onPopWindowDismiss(SelectImagPopupWindow popupWindow);
    }

}
