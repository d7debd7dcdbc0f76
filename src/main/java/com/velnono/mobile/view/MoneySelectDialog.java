/*
 * Pops up a full-width wheel of nine fixed money ranges and reports the chosen one. The
 * constructor fills mSexList, inflates the layout, sizes the window and sets up the wheel. The
 * wheel's adapter reads its count and text from that same list, so a wheel index is always a list
 * index. The wheel starts at the entry whose key matches the given item. The complete button hands
 * the current entry to the listener and dismisses, while the close button or a touch outside only
 * dismisses.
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

public class MoneySelectDialog extends PopupWindow implements View.OnClickListener {
    /**
     * Fixed range entries; their order here is their order on the wheel.
     */
    private List<WheelBean> mSexList = new ArrayList<WheelBean>();
    private Context mContext;
    WheelView mWheelView;
    Button mCloseView;
    Button mCompleteView;
    private View mContentView;
    private SelectedListtener mSexSelectListener;
    /**
     * Entry to preselect; it may be null, which starts the wheel at index 0.
     */
    WheelBean mSelectedItem;


    public MoneySelectDialog(Context context, SelectedListtener l, WheelBean sItem) {
        mContext = context;
        mSexSelectListener = l;
        mSelectedItem = sItem;
        initData();
        initPopupWindow();
    }

    private void initData() {
        // The first range has null as its second argument and the last has null as its third, so
        // those ends are left open.
        mSexList.add(new WheelBean("1千元以下", null, "1000"));
        mSexList.add(new WheelBean("1千元~3千元", "1000", "3000"));
        mSexList.add(new WheelBean("3千元~5千元", "3000", "5000"));
        mSexList.add(new WheelBean("5千元~1万元", "5000", "10000"));
        mSexList.add(new WheelBean("1万元~2万元", "10000", "20000"));
        mSexList.add(new WheelBean("2万元~5万元", "20000", "50000"));
        mSexList.add(new WheelBean("5万元~8万元", "50000", "80000"));
        mSexList.add(new WheelBean("8万元~10万元", "80000", "100000"));
        mSexList.add(new WheelBean("10万元以上", "100000", null));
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
        // Width is the full display width in pixels; height comes from a dimension resource.
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.selected_sex_height);
        setWidth(width);
        setHeight(height);
        // A drawable wrapping no bitmap gives the window a background that draws nothing.
        setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_OUTSIDE is consumed and dismisses; every other event returns false
                // and is dispatched normally.
                final boolean result;
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    result = true;
                } else {
                    result = false;
                }
                return result;
            }
        });

        initWheelView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_complete:
                // The wheel index maps straight into mSexList because the adapter is built on that
                // list.
                WheelBean sexSelected = mSexList.get(mWheelView.getCurrentItem());
                mSexSelectListener.onSelect(sexSelected);
                dismiss();
                break;
        }
    }

    private void initWheelView() {
        mWheelView.setVisibleItems(2);
        mWheelView.setViewAdapter(new SexAdapter(mContext));
        mWheelView.setCurrentItem(getCurrentSelectedIndex());
    }

    private int getCurrentSelectedIndex() {
        // Returns the index of the first entry whose key equals mSelectedItem's key. It returns 0
        // when U.notNull rejects mSelectedItem or no key matches; a selected item keyed like the
        // third entry gives 2.
        int result = 0;
        if (U.notNull(mSelectedItem)) {
            for (int i = 0; i < mSexList.size(); i++) {
                WheelBean item = mSexList.get(i);
                if (item.key.equals(mSelectedItem.key)) {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    private class SexAdapter extends AbstractWheelTextAdapter {
        protected SexAdapter(Context context) {
            super(context);
        }

        @Override
        protected CharSequence getItemText(int index) {
            WheelBean wheelBean = mSexList.get(index);
            return wheelBean.key;
        }

        @Override
        public int getItemsCount() {
            return mSexList.size();
        }
    }

}
