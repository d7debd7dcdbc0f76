/*
 * Sends the string from getProductid as the productid parameter to /log/add and returns G.toObject
 * applied to the response string and TResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

public abstract class LogPresenter extends TPost<TResult> {

    @Override
    public TResult doInBackground(String response) throws Exception {
        return G.toObject(response, TResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/log/add");
        // No check is made on the id before it is set.
        api.setParam("productid", getProductid());
        return api;
    }

    public abstract String getProductid();

}
