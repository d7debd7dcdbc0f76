/*
 * Stand-in for BitmapDescriptor of the Baidu map SDK: the picture of a marker or info window.
 * The plain MapView draws none, so it holds nothing.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
