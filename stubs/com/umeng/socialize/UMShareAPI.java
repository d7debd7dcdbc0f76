/*
 * Stand-in for UMShareAPI of the Umeng share SDK, which signs in with WeChat, a service we can't
 * have. getPlatformInfo answers with the WeChat account the host names in the system properties
 * wx.openid and wx.name, or with onError when it names none. No WeChat screen is opened, so there
 * is no activity result to handle.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final String TAG = "UMShareAPI";
    private static final int ACTION_GET_PROFILE = 2;

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String openid = System.getProperty("wx.openid");
        String name = System.getProperty("wx.name");
        if (openid == null || name == null) {
            Log.i(TAG, "getPlatformInfo " + platform + ": wx.openid or wx.name not set");
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("微信未登录"));
            return;
        }
        Log.i(TAG, "getPlatformInfo " + platform + ": openid=" + openid + " name=" + name);
        Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        data.put("name", name);
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }
}
