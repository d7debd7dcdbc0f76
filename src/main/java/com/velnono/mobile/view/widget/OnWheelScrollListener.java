/*
 * Two callbacks, each given the WheelView, for scrolling start and finish.
 */
package com.velnono.mobile.view.widget;

public interface OnWheelScrollListener {
	  void onScrollingStarted(WheelView wheelView);
	  void onScrollingFinished(WheelView wheelView);
}
