/*
 * Per-process settings store: a thin layer over PreferenceHelper that persists session, push and
 * device tokens, phone, user, crash text and first-start flag, with some values cached in fields.
 * Switches live only in memory, and the server-time offset lives in a static field. Instances come
 * from APP.getPref; destroy drops the helper and switch map when APP.destroyCache runs.
 */
package com.velnono.mobile.client;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.velnono.mobile.model.UserResult;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import wrishband.rio.core.L;
import wrishband.rio.core.U;
import wrishband.rio.helper.PreferenceHelper;

public class Pref {
    public static final String KEY_PHONE = "key_phone";
    public static final String KEY_SESSION_ID = "KEY_SESSION_id";
    private static final String KEY_CRASH = "KEY_CRASH";
    private static final String KEY_USER_TPYE = "KEY_USER_TPYE";
    private static final String KEY_FIRST_START = "KEY_FIRST_START";
    private static final String KEY_SESSION_TOKEN = "KEY_SESSION_TOKEN";
    private static final String KEY_PUSH_TOKEN = "KEY_PUSH_TOKEN";
    private static final String KEY_DEVICE_TOKEN = "KEY_DEVICE_TOKEN";

    /**
     * Offset in ms between server and device clocks. It is static, so it survives destroyCache and
     * later Pref instances.
     */
    private static long mServerTime = 0;
    private int mVersionCode;
    private String mVersionName;
    private String mSessionId;
    private String phone;

    /**
     * Package-private so that other packages reach a Pref through APP.getPref.
     */
    Pref() { /* Do Nothing */ }
    private PreferenceHelper mHelper;
    private String mPushToken;
    private String mDeviceToken;
    private String mSessionToken;
    public PreferenceHelper getHelper() {
        if(U.isNull(mHelper)) mHelper = PreferenceHelper.create(APP.getContext());
        return mHelper;
    }



    // 活动局部的 Preference 操作
    public String getPreference(String key, String def) {
        return getHelper().getString(key, def);
    }
    public String getPreference(String key) {
        return getPreference(key, "");
    }
    public void setPreference(String key, String value) {
        getHelper().putString(key, value);
    }
    /**
     * The user is stored as JSON under the User class-name key through I.
     */
    public UserResult.User getUser(){
        return I.getPreferenceObject(UserResult.User.class);
    }
    public void setUser(UserResult.User user) {
        // The old value is blanked first, so if the new user serializes to null the stored user
        // ends up as an empty string instead of the old one.
        I.removePreference(UserResult.User.class);
        I.setPreference(UserResult.User.class, user);
    }
    public void setCrash(String crash) {
        getHelper().putString(KEY_CRASH, crash);
    }

    /**
     * Read-and-clear: returns the stored crash text once, then stores an empty string so the next
     * call gets "".
     */
    public String getCrash() {
        String crash =getHelper().getString(KEY_CRASH, "");
        getHelper().putString(KEY_CRASH, "");
        return crash;
    }

    /**
     * On the first call the token is generated as a random UUID and persisted, so later calls and
     * later launches return the same value until app data is cleared.
     */
    public String getDeviceToken() {
        if(U.isNull(mDeviceToken)) {
            mDeviceToken = getHelper().getString(KEY_DEVICE_TOKEN, "");
            if(U.isNull(mDeviceToken)) {
                mDeviceToken = UUID.randomUUID().toString();;
                getHelper().putString(KEY_DEVICE_TOKEN, mDeviceToken);
            }
        }
        return mDeviceToken;
    }
    public void setUserType(int userType) {
        getHelper().putInt(KEY_USER_TPYE, userType);
    }


    /**
     * True until setFirstStart stores 1; an absent key reads as 0.
     */
    public boolean getFirstStart() {
        return getHelper().getInt(KEY_FIRST_START, 0) == 0;
    }

