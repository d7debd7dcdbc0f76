package com.velnono.mobile.view;

/**
 * Per-page lookups, each taking a page index from 0 to getCount minus 1.
 */
public interface IconPagerAdapter {

    // From PagerAdapter
    public int getCount();

    /**
     * Get icon representing the page at {@code index} in the adapter.
     */
    public String getIconURL(int index);

    public String getBackgroudURL(int index);

    public String getIconID(int index);

    public int getIconResId(int position);
}
