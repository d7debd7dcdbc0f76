/*
 * Backs a ViewPager with a fixed pool of four views reused across pages instead of inflating one
 * per page. Subclasses provide getContentView to create a pooled view and showView to fill it for
 * a position, and may override destroyView to release page state. A position maps to pool slot
 * position % CACHE_CHILD_COUNT. instantiateItem and destroyItem attach and detach that slot's
 * view. getContentView runs from the base constructor, so it must not rely on fields that the
 * subclass constructor sets.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePagerAdapter<T> extends PagerAdapter {
    /**
     * Positions that differ by four share a view, e.g. positions 1 and 5 both use slot 1.
     */
    private static final int CACHE_CHILD_COUNT = 4;
    protected Context mContext;
    protected List<T> mData;
    protected LayoutInflater mInflater;
    private List<View> mChildViews;

    public BasePagerAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
        this.mChildViews = new ArrayList<View>();
        // The pool is filled eagerly, so four views exist even when there are fewer pages.
        for (int i = 0; i < CACHE_CHILD_COUNT; i++) {
            this.mChildViews.add(this.getContentView());
        }
    }

    protected void destroyView(ViewGroup pager, View contentView, int position) {

    }

    protected abstract View getContentView();

    protected abstract void showView(ViewGroup pager, View contentView, int position);

    @Override
    public int getCount() {
        return this.mData == null ? 0 : this.mData.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the pooled view itself as the page key, so an identity
        // comparison is enough.
        return arg0 == arg1;
    }

    public T getItem(int position) {
        return this.mData.get(position);
    }

    @Override
    public final Object instantiateItem(ViewGroup pager, int position) {
        // Pages reuse a fixed pool of views; a pooled view still attached is detached first
        int index = position % CACHE_CHILD_COUNT;
        View childView = this.mChildViews.get(index);
        // Example: moving to position 5 while position 1 is still attached reuses slot 1; the old
        // page is passed to destroyView with position 5 and detached before showView fills it
        // again.
        if (childView.getParent() != null) {
            this.destroyView(pager, childView, position);
            this.removeFromParent(pager, childView);
        }
        this.showView(pager, childView, position);
        pager.addView(childView);
        return childView;
    }

    @Override
    public final void destroyItem(ViewGroup pager, int position, Object view) {
        // The passed object is ignored; the view is found again through the same slot arithmetic.
        int index = position % CACHE_CHILD_COUNT;
        View childView = this.mChildViews.get(index);
        this.destroyView(pager, childView, position);
        this.removeFromParent(pager, childView);
    }

    private void removeFromParent(ViewGroup pager, View contentView) {
        // Scans by identity and removes at most one child, and does nothing if the view is not
        // attached.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (contentView == pager.getChildAt(i)) {
                pager.removeViewAt(i);
                break;
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Tops the pool back up to CACHE_CHILD_COUNT views once the data has at least that many
        // items, then lets the base class notify the pager.
        if (this.getCount() >= CACHE_CHILD_COUNT && this.mChildViews.size() < CACHE_CHILD_COUNT) {
            int addSize = CACHE_CHILD_COUNT - this.mChildViews.size();
            for (int i = 0; i < addSize; i++) {
                this.mChildViews.add(getContentView());
            }
        }
        super.notifyDataSetChanged();
    }
}
