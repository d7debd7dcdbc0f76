/*
 * Requests a count from /brokerapp/weixinsale/mybuildingcount, with no parameters, and hands the
 * response string to G.toObject to get a WXBuildingCountResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.WXBuildingCountResult;

import wrishband.rio.helper.json.G;

public abstract class GetWxBuildingCountPresenter extends TPost<WXBuildingCountResult> {
    @Override
    public WXBuildingCountResult doInBackground(String str) throws Exception {
        return G.toObject(str,WXBuildingCountResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/brokerapp/weixinsale/mybuildingcount");
        return tApi;
    }
}
