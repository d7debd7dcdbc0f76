/*
 * Stand-in for BDLocationListener of the Baidu location SDK: it gets LocationClient's fix.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
