/*
 * A ViewPager whose swiping can be switched off with setPermitScroll. While swiping is off, each
 * touch event is shifted so its x stays at the last down position, and the pager sees no
 * horizontal motion.
 */
package com.velnono.mobile.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PermitScrollViewPager extends ViewPager {
    private float mDownX = 0.0f;
    private boolean mPermitScroll = true;

    public PermitScrollViewPager(Context context) {
        super(context);
    }

    public PermitScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mPermitScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        // Masking with 255 gives the action; 0 is ACTION_DOWN, the only event that records mDownX.
        if ((ev.getAction() & 255) == 0) {
            this.mDownX = ev.getX();
        }
        // A down at x=100 and a move at x=160 give an offset of -60, which puts the move back at
        // 100.
        ev.offsetLocation(this.mDownX - ev.getX(), 0.0f);
        return super.onInterceptTouchEvent(ev);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        if (mPermitScroll) {
            return super.onTouchEvent(ev);
        }
        // Relies on the mDownX that onInterceptTouchEvent recorded; it is not updated here.
        ev.offsetLocation(this.mDownX - ev.getX(), 0.0f);
        return super.onTouchEvent(ev);
    }

    public void setPermitScroll(boolean permit) {
        this.mPermitScroll = permit;
    }
}
