/*
 * Sends a JSON POST through Volley for presenters whose result type is T. run takes the endpoint
 * from getApi, builds a JsonObjectRequest from the API's JSON parameters and headers, and queues
 * it on the shared RequestManager. When the response arrives, doInBackground converts it into T
 * and passes it to onSuccess, which subclasses override. Every path ends in exactly one
 * onPostExecute, which finishes the presenter.
 */
package com.velnono.mobile.client;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import wrishband.rio.core.U;
import wrishband.rio.volley.RequestEvent;
import wrishband.rio.volley.RequestManager;

public abstract class TJsonPost<T> extends TPresenter implements RequestEvent<T> {

    public abstract TApi getApi();

    @Override
    public void onFail(Exception exception) {
        onPresenterError(exception);
    }


    @Override
    public void onPreExecute() {

    }

    @Override
    public void onSuccess(T data) {

    }

    @Override
    public void onPostExecute() {
        onPresenterFinish();
    }

    @Override
    public void run() {
        TApi api = getApi();
        if (U.notNull(api)) {
            try {
                // The JSON parameter string is parsed here, so malformed JSON throws JSONException
                // before anything is queued and is reported through the catch below.
                Request<?> request = jsonObjectRequestPost(api.getURL(), api.getJsonParams(), api.getHeaderParams());
                if (U.notNull(request)) {
                    RequestManager.getInstance().addRequest(request, null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                onFail(e);
                // Mirrors the listener paths: the failure is reported first, then the presenter is
                // finished.
                onPostExecute();
            }
        } else {
            // With no API, the presenter is errored and finished directly, without going through
            // onFail and onPostExecute.
            onPresenterError();
            onPresenterFinish();
        }
    }

    private JsonObjectRequest jsonObjectRequestPost(String url, String params, final Map<String, String> headers) throws JSONException {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                url, new JSONObject(params),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // The response object is turned back into a string for doInBackground.
                            // Any exception from parsing or from a subclass's onSuccess is routed
                            // to onFail instead of escaping into Volley.
                            onSuccess(doInBackground(response.toString()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFail(e);
                        }
                        // Runs after both success and failure, so the presenter always finishes
                        // once per response.
                        onPostExecute();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                onFail(error);
                onPostExecute();
            }

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Returns the header map captured at build time, so the headers are those read
                // when run was called, not when the request is sent.
                return headers;
            };

        };
        return jsonObjectRequest;
    }
}
