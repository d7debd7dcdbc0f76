/*
 * Stand-in for MapStatusUpdate of the Baidu map SDK: a change of the map's status.
 */
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus mapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }
}
