/*
 * Stand-in for SDKInitializer of the Baidu map SDK. The stand-in map and search need no set-up,
 * so there is nothing to do.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}
