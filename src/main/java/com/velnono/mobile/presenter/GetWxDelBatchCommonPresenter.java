/*
 * Deletes a batch of houses from one of two show lists and hands the response string to G.toObject
 * to get a TResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

public abstract class GetWxDelBatchCommonPresenter extends TPost<TResult> {
    public abstract String getHouseids();
    public abstract int getType();
    @Override
    public TResult doInBackground(String str) throws Exception {
        return G.toObject(str,TResult.class);
    }

    @Override
    public TApi getApi() {
        // Type 0 picks the community delete path, and any other value, such as 1, picks the
        // building one. The ids go under houseids.
        TApi tApi = new TApi(getType() == 0 ?"/brokerapp/weixinsale/deletemyshowcommunity":"/brokerapp/weixinsale/deletemyshowbuilding");
        tApi.setParam("houseids", getHouseids());
        return tApi;
    }
}
