/*
 * Shows a full-width bottom picker with three wheels (year, month, day) for choosing a birthday,
 * and reports the choice to a SelectedListtener. The constructor runs initData first, building the
 * three option lists and the preselected strings; initPopupWindow then inflates the layout and
 * calls initWheelView, which needs that data to bind adapters and set the starting positions. The
 * lists are shared by the wheel adapters, the index lookups and the completion handler. Pressing
 * complete turns each wheel's current index back into a zero-padded string and passes the three
 * strings to the listener.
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
import com.velnono.mobile.view.widget.SelectedListtener;
import com.velnono.mobile.view.widget.WheelView;
import com.velnono.mobile.view.widget.adapters.AbstractWheelTextAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import wrishband.rio.core.U;

public class BirthdaySelectPopupWindow extends PopupWindow implements View.OnClickListener{
    private Context  mContext;
    Button mCloseView;
    Button  mCompleteView;
  WheelView mYeahWheelView;
  WheelView mMonthWheelView;
  WheelView mDayWheelView;
    /**
     * Each entry's key is the label shown on the wheel (number plus unit character) and its value
     * is the bare zero-padded number; a wheel position is the same index into its list.
     */
    private List<BirthDayBean> yeahist = new ArrayList<>();
    private List<BirthDayBean> monthList = new ArrayList<>();
    private List<BirthDayBean> dayList = new ArrayList<>();
    /**
     * Preselected parts, filled by initData before the wheels exist and read only by the index
     * lookups.
     */
    String  mSelectedYearBirthday;
    String   mSelectedMonthBirthday;
    String   mSelectedDayBirthday;

  private    SelectedListtener    mSexSelectListener;
    private  View     mContentView;
    /**
     * The order matters: initPopupWindow ends in initWheelView, which reads the lists and selected
     * strings that initData builds.
     */
    public BirthdaySelectPopupWindow(Context context,SelectedListtener  listener,String    birthgday){
        mContext=context;
        mSexSelectListener=listener;
        initData(birthgday);
        initPopupWindow();
    }



    /**
     * The day list always holds 1 to 31, whatever month is chosen, and the year list runs from
     * 1917 up to and including the current year.
     */
    private void  initData(String  birthDay){
        Calendar mCalendar;    //用来装日期的
        int mYear;
        int mMonth;
        int   mDay;
        mCalendar = Calendar.getInstance();
        mYear = mCalendar.get(Calendar.YEAR); //获取当前年份
        mMonth = mCalendar.get(Calendar.MONTH) + 1;//获取当前月份
        mDay = mCalendar.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码
        for (int i = 1917; i <= mYear; i++) {
            String newString =  dataLong(i);
            BirthDayBean map=    new BirthDayBean(newString + "年", String.valueOf(newString));
            yeahist.add(map);
        }
        for (int i = 1; i <= 12; i++) {
            String newString = dataLong(i);
            BirthDayBean map=    new BirthDayBean(newString + "月", String.valueOf(newString));
            monthList.add(map);
        }
        for (int i = 1; i <= 31; i++) {
            String newString =  dataLong(i);
            BirthDayBean map=    new BirthDayBean(newString + "日", String.valueOf(newString));
            dayList.add(map);
        }
        // The argument must be non-null or split throws; "1990-05-12" gives three parts and
        // preselects them, while anything that splits into two or fewer parts falls back to
        // today's date.
        String[]    string=    birthDay.split("-");
        if(U.notNull(string)&&string.length>2){
            mSelectedYearBirthday=string[0];
            mSelectedMonthBirthday=string[1];
            mSelectedDayBirthday=string[2];
        }else {
            // The fallback parts are not zero-padded (for example "5" for May), unlike the list
            // values.
            mSelectedYearBirthday=String.valueOf(mYear);
            mSelectedMonthBirthday=String.valueOf(mMonth);
            mSelectedDayBirthday=String.valueOf(mDay);

        }

    }

    /**
     * Pads one-digit numbers to two characters: 7 gives "07", 12 stays "12".
     */
    public String dataLong(int number) {
        return number >= 10 ? String.valueOf(number) : "0" + number;
    }




    /**
     * A plain holder pairing a display label with the value handed back on selection.
     */
    public   static    class   BirthDayBean  implements Serializable {
        public  String  key;
        public  String value;

        public   BirthDayBean(String key,String  value){
            this.key=key;
            this.value=value;
        }
    }

    private  void   initPopupWindow(){
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.birthday_layout, null);
        mCloseView=(Button) mContentView.findViewById(R.id.btn_close);
        mCompleteView=(Button) mContentView.findViewById(R.id.btn_complete);
        mCloseView.setOnClickListener(this);
        mYeahWheelView=(WheelView) mContentView.findViewById(R.id.yearh_wv);
        mMonthWheelView=(WheelView) mContentView.findViewById(R.id.month_wv);
        mDayWheelView=(WheelView) mContentView.findViewById(R.id.day_wv);
        mCompleteView.setOnClickListener(this);
        setContentView(mContentView);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        // The height comes from a dimension resource; the width is the full screen width read just
        // above.
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.selected_birthday_height);
        setWidth(width);
        setHeight(height);
        // Gives the window a background drawable (an empty one, built from a null bitmap) instead
        // of none, alongside the outside-touch settings below.
        setBackgroundDrawable(new BitmapDrawable(mContext.getResources(),(Bitmap)null));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // An ACTION_OUTSIDE touch dismisses the popup and is consumed; every other event returns
        // false and goes on to normal dispatch.
        setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction()== MotionEvent.ACTION_OUTSIDE) {
                            BirthdaySelectPopupWindow.this.dismiss();
                            return true;
                        }
                        return false;
                    }
                }
        );
        // Runs last because it needs the wheel views found above.
        initWheelView();
    }




    /**
     * Close only dismisses; complete reports the selection first and then dismisses, so the
     * listener sees the values before the window goes away.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.btn_close:
                dismiss();
                break ;
            case R.id.btn_complete:
                // Current wheel positions index straight into the matching lists, so each wheel's
                // item count must equal its list size, which BirthDayAdapter.getItemsCount keeps.
                String  yearSelected=   yeahist.get(mYeahWheelView.getCurrentItem()).value;
                String  monthSelected=monthList.get(mMonthWheelView.getCurrentItem()).value;
                String  daySelected=dayList.get(mDayWheelView.getCurrentItem()).value;
                mSexSelectListener.onBirthDaySelect(yearSelected,monthSelected,daySelected);
                dismiss();
                break   ;
            default:break;
        }

    }




    /**
     * Each wheel shows three rows; the adapter type (0 year, 1 month, 2 day) picks which list it
     * reads.
     */
    private   void    initWheelView(){
        mYeahWheelView.setVisibleItems(3);
        mMonthWheelView.setVisibleItems(3);
        mDayWheelView.setVisibleItems(3);
        mYeahWheelView.setViewAdapter(new BirthDayAdapter(mContext,0));
        mMonthWheelView.setViewAdapter(new BirthDayAdapter(mContext,1));
        mDayWheelView.setViewAdapter(new BirthDayAdapter(mContext,2));
        mYeahWheelView.setCurrentItem(getCurrentYearSelectedIndex());
        mMonthWheelView.setCurrentItem(getCurrentMonthSelectedIndex());
        mDayWheelView.setCurrentItem(getCurrentDaySelectedIndex());


    }

    /**
     * Linear scan for the entry matching the preselected year, returning 0 (the first entry, 1917)
     * when the check on the string fails or nothing matches; the list starts at 1917, so 1990 sits
     * at index 73.
     */
    private  int  getCurrentYearSelectedIndex(){
        int   index=0;
        if(U.notNull(mSelectedYearBirthday)){
            for(int i=0;i<yeahist.size();i++){
                String   value=yeahist.get(i).value;
                if(U.toInt(value)==U.toInt(mSelectedYearBirthday)){
                    index=i;
                    break  ;
                }
            }
        }
        return index;
    }

    /**
     * Same scan over the month list; a match for month 5 gives index 4 because the list starts at
     * 1.
     */
    private  int  getCurrentMonthSelectedIndex(){
        int   index=0;
        if(U.notNull(mSelectedMonthBirthday)){
            for(int i=0;i<monthList.size();i++){
                String   value=monthList.get(i).value;
                if(U.toInt(value)==U.toInt(mSelectedMonthBirthday)){
                    index=i;
                    break  ;
                }
            }
        }
        return index;
    }

    /**
     * Same scan over the day list, with index 0 meaning day 1 when nothing matches.
     */
    private  int  getCurrentDaySelectedIndex(){
        int   index=0;
        if(U.notNull(mSelectedDayBirthday)){
            for(int i=0;i<dayList.size();i++){
                String   value=dayList.get(i).value;
                if(U.toInt(value)==U.toInt(mSelectedDayBirthday)){
                    index=i;
                    break  ;
                }
            }
        }
        return index;
    }



    /**
     * One adapter class serves all three wheels, choosing a list by type.
     */
    private class BirthDayAdapter    extends AbstractWheelTextAdapter {
        private    int   type;
        protected BirthDayAdapter(Context context,int  type) {
            super(context);
            this.type=type;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Returns the key, the label with its unit character, never the bare value.
            return   type==0?yeahist.get(index).key:type==1?monthList.get(index).key:dayList.get(index).key;
        }

        @Override
        public void setTextColor(int textColor) {
            // Ignores the requested color and always applies the gray color resource.
            super.setTextColor(ContextCompat.getColor(mContext,R.color.bg_item_coupon_gray));
        }

        @Override
        public int getItemsCount() {
            return  type==0?yeahist.size():type==1?monthList.size():dayList.size();
        }
    }


}
