/*
 * Presents a full-width popup with a wheel of seven fixed ranges and returns the chosen WheelBean
 * to a SelectedListtener. The constructor fills mSexList before building the window, because the
 * adapter and the initial-position lookup both read that list. The wheel starts on the entry whose
 * key matches the item passed in. The complete button reports the entry under the wheel, and close
 * or an outside touch just dismisses.
 */
package com.velnono.mobile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.velnono.mobile.R;
import com.velnono.mobile.model.WheelBean;
import com.velnono.mobile.view.widget.SelectedListtener;
import com.velnono.mobile.view.widget.WheelView;
import com.velnono.mobile.view.widget.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

import wrishband.rio.core.U;

public class TimeSelectDialog extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    Button mCloseView;
    Button mCompleteView;
    WheelView mWheelView;
    private View mContentView;
    /**
     * Kept in a fixed order, and wheel positions index straight into it, so position 0 is the
     * first entry added in initData.
     */
    private List<WheelBean> mSexList = new ArrayList<>();
    private SelectedListtener mSexSelectListener;
    /**
     * May be null, and then the wheel starts at position 0.
     */
    WheelBean mSelectedItem;

    public TimeSelectDialog(Context context, SelectedListtener l, WheelBean selectedItem) {
        this.mContext = context;
        this.mSexSelectListener = l;
        this.mSelectedItem = selectedItem;
        initData();
        initPopupWindow();
    }

    private void initData() {
        mSexList.add(new WheelBean("3～6个月", "3","6"));
        mSexList.add(new WheelBean("6～12个月", "6","12"));
        mSexList.add(new WheelBean("1～2年", "12","24"));
        mSexList.add(new WheelBean("2～3年", "24","36"));
        mSexList.add(new WheelBean("3～5年", "36","60"));
        mSexList.add(new WheelBean("5～10年", "60","120"));
        // The last range passes null as its third argument, unlike the six before it.
        mSexList.add(new WheelBean("10年以上", "120",null));
    }

    private void initPopupWindow() {
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.borrow_dialog_layout, null);
        mCloseView = (Button) mContentView.findViewById(R.id.btn_close);
        mCompleteView = (Button) mContentView.findViewById(R.id.btn_complete);
        mCloseView.setOnClickListener(this);
        mWheelView = (WheelView) mContentView.findViewById(R.id.wheel_wv);
        mCompleteView.setOnClickListener(this);
        setContentView(mContentView);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        // The width is the full display width in pixels, and the height comes from the
        // selected_sex_height dimension resource.
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.selected_sex_height);
        setWidth(width);
        setHeight(height);
        // An empty but non-null background is what PopupWindow needs on older Android versions to
        // react to outside touches and back presses.
        setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the window is consumed and closes it. All other touches pass
                // through to the content.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        initWheelView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_complete:
                // The listener is called without a null check, so the constructor's listener must
                // not be null.
                WheelBean sexSelected = mSexList.get(mWheelView.getCurrentItem());
                mSexSelectListener.onSelect(sexSelected);
                dismiss();
                break;
            default:
                break;
        }
    }

    private void initWheelView() {
        // Two entries are visible at a time.
        mWheelView.setVisibleItems(2);
        mWheelView.setViewAdapter(new SexAdapter(mContext));
        mWheelView.setCurrentItem(getCurrentSelectedIndex());
    }

    /**
     * Matches by key with equals, so a different object with the same key still matches. A
     * selected item whose key equals the fifth entry's key gives 4, and no match gives 0.
     */
    private int getCurrentSelectedIndex() {
        if (U.notNull(mSelectedItem)) {
            for (int index = 0; index < mSexList.size(); ++index) {
                WheelBean s = mSexList.get(index);
                if (s.key.equals(mSelectedItem.key)) {
                    return index;
                }
            }
        }
        return 0;
    }

    private class SexAdapter extends AbstractWheelTextAdapter {
        protected SexAdapter(Context context) {
            super(context);
        }

        @Override
        protected CharSequence getItemText(int index) {
            // The wheel shows each entry's key, the same field getCurrentSelectedIndex matches on.
            return mSexList.get(index).key;
        }

        @Override
        public int getItemsCount() {
            return mSexList.size();
        }
    }


}
