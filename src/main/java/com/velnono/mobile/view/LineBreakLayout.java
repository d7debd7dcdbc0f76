/*
 * Flow layout of label TextViews. setLables rebuilds the children. onMeasure walks them left to
 * right, wrapping to a new row whenever the next label would pass the available width. onLayout
 * repeats the same walk to place them. Both passes use mSpace as the gap between labels and
 * between rows, and they must keep the same wrap rule so the children fit the measured size.
 */
package com.velnono.mobile.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * A row of small labels (tags) that wraps onto as many lines as it needs.
 */
public class LineBreakLayout extends ViewGroup {
    /**
     * Style 0 is the blue tag of a building's detail; every other style is the gray tag of lists
     * and the profile.
     */
    public static final int STYLE_BLUE = 0;
    /**
     * Gap between labels in a row and between rows: 6 dp, converted to pixels once in the
     * constructor.
     */
    private final int mSpace;

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpace = dp(6);
    }

    /**
     * Replaces the labels with one per string.
     */
    public void setLables(int style, List<String> lables) {
        // An empty list leaves no children, so onMeasure reports only the padding.
        removeAllViews();
        for (String lable : lables) {
            TextView tv = new TextView(getContext());
            tv.setText(lable);
            tv.setSingleLine(true);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv.setPadding(dp(6), dp(2), dp(6), dp(2));
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(2));
            if (style == STYLE_BLUE) {
                tv.setTextColor(Color.rgb(0x2F, 0x6F, 0xE0));
                bg.setColor(Color.rgb(0xE6, 0xEF, 0xFD));
            } else {
                tv.setTextColor(Color.rgb(0x66, 0x66, 0x66));
                bg.setColor(Color.rgb(0xF0, 0xF0, 0xF0));
            }
            tv.setBackground(bg);
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit, labels never wrap and all sit on one row. Otherwise the limit is
        // the given width minus the horizontal padding.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // x > 0 keeps the first label of a row on that row even when it is wider than
            // maxWidth, so a wrap never produces an empty row.
            if (x > 0 && x + w > maxWidth) {
                // Example with mSpace 18 px: labels 100 and 120 px wide in maxWidth 230. The first
                // leaves x = 118, and 118 + 120 = 238 > 230, so the second label starts a new row
                // at y = lineHeight + 18.
                y += lineHeight + mSpace;
                x = 0;
                lineHeight = 0;
            }
            // Taken before x advances, so the trailing mSpace after the last label of a row is not
            // counted in the width.
            usedWidth = Math.max(usedWidth, x + w);
            x += w + mSpace;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // resolveSize lets an EXACTLY spec override the content size, and caps the content size
        // under an AT_MOST spec.
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge available to children, in this view's own coordinates.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same wrap rule as onMeasure, shifted by the left padding, so the children land on
            // the rows that were measured.
            if (x > getPaddingLeft() && x + w > maxRight) {
                y += lineHeight + mSpace;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpace;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. For example, 6 dp at density 2.75 gives 16.5 + 0.5, which
        // is 17 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
