// Stand-in for the maker's framework wrishband.rio (helper.json.G): JSON through Gson.
package wrishband.rio.helper.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class G {
    private static final Gson GSON = new Gson();

    /**
     * Null or "" gives null; text that is not JSON of the class throws JsonSyntaxException.
     */
    public static <T> T toObject(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) return null;
        return GSON.fromJson(json, cls);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> toList(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) return null;
        return (List<T>) GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    /**
     * Null for a null object or one Gson cannot write.
     */
    public static String toJson(Object object) {
        if (object == null) return null;
        try {
            return GSON.toJson(object);
        } catch (Exception e) {
            return null;
        }
    }
}
