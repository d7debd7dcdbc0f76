/*
 * Sends the string from getHouseids as the houseids parameter to /brokerapp/weixinsale/sortshow
 * and returns G.toObject applied to the response string and TResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

public abstract class GetWxWindowBuildingSortPresenter extends TPost<TResult> {

    @Override
    public TResult doInBackground(String response) throws Exception {
        return G.toObject(response, TResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/weixinsale/sortshow");
        // The value goes out unchanged; this class does no formatting or checking of it.
        api.setParam("houseids", getHouseids());
        return api;
    }

    public abstract String getHouseids();
}
