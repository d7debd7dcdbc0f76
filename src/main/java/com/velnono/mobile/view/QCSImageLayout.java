package com.velnono.mobile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Crop view for the head portrait: a zoomable, movable image under a fixed square frame. clip()
 * returns the part of the image inside the frame.
 */
public class QCSImageLayout extends FrameLayout {
    private final WSZoomableImageView mZoomImageView;
    private final Paint mShadePaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFrame = new Rect();

    public QCSImageLayout(Context context) {
        this(context, null);
    }

    public QCSImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mZoomImageView = new WSZoomableImageView(context);
        mZoomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mZoomImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mShadePaint.setColor(0x99000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public ImageView getZoomImageView() {
        return mZoomImageView;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int margin = (int) (20 * getResources().getDisplayMetrics().density);
        int side = Math.max(0, Math.min(w, h) - 2 * margin);
        mFrame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
    }

    /**
     * Shades everything outside the frame and outlines it.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.save();
        canvas.clipRect(mFrame, Region.Op.DIFFERENCE);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mShadePaint);
        canvas.restore();
        canvas.drawRect(mFrame, mFramePaint);
    }

    /**
     * The image as it is zoomed and moved now, cut to the frame. Draws into a bitmap of its own,
     * so it may run off the UI thread.
     */
    public Bitmap clip() {
        Bitmap whole = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(whole);
        canvas.drawColor(Color.BLACK);
        mZoomImageView.draw(canvas);
        return Bitmap.createBitmap(whole, mFrame.left, mFrame.top, mFrame.width(), mFrame.height());
    }
}
