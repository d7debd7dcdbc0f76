/*
 * Sends a request to /brokerapp/my/delete with no parameters and returns G.toObject applied to the
 * response string and TResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

public abstract class LogoutPresenter extends TPost<TResult> {
    @Override
    public TResult doInBackground(String response) throws Exception {
        return G.toObject(response, TResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/my/delete");
        return api;
    }
}
