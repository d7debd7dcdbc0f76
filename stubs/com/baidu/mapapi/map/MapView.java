/*
 * Stand-in for MapView of the Baidu map SDK, whose map tiles and renderer we can't have: a plain
 * View that holds the BaiduMap state (status, markers, info window) and draws nothing. A tap on it
 * is a tap on the info window shown, if any.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return map.clickInfoWindow();
    }
}
