// Stand-in for the maker's framework wrishband.rio (volley.GetRequestManager): a GET of an Api,
// its fields in the query string.
package wrishband.rio.volley;

import android.net.Uri;

import com.android.volley.Request;

import java.util.Map;

import wrishband.rio.core.Api;

public class GetRequestManager {

    public static <T> void connect(Api api, RequestEvent<T> event) {
        Uri.Builder url = Uri.parse(api.getURL()).buildUpon();
        for (Map.Entry<String, String> field : api.getFieldParam().entrySet()) {
            url.appendQueryParameter(field.getKey(), field.getValue());
        }
        RequestManager.send(new RequestManager.EventRequest<>(Request.Method.GET, url.build().toString(), api.getHeaderParams(), event));
    }
}
