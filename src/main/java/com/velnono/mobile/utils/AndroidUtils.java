package com.velnono.mobile.utils;

import android.os.Build;

public class AndroidUtils {

    /**
     * The phone's brand, e.g. "Xiaomi", shown on the notification settings screen.
     */
    public static String getPhoneBrand() {
        return Build.BRAND;
    }
}
