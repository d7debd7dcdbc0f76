/*
 * Callbacks carrying a tab's position when it is selected or reselected.
 */
package com.velnono.mobile.view;

public interface OnTabSelectListener {
    void onTabReselect(int position);

    void onTabSelect(int position);
}
