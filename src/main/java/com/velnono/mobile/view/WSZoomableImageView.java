/*
 * Lets an ImageView be pinch-zoomed and dragged by keeping its own Matrix and applying it to the
 * canvas in onDraw, around the view's normal drawing. A ScaleGestureDetector post-scales the
 * matrix about the pinch focus and keeps mCurrentScale as the running product. A GestureDetector
 * translates the matrix on drags, damped by factors from an OnScrollListener. On finger-up or
 * cancel, resetWithAnim posts a ResetRunnable that either grows a shrunk image back to scale 1 at
 * the view centre or slides an edge pulled inside the view back out. While that runnable is
 * pending, onTouchEvent refuses input; reset and onDetachedFromWindow cancel it.
 */
package com.velnono.mobile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * 支持缩放的ImageView
 */
@SuppressLint("AppCompatCustomView")
public class WSZoomableImageView extends ImageView {
    private static final String TAG = WSZoomableImageView.class.getSimpleName();

    /**
     * Length in milliseconds of each reset animation.
     */
    private static final long DURATION = 200;
    private final Interpolator INTERPOLATOR = new AccelerateDecelerateInterpolator();
    /**
     * Overshoot in pixels up to which SimpleScrollListener leaves drags undamped; beyond it, the
     * factor falls as FACTOR divided by the overshoot.
     */
    private static final float FACTOR = 30.0f;

    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    /**
     * Product of every pinch step since the last reset; 1.0 means unscaled, and values below 1
     * trigger the animated grow-back.
     */
    private float mCurrentScale = 1.0f;
    private PointF mMiddlePoint = new PointF();
    private RectF mDisplayRect = new RectF();
    private Matrix mMatrix;

    /**
     * Non-null while a reset animation is queued or running, and onTouchEvent uses it as the busy
     * flag.
     */
    private Runnable mResetRunnable = null;

    private boolean mEnableTouch = true;

    private OnSingleTapListener mSingleTapListener = null;
    private OnScrollListener mScrollListener = null;
    /**
     * Holds the unmapped view bounds filled by checkDisplayRect, paired with mDisplayRect for edge
     * comparisons.
     */
    private RectF mViewRect = new RectF();

    public WSZoomableImageView(Context context) {
        this(context, null);
    }

