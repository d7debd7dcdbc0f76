// Stand-in for the maker's framework wrishband.rio (utils.DoubleClickHelper): tells a first click
// from a second one within a time window (press back twice to leave).
package wrishband.rio.utils;

import android.os.SystemClock;

public class DoubleClickHelper {
    private static long sWindowEnd;

    /**
     * @return true on a first click (the caller stays), false on a second one within windowMs
     */
    public static boolean start(OnDoubleClickListener listener, int windowMs) {
        long now = SystemClock.uptimeMillis();
        if (now < sWindowEnd) {
            sWindowEnd = 0;
            listener.onSecondClick();
            return false;
        }
        sWindowEnd = now + windowMs;
        listener.onFirstClick();
        return true;
    }
}
