package com.velnono.mobile.utils;

import com.velnono.mobile.client.I;

/**
 * Boolean flags kept in the app's preferences through I, e.g. whether the privacy dialog was
 * accepted or a permission was asked for.
 */
public class PreferencesUtils {

    public static boolean getBooleanValue(String key, boolean defValue) {
        Boolean value = I.getPreferenceObject(key, Boolean.class);
        return value == null ? defValue : value;
    }

    public static void setBooleanValue(String key, boolean value) {
        I.setPreference(key, value);
    }
}
