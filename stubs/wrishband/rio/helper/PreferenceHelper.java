// Stand-in for the maker's framework wrishband.rio (helper.PreferenceHelper): the app's default
// SharedPreferences.
package wrishband.rio.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHelper {
    private final SharedPreferences mPrefs;

    private PreferenceHelper(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    public static PreferenceHelper create(Context context) {
        return new PreferenceHelper(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public String getString(String key, String def) {
        return mPrefs.getString(key, def);
    }

    public void putString(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    public int getInt(String key, int def) {
        return mPrefs.getInt(key, def);
    }

    public void putInt(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }
}
