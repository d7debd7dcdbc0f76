/*
 * Stand-in for BaiduMap of the Baidu map SDK: the state of the map (its status, its markers and
 * the one info window shown), kept for MapView's plain stand-in, which draws nothing.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final List<Marker> markers = new ArrayList<>();
    private MapStatus mapStatus;
    private InfoWindow infoWindow;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    BaiduMap() {
    }

    /**
     * The plain MapView shows no markers to tap, so the listener is never called.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options.position);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
        infoWindow = null;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.mapStatus;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public List<InfoWindow> getAllInfoWindows() {
        List<InfoWindow> windows = new ArrayList<>();
        if (infoWindow != null) {
            windows.add(infoWindow);
        }
        return windows;
    }

    boolean clickInfoWindow() {
        if (infoWindow == null) {
            return false;
        }
        infoWindow.listener.onInfoWindowClick();
        return true;
    }
}
