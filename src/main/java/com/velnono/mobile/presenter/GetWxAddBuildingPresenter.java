/*
 * Posts a batch of house ids to /brokerapp/weixinsale/addbatchshow and hands the response string
 * to G.toObject to get a TResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

public abstract class GetWxAddBuildingPresenter extends TPost<TResult> {
    public abstract String getHouseids();
    @Override
    public TResult doInBackground(String str) throws Exception {
        return G.toObject(str,TResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/brokerapp/weixinsale/addbatchshow");
        // The houseids value is set even when null. Its format is up to the subclass.
        tApi.setParam("houseids", getHouseids());
        return tApi;
    }
}
