/*
 * Stand-in for PlatformConfig of the Umeng share SDK, which registers the WeChat app id with a
 * service we can't have: it logs the call and does nothing else.
 */
package com.umeng.socialize;

import android.util.Log;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
        Log.i("PlatformConfig", "setWeixin " + appId);
    }
}
