// Stand-in for the maker's framework wrishband.rio (core.U): null/empty checks, view lookup and
// number parsing, written from the app's calls.
package wrishband.rio.core;

import android.view.View;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class U {

    /**
     * Null, an empty string, collection, map or array count as null.
     */
    public static boolean isNull(Object o) {
        if (o == null) return true;
        if (o instanceof CharSequence) return ((CharSequence) o).length() == 0;
        if (o instanceof Collection) return ((Collection<?>) o).isEmpty();
        if (o instanceof Map) return ((Map<?, ?>) o).isEmpty();
        if (o.getClass().isArray()) return Array.getLength(o) == 0;
        return false;
    }

    public static boolean notNull(Object o) {
        return !isNull(o);
    }

    /**
     * An int of 0 means "not set" (a version code not loaded yet, no resource id).
     */
    public static boolean isNull(int i) {
        return i == 0;
    }

    public static boolean notNull(int i) {
        return i != 0;
    }

    /**
     * True when every object passed is not null.
     */
    public static boolean notNull(Object first, Object... others) {
        if (isNull(first)) return false;
        for (Object o : others) {
            if (isNull(o)) return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(View parent, int id) {
        return parent == null ? null : (T) parent.findViewById(id);
    }

    public static String getName(Class<?> cls) {
        return cls.getName();
    }

    public static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long toLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float toFloat(String s) {
        try {
            return Float.parseFloat(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
