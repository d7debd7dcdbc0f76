/*
 * Two callbacks: one gets a WheelBean, the other gets year, month and day strings.
 */
package com.velnono.mobile.view.widget;

import com.velnono.mobile.model.WheelBean;

public interface SelectedListtener {
    public void onSelect(WheelBean string);
    public void onBirthDaySelect(String year,String month,String day);
}
