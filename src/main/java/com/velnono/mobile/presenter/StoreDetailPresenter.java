/*
 * Sends the string from getorgId as the orgId parameter to /brokerapp/org/detail and returns
 * G.toObject applied to the response string and StoreDetailResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.StoreDetailResult;

import wrishband.rio.helper.json.G;

public abstract class StoreDetailPresenter extends TPost<StoreDetailResult> {

    @Override
    public StoreDetailResult doInBackground(String response) throws Exception {
        return G.toObject(response, StoreDetailResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/org/detail");
        // Set without a check, so a null id reaches setParam.
        api.setParam("orgId", getorgId());
        return api;
    }

    public abstract String getorgId();
}
