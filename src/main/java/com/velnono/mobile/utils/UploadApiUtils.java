package com.velnono.mobile.utils;

import com.android.volley.VolleyError;
import com.velnono.mobile.client.MultipartUploadPost;
import com.velnono.mobile.client.TApi;

import java.util.ArrayList;

/**
 * Uploads image files as a multipart POST to a backend path and hands the raw reply back. The
 * request goes through MultipartUploadPost, so it carries the accessToken header like the
 * presenters' uploads.
 */
public class UploadApiUtils {

    public interface ResponseListener {
        void onResponse(String response);

        void onErrorResponse(VolleyError error);
    }

    public static void uploadImg(final ArrayList<FileParams> files, final String method,
                                 final ResponseListener listener) {
        new MultipartUploadPost<String>() {
            @Override
            public TApi getApi() {
                return new TApi(method);
            }

            @Override
            public ArrayList<FileParams> getFileParams() {
                return files;
            }

            @Override
            public String doInBackground(String response) throws Exception {
                return response;
            }

            @Override
            public void onSuccess(String response) {
                listener.onResponse(response);
            }

            @Override
            public void onFail(Exception e) {
                listener.onErrorResponse(e instanceof VolleyError ? (VolleyError) e : new VolleyError(e));
            }
        }.async();
    }
}
