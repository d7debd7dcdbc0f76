// Stand-in for the maker's framework wrishband.rio (core.Api): what one request sends, its form
// fields or JSON body, URL and headers. The request managers in wrishband.rio.volley read it.
package wrishband.rio.core;

import java.util.Map;
import java.util.TreeMap;

public abstract class Api {
    private final TreeMap<String, String> mFieldParams = new TreeMap<>();
    private String mJsonParams;

    public abstract String getURL();

    /**
     * Null: the request manager's default.
     */
    public abstract String getContentType();

    /**
     * No headers unless a subclass adds them.
     */
    public Map<String, String> getHeaderParams() {
        return new TreeMap<>();
    }

    /**
     * A null value leaves the field out of the request.
     */
    public void setParam(String key, String value) {
        if (value != null) mFieldParams.put(key, value);
    }

    public void setParam(String key, int value) {
        mFieldParams.put(key, String.valueOf(value));
    }

    public void setParam(String key, long value) {
        mFieldParams.put(key, String.valueOf(value));
    }

    public Map<String, String> getFieldParam() {
        return mFieldParams;
    }

    public void setJsonParams(String json) {
        mJsonParams = json;
    }

    public String getJsonParams() {
        return mJsonParams;
    }
}
