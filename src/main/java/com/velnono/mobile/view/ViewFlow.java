/*
 * Keeps a LinkedList window of child views, cut from the adapter around mCurrentAdapterIndex and
 * laid out side by side one width apart, and scrolls the view itself to show the entry at
 * mCurrentBufferIndex. Drags move the scroll directly. On release, snapToScreen starts a Scroller
 * that mScrollStep steps each frame until onSnapFinished shifts both indexes, refills the window
 * with fillBuffer and tells the listener. setSelection throws the whole window away and rebuilds
 * it, and the data-set observer calls it on every adapter change. A valid mNextScreen marks a snap
 * in flight, and layout and the auto-flow step both hold off while it is set.
 */
package com.velnono.mobile.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import com.velnono.mobile.R;

import java.util.LinkedList;

/**
 * Horizontal banner of adapter views, one screen wide each, swiped page by page. Only the current
 * view and up to mSideBuffer views on either side exist at a time, so an adapter may report a huge
 * count to loop. startAutoFlowTimer moves on by itself, each view staying for the time tagged on it
 * as R.id.adv_showtime (4 s if none).
 */
public class ViewFlow extends AdapterView<Adapter> {
    private static final long DEFAULT_SHOW_TIME = 4000;
    private static final int INVALID_SCREEN = -1;

    public interface ViewSwitchListener {
        /**
         * @param position the adapter position now shown
         */
        void onSwitched(View view, int position);
    }

