// Stand-in for the maker's framework wrishband.rio (core.BaseApplication): the application base
// that hands out the context, resources and screen size, keeps the log tag and debug switch, and
// knows the activity in front (where popups are shown).
package wrishband.rio.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;

public class BaseApplication extends Application {
    private static BaseApplication sInstance;
    private static String sTag = "rio";
    private static boolean sDebug;
    private static Activity sTopActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sTopActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sTopActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (sTopActivity == activity) sTopActivity = null;
            }
        });
    }

    public static Context getContext() {
        return sInstance;
    }

    public static Resources getRes() {
        return sInstance.getResources();
    }

    public static String getStr(int resId) {
        return sInstance.getString(resId);
    }

    public static int getScreenWidth() {
        return getRes().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getRes().getDisplayMetrics().heightPixels;
    }

    /**
     * The activity created or resumed last that is not destroyed yet, or null.
     */
    public static Activity getTopActivity() {
        return sTopActivity;
    }

    public static void setTag(String tag) {
        sTag = tag;
    }

    public static String getTag() {
        return sTag;
    }

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    /**
     * The distribution channel, from the manifest's UMENG_CHANNEL meta-data; null when it has none.
     */
    public String getChannelId() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
