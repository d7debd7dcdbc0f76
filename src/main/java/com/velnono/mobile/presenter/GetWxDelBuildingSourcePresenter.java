/*
 * Deletes entries through /brokerapp/weixinsale/deletemybuilding and hands the response string to
 * G.toObject to get a TResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

public abstract class GetWxDelBuildingSourcePresenter extends TPost<TResult> {
    public abstract String getHouseids();
    @Override
    public TResult doInBackground(String str) throws Exception {
        return G.toObject(str,TResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/brokerapp/weixinsale/deletemybuilding");
        // The getter is getHouseids, but its value is sent under the key interestIds.
        tApi.setParam("interestIds", getHouseids());
        return tApi;
    }
}
