/*
 * Stand-in for CoordType of the Baidu map SDK: the coordinate system handed to SDKInitializer.
 * The stand-ins use the phone's coordinates as they are.
 */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
