/*
 * Adds a batch of houses to one of two show lists and hands the response string to G.toObject to
 * get a plain TResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

public abstract class GetWxAddBatchCommonPresenter extends TPost<TResult> {
    public abstract String getHouseids();
    public abstract int getType();
    @Override
    public TResult doInBackground(String str) throws Exception {
        return G.toObject(str,TResult.class);
    }

    @Override
    public TApi getApi() {
        // A type of 0 selects the community path. Every other value, such as 1 or -1, selects the
        // building path. Either way, the same houseids string is sent.
        TApi tApi = new TApi(getType() == 0 ?"/brokerapp/weixinsale/addbatchmyshowcommunity":"/brokerapp/weixinsale/addbatchmyshowbuilding");
        tApi.setParam("houseids", getHouseids());
        return tApi;
    }
}