    public void setFirstStart() {
        getHelper().putInt(KEY_FIRST_START, 1);
    }
    /**
     * Always reads storage, so the mSessionToken field set below is not used here.
     */
    public String getSessionToken() {
        return getHelper().getString(KEY_SESSION_TOKEN, "");
    }
    /**
     * A null token is stored as an empty string; the same pattern is used for the push token,
     * session id and phone.
     */
    public void setSessionToken(String sessionToken) {
        mSessionToken = sessionToken;
        if(U.notNull(sessionToken)) {
            getHelper().putString(KEY_SESSION_TOKEN, sessionToken);
        } else {
            getHelper().putString(KEY_SESSION_TOKEN, "");
        }
    }

    public String getPushToken() {
        if(U.isNull(mPushToken)) mPushToken = getHelper().getString(KEY_PUSH_TOKEN, "");
        return mPushToken;
    }

    public void setPushToken(String pushToken) {
        mPushToken = pushToken;
        if(U.notNull(pushToken)) {
            getHelper().putString(KEY_PUSH_TOKEN, pushToken);
        } else {
            getHelper().putString(KEY_PUSH_TOKEN, "");
        }
    }

    // Switchers
    private ConcurrentHashMap<String, Boolean> mSwitchMap;
    /**
     * Created on demand, so switch values set before destroy are lost.
     */
    private ConcurrentHashMap<String, Boolean> getMap() {
        if(U.isNull(mSwitchMap)) mSwitchMap = new ConcurrentHashMap<>();
        return mSwitchMap;
    }

    /**
     * Keys that were never set read as false.
     */
    public boolean getSwitch(String key) {
        if(getMap().containsKey(key)) return getMap().get(key);
        return false;
    }
    public void setSwitch(String key, boolean value) {
        getMap().put(key, value);
    }
    /**
     * ConcurrentHashMap rejects null keys and values, so putAll throws if the given map holds one.
     */
    public void setSwitch(HashMap<String, Boolean> objectHashMap) {
        if(U.notNull(objectHashMap)) getMap().putAll(objectHashMap);
    }

    /**
     * A single package lookup fills both the version code and the version name; getVersionName
     * does the same.
     */
    public int getVersionCode() {
        if(U.isNull(mVersionCode)) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = APP.getContext().getPackageManager().getPackageInfo(APP.getContext().getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                L.e(e);
            }
            if(U.notNull(packageInfo)) {
                mVersionName = packageInfo.versionName;
                mVersionCode = packageInfo.versionCode;
            }
        }
        return mVersionCode;
    }

    public String getVersionName() {
        if(U.isNull(mVersionName)) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = APP.getContext().getPackageManager().getPackageInfo(APP.getContext().getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                L.e(e);
            }
            if(U.notNull(packageInfo)) {
                mVersionName = packageInfo.versionName;
                mVersionCode = packageInfo.versionCode;
            }
        }
        return mVersionName;
    }

    /**
     * Example: setServerTime(1,000,000) when the device reads 999,000 stores +1,000; later, with
     * the device at 999,500, this returns 1,000,500.
     */
    public long getServerTime() {
        return System.currentTimeMillis() + mServerTime;
    }

    public void setServerTime(long serverTime) {
        // Zero or negative server times are ignored and the previous offset is kept.
        if(serverTime > 0) mServerTime = serverTime - System.currentTimeMillis();
    }

    public String getSessionId() {
        if(U.isNull(mSessionId)) mSessionId = getHelper().getString(KEY_SESSION_ID, "");
        return mSessionId;
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
        if(U.notNull(sessionId)) {
            getHelper().putString(KEY_SESSION_ID, sessionId);
        } else {
            getHelper().putString(KEY_SESSION_ID, "");
        }
    }

    public String getPhone() {
        if(U.isNull(phone)) phone = getHelper().getString(KEY_PHONE, "");
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        if(U.notNull(phone)) {
            getHelper().putString(KEY_PHONE, phone);
        } else {
            getHelper().putString(KEY_PHONE, "");
        }
    }
    /**
     * Only the helper and the in-memory switches are dropped; cached tokens, phone and versions
     * stay on this instance, and the next helper access creates a new one.
     */
    void destroy() {
        mHelper = null;
        mSwitchMap = null;
    }

}
