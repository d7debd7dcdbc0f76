// Stand-in for the maker's framework wrishband.rio (core.L): logging under the application's tag.
package wrishband.rio.core;

import android.util.Log;

public class L {

    /**
     * Informational lines are written in debug mode only.
     */
    public static void i(String msg) {
        if (BaseApplication.isDebug()) Log.i(BaseApplication.getTag(), String.valueOf(msg));
    }

    public static void e(Throwable e) {
        Log.e(BaseApplication.getTag(), String.valueOf(e), e);
    }
}
