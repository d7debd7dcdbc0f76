/*
 * Shows a full-width picker of five wheels for year, month, day, hour and minute, and reports the
 * chosen moment as a "yyyy-MM-dd HH:mm:00" string. The constructor first runs initData, which
 * fills the five item lists and parses the incoming string into the mSelected* fields. It then
 * runs initPopupWindow, which inflates the layout and calls initWheelView, so the adapters and
 * start positions can read those lists and fields. The private BirthDayAdapter reads the outer
 * lists directly, picking one by its type code. Clicking Complete reads each wheel's position back
 * through the same lists and passes the joined string to the listener.
 */
package com.velnono.mobile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.velnono.mobile.R;
import com.velnono.mobile.view.widget.WheelView;
import com.velnono.mobile.view.widget.adapters.AbstractWheelTextAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import wrishband.rio.core.U;

public class VisitTimeSelectPopupWindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private View mContentView;
    Button mCloseView;
    Button mCompleteView;
    WheelView mYeahWheelView;
    WheelView mMonthWheelView;
    WheelView mDayWheelView;
    WheelView mHourWheelView;
    WheelView mMintueWheelView;
    /**
     * Each list holds one wheel's entries: key is the zero-padded number with its unit character,
     * as shown on the wheel, and value is the bare zero-padded number used in the result string.
     */
    private List<BirthDayBean> yeahist = new ArrayList<BirthDayBean>();
    private List<BirthDayBean> monthList = new ArrayList<BirthDayBean>();
    private List<BirthDayBean> dayList = new ArrayList<BirthDayBean>();
    private List<BirthDayBean> hourList = new ArrayList<BirthDayBean>();
    private List<BirthDayBean> minuteList = new ArrayList<BirthDayBean>();
    /**
     * These are the initial selections, parsed from the constructor string or taken from the
     * current date and time; they are read only by the index lookups when the wheels are first
     * positioned.
     */
    String mSelectedYearBirthday;
    String mSelectedMonthBirthday;
    String mSelectedDayBirthday;
    String mSelectedHourBirthday;
    String mSelectedMinuteBirthday;
    /**
     * Receives the result on Complete and is called there without a null check, so it must be set
     * whenever that button can be clicked.
     */
    private VisitTimeSelectedListtener mSexSelectListener;

    /**
     * selectedItem must not be null, since initData splits it directly; initData has to run before
     * initPopupWindow because initWheelView indexes the filled lists.
     */
    public VisitTimeSelectPopupWindow(Context context, VisitTimeSelectedListtener beforeSelect, String selectedItem) {
        this.mContext = context;
        mSexSelectListener = beforeSelect;
        initData(selectedItem);
        initPopupWindow();
    }

    //初始化数据
    private void initData(String birthDay) {
        // The current year bounds the year list, and the current date and time are the default
        // selection when the input has no space-separated time part.
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH) + 1;
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);
        // Years run from 1917 up to and including the current year, so index 0 is 1917.
        for (int i = 1917; i <= mYear; i++) {
            String newString = dataLong(i);
            BirthDayBean map = new BirthDayBean(newString + "年", String.valueOf(newString));
            yeahist.add(map);
        }

        for (int i = 1; i <= 12; i++) {
            String newString = dataLong(i);
            BirthDayBean map = new BirthDayBean(newString + "月", String.valueOf(newString));
            monthList.add(map);

        }
        for (int i = 1; i <= 31; i++) {
            String newString = dataLong(i);
            BirthDayBean map = new BirthDayBean(newString + "日", String.valueOf(newString));
            dayList.add(map);
        }

        // Hours and minutes start at 0, so their index equals the number; months and days start at
        // 1, so their index is the number minus one.
        for (int i = 0; i < 24; i++) {
            String newString = dataLong(i);
            BirthDayBean map = new BirthDayBean(newString + "时", String.valueOf(newString));
            hourList.add(map);
        }
        for (int i = 0; i < 60; i++) {
            String newString = dataLong(i);
            BirthDayBean map = new BirthDayBean(newString + "分", String.valueOf(newString));
            minuteList.add(map);
        }
        // Splitting on a single space separates the date from the time; an input without a space
        // gives a one-element array and falls through to the current-time branch.
        String[] string = birthDay.split(" "); // 系统选取yyyy-MM-dd HH:mm:ss

        if (U.notNull(string) && string.length > 1) {
            // Only the first three dash parts and the first two colon parts are used, so any
            // seconds are ignored; if either part is too short, its fields stay null and those
            // wheels start at index 0.
            String[] before = string[0].split("-");
            String[] after = string[1].split(":");
            if (U.notNull(before) && before.length > 2) {
                mSelectedYearBirthday = before[0];
                mSelectedMonthBirthday = before[1];
                mSelectedDayBirthday = before[2];
            }

            if (U.notNull(after) && after.length > 1) {

                mSelectedHourBirthday = after[0];
                mSelectedMinuteBirthday = after[1];
            }

        } else {
            // These defaults are not zero-padded (month 3 becomes "3"), unlike list values such as
            // "03".
            mSelectedYearBirthday = String.valueOf(mYear);
            mSelectedMonthBirthday = String.valueOf(mMonth);
            mSelectedDayBirthday = String.valueOf(mDay);
            mSelectedHourBirthday = String.valueOf(mHour);
            mSelectedMinuteBirthday = String.valueOf(mMinute);
        }
    }


    /**
     * Builds the window from visit_time_layout and routes both buttons to onClick.
     */
    private void initPopupWindow() {
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.visit_time_layout, null);
        mCloseView = (Button) mContentView.findViewById(R.id.btn_close);
        mCompleteView = (Button) mContentView.findViewById(R.id.btn_complete);
        mCloseView.setOnClickListener(this);
        mYeahWheelView = (WheelView) mContentView.findViewById(R.id.yearh_wv);
        mMonthWheelView = (WheelView) mContentView.findViewById(R.id.month_wv);
        mDayWheelView = (WheelView) mContentView.findViewById(R.id.day_wv);
        mHourWheelView = (WheelView) mContentView.findViewById(R.id.hour_wv);
        mMintueWheelView = (WheelView) mContentView.findViewById(R.id.minute_wv);
        mCompleteView.setOnClickListener(this);
        this.setContentView(mContentView);

        // Width is the full display width in pixels and height comes from a dimension resource, so
        // the window spans the screen horizontally.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels; //屏幕宽度
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.selected_birthday_height);  //弹窗高度

        this.setWidth(width);
        this.setHeight(height);

        //设置背景
        this.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // A touch reported outside the window dismisses it and is consumed; every other touch
        // passes through to the content.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        // Runs last because the wheel views must already have been found in the inflated layout.
        initWheelView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close: {
                this.dismiss();
            }
            break;
            case R.id.btn_complete: {
                String yeahSelected = yeahist.get(mYeahWheelView.getCurrentItem()).value;
                String monthSelected = monthList.get(mMonthWheelView.getCurrentItem()).value;
                // clear() drops the current time fields, so only the year, the zero-based month
                // and day 1 set below decide getActualMaximum.
                Calendar monthCalendar = Calendar.getInstance();
                monthCalendar.clear();
                monthCalendar.set(Integer.parseInt(yeahSelected), Integer.parseInt(monthSelected) - 1, 1);
                int maxDay = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                // The day list always has 31 entries, so the chosen day is clamped to the chosen
                // month's real length; for a non-leap February maxDay is 28, and a wheel on index
                // 30 (day 31) gives min(30, 27) = 27, value "28".
                String daySelected = dayList.get(Math.min(mDayWheelView.getCurrentItem(), maxDay - 1)).value;
                String hourSelected = hourList.get(mHourWheelView.getCurrentItem()).value;
                String minuteSelected = minuteList.get(mMintueWheelView.getCurrentItem()).value;
                // Every part comes from a zero-padded value and the seconds are fixed at 00, which
                // matches the date and time shape that initData parses.
                mSexSelectListener.onSelectItem(yeahSelected + "-" + monthSelected + "-" + daySelected + " " + hourSelected + ":" + minuteSelected + ":00");
                this.dismiss();
            }
            default:
                break;
        }
    }

    //对话框监听
    public interface VisitTimeSelectedListtener {
        /**
         * Called once per Complete click with the joined string, before the window is dismissed.
         */
        public void onSelectItem(String visitTime);

    }

    /**
     * Pairs the text a wheel shows (key) with the value placed in the result string (value).
     */
    public static class BirthDayBean implements Serializable {
        public BirthDayBean(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String key;
        public String value;

    }

    /**
     * Each wheel shows three rows; adapter type codes 0 to 4 select the year, month, day, hour and
     * minute lists, and the start positions come from the lookups below.
     */
    private void initWheelView() {

        mYeahWheelView.setVisibleItems(3);
        mMonthWheelView.setVisibleItems(3);
        mDayWheelView.setVisibleItems(3);
        mHourWheelView.setVisibleItems(3);
        mMintueWheelView.setVisibleItems(3);
        mYeahWheelView.setViewAdapter(new BirthDayAdapter(mContext, 0));
        mMonthWheelView.setViewAdapter(new BirthDayAdapter(mContext, 1));
        mDayWheelView.setViewAdapter(new BirthDayAdapter(mContext, 2));
        mHourWheelView.setViewAdapter(new BirthDayAdapter(mContext, 3));
        mMintueWheelView.setViewAdapter(new BirthDayAdapter(mContext, 4));

        mYeahWheelView.setCurrentItem(getCurrentYearSelectedIndex());
        mMonthWheelView.setCurrentItem(getCurrentMonthSelectedIndex());
        mDayWheelView.setCurrentItem(getCurrentDaySelectedIndex());
        mHourWheelView.setCurrentItem(getCurrentHourSelectedIndex());
        mMintueWheelView.setCurrentItem(getCurrentMinuteSelectedIndex());
    }


    /**
     * Zero-pads to two digits: 5 gives "05" and 12 gives "12"; numbers with three or more digits,
     * such as years, come back unchanged.
     */
    public String dataLong(int c) {
        String newString = null;
        if (c >= 10) {
            newString = String.valueOf(c);
        } else {
            newString = "0" + c;
        }
        return newString;
    }

    /**
     * Linear search for the entry whose value matches the selection, comparing both after they
     * pass through U.toInt; the result stays 0 (year 1917) when the selection is null or no entry
     * matches.
     */
    private int getCurrentYearSelectedIndex() {
        int index = 0;
        if (U.notNull(mSelectedYearBirthday)) {
            for (int i = 0; i < yeahist.size(); i++) {
                String s = yeahist.get(i).value;
                if (U.toInt(s) == U.toInt(mSelectedYearBirthday)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Same search over the month list, with index 0 (month 01) as the fallback.
     */
    private int getCurrentMonthSelectedIndex() {
        int index = 0;
        if (U.notNull(mSelectedMonthBirthday)) {
            for (int i = 0; i < monthList.size(); i++) {
                String s = monthList.get(i).value;
                if (U.toInt(s) == U.toInt(mSelectedMonthBirthday)) {
                    index = i;
                    break;
                }
            }
        }
        return index;

    }

    /**
     * Same search over all 31 days; a day beyond the month's length can be preselected here and is
     * clamped only when Complete is pressed.
     */
    private int getCurrentDaySelectedIndex() {
        int index = 0;
        if (U.notNull(mSelectedDayBirthday)) {
            for (int i = 0; i < dayList.size(); i++) {
                String s = dayList.get(i).value;
                if (U.toInt(s) == U.toInt(mSelectedDayBirthday)) {
                    index = i;
                    break;
                }
            }
        }
        return index;

    }

    /**
     * Same search over hours; here the index equals the hour, and 0 is the fallback.
     */
    private int getCurrentHourSelectedIndex() {
        int index = 0;
        if (U.notNull(mSelectedHourBirthday)) {
            for (int i = 0; i < hourList.size(); i++) {
                String s = hourList.get(i).value;
                if (U.toInt(s) == U.toInt(mSelectedHourBirthday)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Same search over minutes, with the index equal to the minute and 0 as the fallback.
     */
    private int getCurrentMinuteSelectedIndex() {
        int index = 0;
        if (U.notNull(mSelectedMinuteBirthday)) {
            for (int i = 0; i < minuteList.size(); i++) {
                String s = minuteList.get(i).value;
                if (U.toInt(s) == U.toInt(mSelectedMinuteBirthday)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }


    /**
     * Wheel adapter bound to one outer list by its type code; getItemText and getItemsCount branch
     * on the same code, so they always refer to the same list.
     */
    private class BirthDayAdapter extends AbstractWheelTextAdapter {
        private int type;

        protected BirthDayAdapter(Context context, int type) {
            super(context);
            this.type = type;
        }


        @Override
        protected CharSequence getItemText(int index) {
            if (type == 0) {
                return yeahist.get(index).key;
            } else if (type == 1) {
                return monthList.get(index).key;
            } else if (type == 2) {
                return dayList.get(index).key;
            } else if (type == 3) {
                return hourList.get(index).key;
            } else if (type == 4) {
                return minuteList.get(index).key;
            }
            // Codes outside 0 to 4 give no text, and getItemsCount gives 0 for them, so such a
            // wheel has no items to request.
            return null;
        }

        @Override
        public void setTextColor(int textColor) {
            // Ignores the passed colour and always applies bg_item_coupon_gray, so every call sets
            // the same colour.
            super.setTextColor(ContextCompat.getColor(mContext, R.color.bg_item_coupon_gray));
        }

        @Override
        public int getItemsCount() {
            if (type == 0) {
                return yeahist.size();
            } else if (type == 1) {
                return monthList.size();
            } else if (type == 2) {
                return dayList.size();
            } else if (type == 3) {
                return hourList.size();
            } else if (type == 4) {
                return minuteList.size();
            }
            return 0;
        }
    }

}
