/*
 * Builds a request to /brokerapp/weixinsale/updateTop from a building id and an int top value
 * supplied by the subclass, and hands the response string with TResult.class to G.toObject.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

public abstract class GetWxUpdateTopPresenter extends TPost<TResult> {

    @Override
    public TResult doInBackground(String response) throws Exception {
        return G.toObject(response, TResult.class);
    }

    @Override
    public TApi getApi() {
        // A new TApi is built on every call, so getBuildingId and getTop are read fresh each time.
        TApi api = new TApi("/brokerapp/weixinsale/updateTop");
        api.setParam("buildingId", getBuildingId());
        api.setParam("top", getTop());
        return api;
    }

    public abstract String getBuildingId();

    public abstract int getTop();
}
