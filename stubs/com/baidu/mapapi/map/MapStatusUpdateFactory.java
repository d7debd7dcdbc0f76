/*
 * Stand-in for MapStatusUpdateFactory of the Baidu map SDK: see MapStatusUpdate.
 */
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus mapStatus) {
        return new MapStatusUpdate(mapStatus);
    }
}
