/*
 * Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library), which no registry serves:
 * a FrameLayout around the refreshable view, with only the members the app calls. A drag down past
 * the top of the inner view calls onPullDownToRefresh, a drag up past its bottom onPullUpToRefresh,
 * as far as the Mode allows.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    public enum Mode { DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** How far, in dp, the finger must pull past the edge to refresh. */
    private static final int PULL_DISTANCE_DP = 40;

    private final T mRefreshableView;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;
    // 1 while pulling down from the top, -1 while pulling up from the bottom, 0 otherwise
    private int mPull;
    private float mLastY;
    private float mPullStartY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshableView = createRefreshableView(context, attrs);
        super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    /** Ends the refresh a pull started, so the next pull can start another. */
    public void onRefreshComplete() {
        mRefreshing = false;
        mRefreshableView.setTranslationY(0);
    }

    /** Children given in a layout go into the refreshable view, as with a plain ScrollView. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mRefreshableView instanceof ViewGroup && child != mRefreshableView) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    /**
     * Watches every gesture on its way to the inner view: a pull starts where the finger, moving
     * towards the edge, finds the inner view unable to scroll further that way.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPull = 0;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                track(y);
                break;
            case MotionEvent.ACTION_UP:
                track(y);
                float distance = (y - mPullStartY) * mPull;
                int pull = mPull;
                mPull = 0;
                mRefreshableView.setTranslationY(0);
                if (pull != 0 && distance >= PULL_DISTANCE_DP * getResources().getDisplayMetrics().density) {
                    refresh(pull);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mPull = 0;
                mRefreshableView.setTranslationY(0);
                break;
            default:
                break;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        // The gesture is claimed from its start, so its moves and its end reach this view.
        return handled || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    private void track(float y) {
        if (mPull == 0 && !mRefreshing && mMode != Mode.DISABLED) {
            boolean start = mMode == Mode.PULL_FROM_START || mMode == Mode.BOTH;
            boolean end = mMode == Mode.PULL_FROM_END || mMode == Mode.BOTH;
            if (start && y > mLastY && !mRefreshableView.canScrollVertically(-1)) {
                mPull = 1;
                mPullStartY = mLastY;
            } else if (end && y < mLastY && !mRefreshableView.canScrollVertically(1)) {
                mPull = -1;
                mPullStartY = mLastY;
            }
        }
        if (mPull != 0) {
            // The inner view follows the finger at half its distance while pulled.
            mRefreshableView.setTranslationY((y - mPullStartY) / 2);
        }
        mLastY = y;
    }

    private void refresh(int pull) {
        if (mListener == null) {
            return;
        }
        mRefreshing = true;
        if (pull > 0) {
            mListener.onPullDownToRefresh(this);
        } else {
            mListener.onPullUpToRefresh(this);
        }
    }
}
