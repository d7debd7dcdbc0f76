/*
 * Callback pair: one for picking an area, and one for toggling a street on or off.
 */
package com.velnono.mobile.event;

import com.velnono.mobile.model.AreaResult;

public interface CustomerSelectListener {
    void onAreaSelectedItem(AreaResult.Area area); //选择区域

    void onStreetSelectedItem(AreaResult.Area street, boolean selected); //选择街道
}
