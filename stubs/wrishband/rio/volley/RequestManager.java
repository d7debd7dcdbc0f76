// Stand-in for the maker's framework wrishband.rio (volley.RequestManager): the app's one Volley
// queue, and the request that drives a RequestEvent through it.
package wrishband.rio.volley;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;

import java.util.Map;

public class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();
    private RequestQueue mQueue;

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a new queue (a queue started before is stopped); debug turns on Volley's log.
     */
    public void init(Context context, boolean debug) {
        VolleyLog.DEBUG = debug;
        if (mQueue != null) mQueue.stop();
        mQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public void addRequest(Request<?> request, Object tag) {
        if (tag != null) request.setTag(tag);
        mQueue.add(request);
    }

    static <T> void send(EventRequest<T> request) {
        request.mEvent.onPreExecute();
        getInstance().addRequest(request, null);
    }

    /**
     * A request whose response text goes through the event's doInBackground, and whose result or
     * error reaches the event on the main thread. It is never served from Volley's cache.
     */
    static class EventRequest<T> extends Request<T> {
        final RequestEvent<T> mEvent;
        private final Map<String, String> mHeaders;
        Map<String, String> mParams;
        String mContentType;
        byte[] mBody;

        EventRequest(int method, String url, Map<String, String> headers, RequestEvent<T> event) {
            super(method, url, null);
            mHeaders = headers;
            mEvent = event;
            setShouldCache(false);
        }

        @Override
        protected Response<T> parseNetworkResponse(NetworkResponse response) {
            try {
                String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                return Response.success(mEvent.doInBackground(text), null);
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(T data) {
            try {
                mEvent.onSuccess(data);
            } catch (Exception e) {
                mEvent.onFail(e);
            }
            mEvent.onPostExecute();
        }

        @Override
        public void deliverError(VolleyError error) {
            mEvent.onFail(error);
            mEvent.onPostExecute();
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            return mHeaders != null ? mHeaders : super.getHeaders();
        }

        @Override
        protected Map<String, String> getParams() {
            return mParams;
        }

        @Override
        public String getBodyContentType() {
            return mContentType != null ? mContentType : super.getBodyContentType();
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            return mBody != null ? mBody : super.getBody();
        }
    }
}
