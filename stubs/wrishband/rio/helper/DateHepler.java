// Stand-in for the maker's framework wrishband.rio (helper.DateHepler, spelled so): date text to
// epoch milliseconds and back.
package wrishband.rio.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateHepler {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static long stringToLong(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" text to its epoch milliseconds, as text.
     */
    public static String dateToStamp(String date) throws ParseException {
        return String.valueOf(stringToLong(date, DEFAULT_PATTERN));
    }

    public static String longToString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
