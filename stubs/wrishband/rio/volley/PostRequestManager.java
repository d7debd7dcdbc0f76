// Stand-in for the maker's framework wrishband.rio (volley.PostRequestManager): a form POST.
package wrishband.rio.volley;

import com.android.volley.Request;

import java.util.Map;

public class PostRequestManager {

    /**
     * Posts the fields form-encoded; a null contentType keeps Volley's form content type.
     */
    public static <T> void connect(String url, String contentType, Map<String, String> fields,
                                   Map<String, String> headers, RequestEvent<T> event) {
        RequestManager.EventRequest<T> request = new RequestManager.EventRequest<>(Request.Method.POST, url, headers, event);
        request.mContentType = contentType;
        request.mParams = fields;
        RequestManager.send(request);
    }
}