    /**
     * Children in screen order: the list index is the buffer index, and child i sits at x = i *
     * width.
     */
    private final LinkedList<View> mLoadedViews = new LinkedList<>();
    private Adapter mAdapter;
    private int mSideBuffer = 2;
    /**
     * Adapter position of the view at mCurrentBufferIndex; onSnapFinished moves both by the same
     * delta.
     */
    private int mCurrentAdapterIndex;
    private int mCurrentBufferIndex;
    /**
     * The buffer index being scrolled to, or INVALID_SCREEN when at rest.
     */
    private int mNextScreen = INVALID_SCREEN;
    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    /**
     * Pixels a finger must move from mDownX before the gesture counts as a drag.
     */
    private int mTouchSlop;
    /**
     * Release speed in px/s above which the gesture goes to the neighbouring screen whatever the
     * drag distance; init sets it to 400 dp/s scaled by density.
     */
    private int mSnapVelocity;
    private float mDownX;
    private float mLastMotionX;
    /**
     * Set from startDrag until the finger lifts; while it is set, layout leaves the scroll alone
     * and auto flow skips its step.
     */
    private boolean mDragging;
    /**
     * Remembers that auto flow was asked for, so the timer restarts after a drag and on reattach.
     */
    private boolean mAutoFlow;
    private ViewSwitchListener mViewSwitchListener;

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Any change rebuilds the window around the same position, clamped to the new count,
            // and reports a switch even if the page did not move.
            setSelection(mCurrentAdapterIndex);
        }

        @Override
        public void onInvalidated() {
            setSelection(mCurrentAdapterIndex);
        }
    };

    private final Runnable mScrollStep = new Runnable() {
        @Override
        public void run() {
            // Scroller only computes positions; this runnable applies each one and reposts itself
            // every frame until the scroll ends.
            if (mScroller.computeScrollOffset()) {
                scrollTo(mScroller.getCurrX(), 0);
                postOnAnimation(this);
            } else {
                onSnapFinished();
            }
        }
    };

    private final Runnable mAutoFlowStep = new Runnable() {
        @Override
        public void run() {
            // Skips the step while the user drags, while a snap runs, or when no loaded view lies
            // to the right (as at the adapter's last item), but it reschedules in every case.
            if (!mDragging && mNextScreen == INVALID_SCREEN
                    && mCurrentBufferIndex < mLoadedViews.size() - 1) {
                snapToScreen(mCurrentBufferIndex + 1);
            }
            // The delay is read after snapToScreen, when mNextScreen points at the incoming view,
            // so it is that view's show time that counts.
            postDelayed(this, getShowTime());
        }
    };

    public ViewFlow(Context context) {
        super(context);
        init(context);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mSnapVelocity = (int) (400 * getResources().getDisplayMetrics().density);
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            // Detaches from the old adapter, so its changes no longer rebuild this view.
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        setSelection(0);
    }

    @Override
    public View getSelectedView() {
        // Guards the empty window left by setSelection with no items, where buffer index 0 has no
        // view.
        return mCurrentBufferIndex < mLoadedViews.size() ? mLoadedViews.get(mCurrentBufferIndex) : null;
    }

    /**
     * How many views are kept on each side of the current one; takes effect at the next
     * setSelection.
     */
    public void setmSideBuffer(int sideBuffer) {
        mSideBuffer = sideBuffer;
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        mViewSwitchListener = listener;
    }

    /**
     * Shows the adapter position at once, without scrolling, and reports the switch.
     */
    @Override
    public void setSelection(int position) {
        // Cancels any running snap before clearing, so mScrollStep can't act on views that are
        // about to be removed.
        mNextScreen = INVALID_SCREEN;
        mScroller.forceFinished(true);
        removeCallbacks(mScrollStep);
        mLoadedViews.clear();
        removeAllViewsInLayout();
        mCurrentBufferIndex = 0;
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        if (count == 0) {
            requestLayout();
            return;
        }
        // Clamps to the valid range: position 7 with 5 items shows item 4, and a negative position
        // shows item 0.
        mCurrentAdapterIndex = Math.max(0, Math.min(position, count - 1));
        fillBuffer();
        requestLayout();
        notifySwitched();
    }

    public void startAutoFlowTimer() {
        mAutoFlow = true;
        removeCallbacks(mAutoFlowStep);
        postDelayed(mAutoFlowStep, getShowTime());
    }

    private long getShowTime() {
        // While a snap runs, the target view's tag decides; otherwise the current view's does.
        View view = mNextScreen != INVALID_SCREEN && mNextScreen < mLoadedViews.size()
                ? mLoadedViews.get(mNextScreen) : getSelectedView();
        Object time = view == null ? null : view.getTag(R.id.adv_showtime);
        // Only a Long tag counts; an Integer or any other object falls back to 4000 ms.
        return time instanceof Long ? (Long) time : DEFAULT_SHOW_TIME;
    }

    /**
     * Loads the views missing around the current one and drops those beyond the side buffer.
     */
    private void fillBuffer() {
        int count = mAdapter.getCount();
        // Trims the far sides first: with a side buffer of 2, after moving to buffer index 3 the
        // head view is removed and the index drops to 2.
        while (mCurrentBufferIndex > mSideBuffer) {
            removeViewInLayout(mLoadedViews.removeFirst());
            mCurrentBufferIndex--;
        }
        while (mLoadedViews.size() - 1 - mCurrentBufferIndex > mSideBuffer) {
            removeViewInLayout(mLoadedViews.removeLast());
        }
        // An empty window gets the current view first, as the anchor for both fills below.
        if (mLoadedViews.isEmpty()) {
            mLoadedViews.add(makeView(mCurrentAdapterIndex, -1));
            mCurrentBufferIndex = 0;
        }
        // Adds views on the left while fewer than mSideBuffer are there and adapter positions
        // above 0 remain. Each addFirst shifts the current view one place right, so
        // mCurrentBufferIndex grows with it.
        while (mCurrentBufferIndex < mSideBuffer && mCurrentAdapterIndex - mCurrentBufferIndex > 0) {
            // Child index 0 keeps the ViewGroup's child order the same as the list order.
            mLoadedViews.addFirst(makeView(mCurrentAdapterIndex - mCurrentBufferIndex - 1, 0));
            mCurrentBufferIndex++;
        }
        // The last loaded view has adapter position mCurrentAdapterIndex + size - 1 -
        // mCurrentBufferIndex, and views are added while that is below count - 1. For current
        // position 10 at buffer index 2 with size 3, the next one is position 11.
        while (mLoadedViews.size() - 1 - mCurrentBufferIndex < mSideBuffer
                && mCurrentAdapterIndex + mLoadedViews.size() - 1 - mCurrentBufferIndex < count - 1) {
            mLoadedViews.addLast(makeView(mCurrentAdapterIndex + mLoadedViews.size() - mCurrentBufferIndex, -1));
        }
    }

    private View makeView(int position, int childIndex) {
        // No convertView is passed, so the adapter makes each buffered view anew.
        View child = mAdapter.getView(position, null, this);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        // Adds without requesting a layout; layoutChildren measures any new child whose size is
        // off.
        addViewInLayout(child, childIndex, params, true);
        return child;
    }

    private void notifySwitched() {
        if (mViewSwitchListener != null) {
            mViewSwitchListener.onSwitched(getSelectedView(), mCurrentAdapterIndex);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Every child is forced to the full width, since each page is one screen wide.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = 0;
        for (View child : mLoadedViews) {
            child.measure(childWidthSpec, heightMeasureSpec);
            childHeight = Math.max(childHeight, child.getMeasuredHeight());
        }
        // The height follows the tallest loaded child unless the parent fixes it exactly.
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            height = childHeight;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, childHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    /**
     * Puts the views side by side, one width apart, and shows the current one unless a scroll is
     * under way.
     */
    private void layoutChildren() {
        int width = getWidth();
        int height = getHeight();
        for (int i = 0; i < mLoadedViews.size(); i++) {
            View child = mLoadedViews.get(i);
            // Views added by fillBuffer after a snap were never measured in onMeasure, so they are
            // measured here to the exact page size.
            if (child.getMeasuredWidth() != width || child.getMeasuredHeight() != height) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            child.layout(i * width, 0, (i + 1) * width, height);
        }
        if (mNextScreen == INVALID_SCREEN && !mDragging) {
            // Re-aligns the scroll to the current page; this is skipped during a snap or drag so
            // the view doesn't jump.
            scrollTo(mCurrentBufferIndex * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets taps reach the children and takes the gesture only once a horizontal move passes
        // the slop. Returning true from then on sends the later events to onTouchEvent.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastMotionX = ev.getX();
                trackMovement(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                trackMovement(ev);
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    startDrag(ev.getX());
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no views there is nothing to drag, and returning false lets the parent handle the
        // touch.
        if (mLoadedViews.isEmpty()) {
            return false;
        }
        trackMovement(ev);
        float x = ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastMotionX = x;
                // Claiming the down event makes the move and up events arrive here when no child
                // took the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(x - mDownX) > mTouchSlop) {
                    startDrag(x);
                }
                if (mDragging) {
                    // Clamped so a drag can't move past the first or last loaded view.
                    int maxX = (mLoadedViews.size() - 1) * getWidth();
                    // A finger moving right (x growing) lowers scrollX, which brings the left view
                    // in.
                    int newX = (int) (getScrollX() + mLastMotionX - x);
                    scrollTo(Math.max(0, Math.min(maxX, newX)), 0);
                    mLastMotionX = x;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getXVelocity();
                    int width = Math.max(1, getWidth());
                    // Without a fast fling, the nearest page wins: at width 1000, scrollX 1600
                    // gives (1600 + 500) / 1000 = 2.
                    int target = (getScrollX() + width / 2) / width;
                    // A positive velocity is a rightward fling and goes one page left of the
                    // current one; snapToScreen clamps the target to the loaded range.
                    if (velocity > mSnapVelocity) {
                        target = mCurrentBufferIndex - 1;
                    } else if (velocity < -mSnapVelocity) {
                        target = mCurrentBufferIndex + 1;
                    }
                    // Cleared so that layoutChildren and the auto-flow step stop treating the view
                    // as dragged.
                    mDragging = false;
                    snapToScreen(target);
                    if (mAutoFlow) {
                        // startDrag removed the auto-flow callback, so the timer restarts with a
                        // full delay.
                        startAutoFlowTimer();
                    }
                }
                if (mVelocityTracker != null) {
                    // Released on every up or cancel; trackMovement obtains a new one at the next
                    // event.
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                return true;
            default:
                return true;
        }
    }

    private void trackMovement(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    private void startDrag(float x) {
        mDragging = true;
        mLastMotionX = x;
        // A drag cancels any snap or pending auto step, and the finger takes over the scroll.
        mScroller.forceFinished(true);
        removeCallbacks(mScrollStep);
        removeCallbacks(mAutoFlowStep);
        if (getParent() != null) {
            // Keeps parents from taking the gesture once it is a horizontal drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void snapToScreen(int screen) {
        // Clamped to the loaded views, so a fling past either end settles on the edge view.
        mNextScreen = Math.max(0, Math.min(screen, mLoadedViews.size() - 1));
        int dx = mNextScreen * getWidth() - getScrollX();
        // Covers dx in 400 ms: from scrollX 1300 to screen 1 at width 1000, dx is -300.
        mScroller.startScroll(getScrollX(), 0, dx, 0, 400);
        removeCallbacks(mScrollStep);
        postOnAnimation(mScrollStep);
    }

    /**
     * At the end of a scroll: the screen reached becomes the current one, the buffer moves along
     * with it and the listener hears of the switch.
     */
    private void onSnapFinished() {
        // Nothing to commit when no snap was started.
        if (mNextScreen == INVALID_SCREEN) {
            return;
        }
        int delta = mNextScreen - mCurrentBufferIndex;
        mCurrentBufferIndex = mNextScreen;
        mNextScreen = INVALID_SCREEN;
        // A snap back to the same page changes nothing else. Moving from buffer index 2 to 3 adds
        // 1 to the adapter index, and fillBuffer then drops the head view.
        if (delta != 0) {
            mCurrentAdapterIndex += delta;
            fillBuffer();
            notifySwitched();
        }
        // Re-aligns the scroll: if fillBuffer removed views on the left, the same page now sits at
        // a smaller x.
        layoutChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow cancelled the timer, so auto flow restarts here.
        if (mAutoFlow) {
            startAutoFlowTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoFlowStep);
        removeCallbacks(mScrollStep);
        mScroller.forceFinished(true);
        // Commits a snap that was cut short, so the indexes match the page being moved to.
        onSnapFinished();
        super.onDetachedFromWindow();
    }
}
