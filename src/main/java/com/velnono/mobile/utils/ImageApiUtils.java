/*
 * Requests an image from the server with the stored session token: uploadImg joins TApi's base URL
 * and the given path, wraps it in a GetImageRequest carrying an accessToken header, and queues it
 * on the shared RequestManager under the tag "getimage". The listener receives the decoded Bitmap
 * or the error.
 */
package com.velnono.mobile.utils;

import android.graphics.Bitmap;

import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.TApi;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import wrishband.rio.volley.RequestManager;

public class ImageApiUtils {

    public static void uploadImg(String method, int size, Response.Listener<Bitmap> listener, Response.ErrorListener errorListener) {

        TApi api = new TApi();
        String token = APP.getPref().getSessionToken();

        Map<String, String> headers = new HashMap<>();
        headers.put("accessToken", token);

        GetImageRequest request = new GetImageRequest(api.getURL() + method,
                headers, size, listener, errorListener);

        RequestManager.getInstance().addRequest(request, "getimage");
    }

    public static class GetImageRequest extends ImageRequest {
        Map<String, String> headers;

        public GetImageRequest(String url, Map<String, String> mheaders, int size, Response.Listener<Bitmap> listener, Response.ErrorListener errorListener) {
            // Volley scales the decoded image to fit within size by size, with 0 meaning no limit,
            // and RGB_565 uses two bytes per pixel with no alpha.
            super(url, listener, size, size, Bitmap.Config.RGB_565, errorListener);
            headers = mheaders;
        }

        @Override
        public Map<String, String> getHeaders() {
            return headers;
        }
    }
}