    public WSZoomableImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WSZoomableImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attr, int defStyleAttr) {
        mMatrix = new Matrix();

        ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scale factors multiply, so steps of 0.8 then 0.9 leave mCurrentScale at 0.72;
                // each step is post-applied about the current focus, so the point under the
                // fingers stays in place.
                final float scaleFactor = detector.getScaleFactor();

                mCurrentScale = mCurrentScale * scaleFactor;

                mMiddlePoint.x = detector.getFocusX();
                mMiddlePoint.y = detector.getFocusY();
                mMatrix.postScale(scaleFactor, scaleFactor, mMiddlePoint.x, mMiddlePoint.y);
                invalidate();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                super.onScaleEnd(detector);

                // Only a net shrink is undone; an enlarged image keeps its scale after the pinch.
                if (mCurrentScale < 1.0f) {
                    resetWithAnim();
                }
            }
        };
        mScaleDetector = new ScaleGestureDetector(context, scaleListener);

        GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mSingleTapListener != null) {
                    // A listener that returns true consumes the tap; otherwise the default
                    // handling's result is returned.
                    if (mSingleTapListener.onSingleTap(e)) {
                        return true;
                    }
                }

                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags are ignored while the image is shrunk. GestureDetector distances are the
                // previous position minus the current one, so they are negated to move the content
                // with the finger, then scaled per axis by the listener's factors.
                if (mCurrentScale >= 1.0f) {
                    checkDisplayRect();
                    float[] factor;
                    if (mScrollListener != null) {
                        factor = mScrollListener.onScroll(mDisplayRect, mViewRect, distanceX, distanceY);
                    } else {
                        factor = new float[]{1.0f, 1.0f};
                    }
                    mMatrix.postTranslate(-distanceX * factor[0], -distanceY * factor[1]);
                    invalidate();
                }

                return true;
            }
        };
        mGestureDetector = new GestureDetector(context, gestureListener);

        // A SimpleScrollListener is the default, so damping applies unless setOnScrollListener
        // replaces it.
        mScrollListener = new SimpleScrollListener();
    }

    @Override
    public void setImageResource(int resId) {
        // Clears any zoom and pan first, so the new image starts unscaled.
        reset();

        super.setImageResource(resId);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Drops a queued frame so it cannot run after detaching, and so onTouchEvent is not left
        // blocked by a stale runnable.
        if (mResetRunnable != null) {
            removeCallbacks(mResetRunnable);
            mResetRunnable = null;
        }
    }

    private void resetWithAnim() {
        if (mCurrentScale < 1.0f) { //缩小后恢复原始大小
            checkDisplayRect();

            final PointF startP = new PointF(mDisplayRect.centerX(), mDisplayRect.centerY());
            final PointF moveP = new PointF(startP.x, startP.y);
            final PointF targetP = new PointF(getWidth() / 2, getHeight() / 2);
            final float startScale = mCurrentScale;

            // Each frame undoes the previous frame's scale and move about moveP, then applies the
            // interpolated move from the display centre toward the view centre and the
            // interpolated scale; starting from 0.5, at percent 0.5 tmpScale is 0.75. This branch
            // uses the linear interpolator.
            mResetRunnable = new ResetRunnable(DURATION) {
                @Override
                protected void run(float percent) {
                    float tmpX = (targetP.x - startP.x) * percent;
                    float tmpY = (targetP.y - startP.y) * percent;

                    mMatrix.postScale(1f / mCurrentScale, 1f / mCurrentScale, moveP.x, moveP.y);

                    mMatrix.postTranslate(startP.x - moveP.x, startP.y - moveP.y);
                    mMatrix.postTranslate(tmpX, tmpY);
                    moveP.set(startP.x + tmpX, startP.y + tmpY);

                    float tmpScale = startScale + (1f - startScale) * percent;
                    mMatrix.postScale(tmpScale, tmpScale, moveP.x, moveP.y);
                    mCurrentScale = tmpScale;

                    invalidate();
                }
            };
        } else {
            checkDisplayRect();
            float dx = 0.0f, dy = 0.0f;

            // Only an edge pulled inside the view is corrected, with left checked before right and
            // top before bottom; a left edge at 40 gives dx = -40, which slides the content back
            // until it touches the left side.
            if (mDisplayRect.left > mViewRect.left) {
                dx = mViewRect.left - mDisplayRect.left;
            } else if (mDisplayRect.right < mViewRect.right) {
                dx = mViewRect.right - mDisplayRect.right;
            }

            if (mDisplayRect.top > mViewRect.top) {
                dy = mViewRect.top - mDisplayRect.top;
            } else if (mDisplayRect.bottom < mViewRect.bottom) {
                dy = mViewRect.bottom - mDisplayRect.bottom;
            }

            if (dy != 0.0f || dx != 0.0f) {
                final PointF moveP = new PointF(0.0f, 0.0f);

                final float tmpDx = dx, tmpDy = dy;
                // moveP remembers the offset applied in the last frame, so each frame replaces it,
                // and the total move at any moment equals the full offset times the eased percent.
                mResetRunnable = new ResetRunnable(DURATION, INTERPOLATOR) {
                    @Override
                    protected void run(float percent) {
                        float tmpX = tmpDx * percent;
                        float tmpY = tmpDy * percent;

                        mMatrix.postTranslate(-moveP.x, -moveP.y);
                        mMatrix.postTranslate(tmpX, tmpY);
                        moveP.set(tmpX, tmpY);

                        invalidate();
                    }
                };
            }
        }

        // When no edge needs correction, no runnable is created and nothing is posted.
        if (mResetRunnable != null) {
            post(mResetRunnable);
        }
    }

    /**
     * Cancels any running animation before clearing the matrix, so a queued frame cannot reapply a
     * transform.
     */
    public void reset() {
        if (mResetRunnable != null) {
            removeCallbacks(mResetRunnable);
            mResetRunnable = null;
        }
        mMatrix.reset();
        mCurrentScale = 1.0f;
        invalidate();
    }

    private void checkDisplayRect() {
        // Uses the view's own bounds in its local coordinates, mapped through mMatrix. mViewRect
        // keeps the unmapped bounds for comparison.
        mDisplayRect.set(0, 0, getWidth(), getHeight());
        mViewRect.set(mDisplayRect);
        mMatrix.mapRect(mDisplayRect);
    }

    public void setEnableTouch(boolean enable) {
        mEnableTouch = enable;
    }

    public boolean isEnableTouch() {
        return mEnableTouch;
    }

    public void setOnSingleTapListener(OnSingleTapListener listener) {
        mSingleTapListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;

        // With touch disabled, every event goes straight to ImageView's own handling; during a
        // reset animation, events are refused entirely and not even passed to super.
        if (mEnableTouch && isEnabled()) {
            if (mResetRunnable != null) {
                return false;
            }

            result = mScaleDetector.onTouchEvent(event);

            // Drags and taps are handled only when no pinch is in progress, so the two detectors
            // never both move the matrix for the same event.
            if (!mScaleDetector.isInProgress()) {
                result |= mGestureDetector.onTouchEvent(event);

                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    // Every finger-up or cancel reports the final rectangles and then runs
                    // resetWithAnim, which posts nothing when the image is unshrunk and its edges
                    // cover the view.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        if (mScrollListener != null) {
                            checkDisplayRect();
                            mScrollListener.onScrollEnd(mDisplayRect, mViewRect);
                        }

                        resetWithAnim();
                        break;
                    }
                }
            }
        }

        if (!result) {
            result = super.onTouchEvent(event);
        }

        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The matrix is applied to the whole canvas around the normal ImageView drawing and
        // removed afterwards, so it adds to any image matrix the view already uses.
        int saveCount = canvas.save();
        canvas.concat(mMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * Drives a fixed-duration animation by reposting itself on the view for each frame; progress
     * is computed from wall-clock time, eased by the interpolator and handed to run(float).
     */
    private abstract class ResetRunnable implements Runnable {
        private long mStartTime = -1;
        private final long duration;
        private final Interpolator interpolator;

        public ResetRunnable(long duration) {
            this.duration = duration;
            this.interpolator = new LinearInterpolator();
        }

        public ResetRunnable(long duration, Interpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
        }

        @Override
        public void run() {
            final long currentTime = System.currentTimeMillis();

            // The first call records the start time, so the first frame always runs at progress 0.
            if (mStartTime < 0) {
                mStartTime = currentTime;
            }

            // For example, 100 ms into a 200 ms run gives 0.5; progress is capped at 1 so the last
            // frame lands exactly on the target.
            float percent = 1.0f * (currentTime - mStartTime) / duration;
            percent = percent > 1.0f ? 1.0f : percent;
            run(interpolator.getInterpolation(percent));

            // Reaching 1 clears mResetRunnable, which lets onTouchEvent accept input again.
            if (percent < 1.0f) {
                WSZoomableImageView.this.post(this);
            } else {
                mResetRunnable = null;
            }
        }

        protected abstract void run(float percent);
    }

    public interface OnSingleTapListener {
        /**
         * @return true表示已处理;   false表示未处理
         */
        boolean onSingleTap(MotionEvent event);
    }

    /**
     * onScroll returns per-axis multipliers for the drag distance; onScrollEnd receives the final
     * rectangles on finger-up.
     */
    public interface OnScrollListener {
        float[] onScroll(RectF displayRect, RectF viewRect, float distanceX, float distanceY);

        void onScrollEnd(RectF displayRect, RectF viewRect);
    }

    public static class SimpleScrollListener implements OnScrollListener {
        /**
         * Reused for every call, so the returned array is overwritten by the next onScroll.
         */
        protected final float[] factor = new float[2];

        @Override
        public float[] onScroll(RectF displayRect, RectF viewRect, float distanceX, float distanceY) {
            float factorX = 1.0f;
            float factorY = 1.0f;

            final float dx = -distanceX, dy = -distanceY;
            // A factor below 1 is used only when the drag would pull an edge that is already
            // inside the view further in; dragging right with the left edge 60 px inside gives 30
            // / 60 = 0.5, which halves the movement.
            if (dx > 0) {
                if (displayRect.left > viewRect.left) {
                    factorX = Math.abs(1.0f / ((displayRect.left - viewRect.left)) * FACTOR);
                }
            } else {
                if (displayRect.right < viewRect.right) {
                    factorX = Math.abs(1.0f / ((displayRect.right - viewRect.right)) * FACTOR);
                }
            }

            if (dy > 0) {
                if (displayRect.top > viewRect.top) {
                    factorY = Math.abs(1.0f / ((displayRect.top - viewRect.top)) * FACTOR);
                }
            } else {
                if (displayRect.bottom < viewRect.bottom) {
                    factorY = Math.abs(1.0f / ((displayRect.bottom - viewRect.bottom)) * FACTOR);
                }
            }

            // Capped at 1, so overshoots up to FACTOR pixels move at full speed and a drag is
            // never amplified.
            factorX = factorX > 1.0f ? 1.0f : factorX;
            factorY = factorY > 1.0f ? 1.0f : factorY;

            factor[0] = factorX;
            factor[1] = factorY;

            return factor;
        }

        @Override
        public void onScrollEnd(RectF displayRect, RectF viewRect) {

        }
    }
}
