/*
 * Stand-in for PoiInfo of the Baidu search SDK: a place that PoiSearch found.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public LatLng location;
}
