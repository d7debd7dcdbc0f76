/*
 * Single callback that takes a WheelView and an int item index.
 */
package com.velnono.mobile.view.widget;

public interface OnWheelClickedListener {
	   void onItemClicked(WheelView wheelView, int itemIndex);
}
