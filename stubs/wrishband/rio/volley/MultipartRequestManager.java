// Stand-in for the maker's framework wrishband.rio (volley.MultipartRequestManager): a
// multipart/form-data POST of a MultipartEntity.
package wrishband.rio.volley;

import com.android.volley.Request;

import java.util.Map;

public class MultipartRequestManager {

    public static <T> void connect(String url, MultipartEntity entity, Map<String, String> headers, RequestEvent<T> event) {
        RequestManager.EventRequest<T> request = new RequestManager.EventRequest<>(Request.Method.POST, url, headers, event);
        request.mContentType = entity.getContentType();
        request.mBody = entity.getBody();
        RequestManager.send(request);
    }
}
