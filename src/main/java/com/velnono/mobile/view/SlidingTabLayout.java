/*
 * Builds one TextView tab per adapter page inside a horizontal strip and keeps the highlight in
 * step with the ViewPager both ways: a tap calls setCurrentItem, and the pager's page-selected
 * callback calls updateTabSelection. The pager must already have its adapter when setViewPager is
 * called. Tabs are built from the adapter's count at that call and are not rebuilt when the
 * adapter changes later.
 */
package com.velnono.mobile.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnono.mobile.R;

/**
 * A scrollable row of tabs, one per page of a ViewPager, titled by the adapter's page titles. A
 * tap on a tab shows its page, and the tab of the shown page is highlighted.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private static final int COLOR_NORMAL = Color.rgb(0x99, 0x99, 0x99);
    /**
     * Holds the tabs in page order, so child i is the tab for page i; updateTabSelection relies on
     * this.
     */
    private final LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        // Wraps its content in width, so the strip can be wider than this view and scroll.
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        // Unhooks the listener from a previous pager, so repeated calls don't leave an old pager
        // driving these tabs.
        if (mViewPager != null && mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // 12 dp of side padding in pixels: at density 2.0, each tab gets 24 px on the left and
        // right.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so that each click listener keeps its own page index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position);
            }
        };
        viewPager.addOnPageChangeListener(mPageChangeListener);
        // Highlights the pager's current page at once, since onPageSelected fires only on later
        // changes.
        updateTabSelection(viewPager.getCurrentItem());
    }

    /**
     * Highlights the tab at position and scrolls it into view.
     */
    public void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            // The app's orange for the shown page's tab, grey for the others, on the white bar.
            tab.setTextColor(selected ? ContextCompat.getColor(getContext(), R.color.new_orange) : COLOR_NORMAL);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            if (selected) {
                // Centres the tab: with a 1080 px bar, a 200 px tab at left 1500 scrolls to 1500 -
                // 440 = 1060. HorizontalScrollView clamps targets beyond its ends.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        }
    }
}
