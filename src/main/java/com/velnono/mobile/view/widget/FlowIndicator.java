package com.velnono.mobile.view.widget;

import com.velnono.mobile.view.ViewFlow;

/**
 * Indicator kept in step with a ViewFlow. It gets view switches through the parent interface and
 * scroll offsets through onScrolled.
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener {
    /**
     * Set the current ViewFlow.
     * 
     * @param view
     */
    public void setViewFlow(ViewFlow view);

    /**
     * Called when the attached ViewFlow scrolls.
     * 
     * @param h
     * @param v
     * @param oldh
     * @param oldv
     */
    public void onScrolled(int h, int v, int oldh, int oldv);
}
