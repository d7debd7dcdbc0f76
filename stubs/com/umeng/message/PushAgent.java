/*
 * Stand-in for PushAgent of the Umeng push SDK, a service we can't have: register logs the call
 * and does nothing else, so the callback is never called.
 */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {

    public static PushAgent getInstance(Context context) {
        return new PushAgent();
    }

    public void register(IUmengRegisterCallback callback) {
        Log.i("PushAgent", "register: no push service here");
    }
}
