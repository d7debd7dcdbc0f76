/*
 * Adds a batch of houses through /brokerapp/weixinsale/addbatchmybuilding and hands the response
 * string to G.toObject to get a TResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

public abstract class GetWxAddBatchSourcePresenter extends TPost<TResult> {
    public abstract String getHouseids();
    @Override
    public TResult doInBackground(String str) throws Exception {
        return G.toObject(str,TResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/brokerapp/weixinsale/addbatchmybuilding");
        // The ids go out as the single string from getHouseids, unchecked and unsplit.
        tApi.setParam("houseids", getHouseids());
        return tApi;
    }
}
