/*
 * Callback interface that takes a WheelView plus old and new int values.
 */
package com.velnono.mobile.view.widget;

public interface OnWheelChangedListener {
	  void onChanged(WheelView wheelView, int oldValue, int newValue);
}
