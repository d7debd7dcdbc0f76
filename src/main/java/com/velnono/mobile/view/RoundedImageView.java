/*
 * Clips the image to a circle at the view's center and can stroke a border around it. Attributes
 * are read once at construction, and onLayout turns them into a radius, a border width and a
 * center. draw composites the image through a circle mask in two canvas layers, then draws the
 * border on top.
 */
package com.velnono.mobile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.velnono.mobile.R;

public class RoundedImageView extends ImageView {
    private PointF center = new PointF();
    private final Paint paint = new Paint();
    private final RectF rectF = new RectF();

    private float radius = 0;
    private float borderSize = 0;
    private float borderSizeWeight = 0;
    private int borderColor = Color.TRANSPARENT;


    /**
     * Without attributes the defaults stay: a radius of 0 is non-negative, so onLayout still makes
     * the view circular, and a border of 0 draws none.
     */
    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerImageView, defStyle, 0);
            radius = a.getDimension(0, 0);
            // -1 marks the border size as unset so that onLayout may derive it from the weight.
            borderSize = a.getDimension(2, -1);
            borderSizeWeight = a.getFloat(3, 0);
            borderColor = a.getColor(4, 0);
            a.recycle();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int distance = getWidth() > getHeight() ? getHeight() : getWidth();
        // Any non-negative radius, from an attribute or the default, is replaced by half the
        // shorter side: 200x121 gives a distance of 121 and, with integer division, a radius of
        // 60.
        if (0.0f <= radius) {
            this.radius = (float) (distance / 2);
        }
        // With no size set and a weight of 0.05, a distance of 120 gives a border of 6.
        if (0.0f > borderSize && this.borderSizeWeight > 0.0f) {
            this.borderSize = ((float) distance) * borderSizeWeight;
        }
        this.center.set((float) (getWidth() / 2), (float) (getHeight() / 2));
    }

    public void draw(Canvas canvas) {
        if (0.0f <= this.radius) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(-1);
            rectF.set(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
            canvas.saveLayer(rectF, paint, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
            canvas.drawCircle(this.center.x, this.center.y, this.radius, this.paint);
            paint.reset();
            paint.setAntiAlias(true);
            // When restored, the second layer is composited onto the white circle with SRC_IN, so
            // only image pixels inside the circle survive.
            paint.setXfermode(mode);
            canvas.saveLayer(rectF, paint, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        }
        super.draw(canvas);
        if (0.0f <= this.radius) {
            // The two restores match the two saveLayer calls: the first applies the mask and the
            // second puts the result on the canvas.
            canvas.restore();
            canvas.restore();
        }
        // The border is drawn after the restores so the mask does not clip it; the stroke is
        // centered on the circle's edge.
        if (0.0f < this.borderSize) {
            paint.reset();
            paint.setColor(this.borderColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(this.borderSize);
            paint.setAntiAlias(true);
            canvas.drawCircle(this.center.x, this.center.y, this.radius, this.paint);
        }
    }

    private final PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
}
