/*
 * Draws the adapter's rows straight onto its own canvas rather than as child views: onDraw asks
 * the adapter for each row near mCurrentItem, lays it out at the row height and paints it shifted
 * by mOffset. Touch moves and Scroller steps both feed scrollByPixels, which turns mOffset into
 * changes of mCurrentItem. When a fling or drag ends, justify scrolls the leftover offset to zero,
 * and mJustifying tells mScrollStep whether the scroll that ended was a fling or that settling
 * move. onMeasure takes the row height from the first item, so every row is drawn that tall.
 */
package com.velnono.mobile.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.velnono.mobile.view.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: the adapter's rows on a wheel, the current one in the middle between two lines.
 * Dragging or flinging turns it; when it stops, the row nearest the middle becomes current.
 */
public class WheelView extends View {
    private static final int JUSTIFY_DURATION = 200;
    private WheelViewAdapter mAdapter;
    /**
     * Number of rows the view is tall; onMeasure asks for mItemHeight times this.
     */
    private int mVisibleItems = 5;
    private int mCurrentItem;
    /**
     * Zero before measuring or without items; drawing and touch then do nothing.
     */
    private int mItemHeight;
    /**
     * How far the rows are moved down from their rest place, in pixels; at most half a row.
     */
    private int mOffset;
    /**
     * Row views reused per slot around the middle and passed back to the adapter as convertView.
     */
    private final List<View> mItemViews = new ArrayList<>();
    private final Paint mLinePaint = new Paint();
    private final Scroller mScroller;
    /**
     * Scroller positions count from 0, so the last one is kept to turn them into per-frame deltas.
     */
    private int mLastScrollerY;
    /**
     * Set while the settling scroll runs, so its end zeroes the offset instead of starting another
     * justify.
     */
    private boolean mJustifying;
    private VelocityTracker mVelocityTracker;
    private float mLastY;
    private final int mMinFlingVelocity;

    private final Runnable mScrollStep = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                int y = mScroller.getCurrY();
                scrollByPixels(y - mLastScrollerY);
                mLastScrollerY = y;
                postOnAnimation(this);
            } else if (!mJustifying && mOffset != 0) {
                justify();
            } else {
                mJustifying = false;
                // Clears any pixel left over from the settle, so the current row sits exactly
                // centred.
                mOffset = 0;
                invalidate();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mMinFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        mLinePaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        mAdapter = adapter;
        mItemViews.clear();
        mItemHeight = 0;
        // Clears the cached row height and returns to the first row; requestLayout makes onMeasure
        // find the new height.
        setCurrentItem(0);
        requestLayout();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        stopScrolling();
        int count = itemsCount();
        // Clamped: with 10 items, 15 selects item 9 and -3 selects item 0.
        mCurrentItem = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        mOffset = 0;
        invalidate();
    }

    private int itemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // When no width is given, the first item's natural width is used.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED && itemsCount() > 0) {
            View sample = mAdapter.getItem(0, null, null);
            sample.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            width = sample.getMeasuredWidth();
        }
        mItemHeight = 0;
        if (itemsCount() > 0) {
            View sample = mAdapter.getItem(0, null, null);
            sample.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mItemHeight = sample.getMeasuredHeight();
        }
        // resolveSize honours an exact or at-most height from the parent; 5 rows of 40 px ask for
        // 200.
        setMeasuredDimension(width, resolveSize(mItemHeight * mVisibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemsCount();
        if (count == 0 || mItemHeight == 0) {
            return;
        }
        int width = getWidth();
        // Top of the middle row: a view 200 tall with 40 px rows gives 80.
        int centerTop = (getHeight() - mItemHeight) / 2;
        // One row beyond the visible half on each side, so rows sliding in at the edges are drawn
        // while offset; with 5 visible, i runs from -3 to 3.
        int half = mVisibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            int slot = i + half;
            // Grows the cache list up to the slot so that set works; the adapter gets null for
            // slots not yet filled.
            while (mItemViews.size() <= slot) {
                mItemViews.add(null);
            }
            View view = mAdapter.getItem(index, mItemViews.get(slot), null);
            mItemViews.set(slot, view);
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mItemHeight, MeasureSpec.EXACTLY));
            view.layout(0, 0, width, mItemHeight);
            canvas.save();
            // Places the row i rows from the middle, plus the drag offset.
            canvas.translate(0, centerTop + i * mItemHeight + mOffset);
            view.draw(canvas);
            canvas.restore();
        }
        canvas.drawLine(0, centerTop, width, centerTop, mLinePaint);
        canvas.drawLine(0, centerTop + mItemHeight, width, centerTop + mItemHeight, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0 || mItemHeight == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScrolling();
                mLastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the whole-pixel part is applied and added to mLastY, so fractions carry
                // over to the next move.
                int dy = (int) (event.getY() - mLastY);
                if (dy != 0) {
                    scrollByPixels(dy);
                    mLastY += dy;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    mLastScrollerY = 0;
                    // A fling in y only, starting from 0 with a huge range; mScrollStep passes
                    // each step's change to scrollByPixels, which stops at the ends.
                    mScroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    postOnAnimation(mScrollStep);
                } else {
                    // A slow release just settles the nearest row.
                    justify();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Moves the rows down by dy pixels (up when negative); a row that passes the middle by more
     * than half its height makes the next one current. The first and last rows stop at the middle.
     */
    private void scrollByPixels(int dy) {
        int count = itemsCount();
        mOffset += dy;
        // Past half a row down, the row above becomes current and the offset drops by one row: at
        // height 40, offset 25 becomes -15.
        while (mOffset > mItemHeight / 2 && mCurrentItem > 0) {
            mCurrentItem--;
            mOffset -= mItemHeight;
        }
        while (mOffset < -mItemHeight / 2 && mCurrentItem < count - 1) {
            mCurrentItem++;
            mOffset += mItemHeight;
        }
        // At the first or last row the loops stop, so the offset is capped at half a row either
        // way and the wheel can't pass the ends.
        mOffset = Math.max(-mItemHeight / 2, Math.min(mItemHeight / 2, mOffset));
        invalidate();
    }

    /**
     * Slides the current row back into the middle.
     */
    private void justify() {
        mJustifying = true;
        mLastScrollerY = 0;
        // Scrolls from 0 by -mOffset, so the deltas reaching scrollByPixels bring the offset back
        // to 0.
        mScroller.startScroll(0, 0, 0, -mOffset, JUSTIFY_DURATION);
        removeCallbacks(mScrollStep);
        postOnAnimation(mScrollStep);
    }

    private void stopScrolling() {
        mScroller.forceFinished(true);
        removeCallbacks(mScrollStep);
        mJustifying = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScrolling();
        // Drops any part-way offset, so the wheel shows the current row centred when it returns.
        mOffset = 0;
        super.onDetachedFromWindow();
    }
}
