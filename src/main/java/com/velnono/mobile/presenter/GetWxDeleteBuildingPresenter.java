/*
 * Deletes shown entries through /brokerapp/weixinsale/deleteshow and hands the response string to
 * G.toObject to get a TResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

public abstract class GetWxDeleteBuildingPresenter extends TPost<TResult> {
    public abstract String getHouseids();
    @Override
    public TResult doInBackground(String str) throws Exception {
        return G.toObject(str,TResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/brokerapp/weixinsale/deleteshow");
        // The value from getHouseids is sent under the key interestIds, without a null check.
        tApi.setParam("interestIds", getHouseids());
        return tApi;
    }
}
