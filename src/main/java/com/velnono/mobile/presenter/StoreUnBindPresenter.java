/*
 * Sends the string from getcode as the code parameter to /brokerapp/my/leaveorg and returns
 * G.toObject applied to the response string and TResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

public abstract class StoreUnBindPresenter extends TPost<TResult> {

    @Override
    public TResult doInBackground(String response) throws Exception {
        return G.toObject(response, TResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/my/leaveorg");
        api.setParam("code", getcode());
        return api;
    }

    public abstract String getcode();
}
