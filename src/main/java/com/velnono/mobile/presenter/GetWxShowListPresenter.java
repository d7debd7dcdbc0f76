/*
 * Requests /brokerapp/weixinsale/showlist with no parameters and hands the response string to
 * G.toObject to get a ShowBuildingResult. This is the same result type as
 * GetWxShowBuildingListPresenter, from a different path.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.ShowBuildingResult;

import wrishband.rio.helper.json.G;

public abstract class GetWxShowListPresenter extends TPost<ShowBuildingResult> {
    @Override
    public ShowBuildingResult doInBackground(String str) throws Exception {
        return G.toObject(str,ShowBuildingResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/brokerapp/weixinsale/showlist");
        return tApi;
    }
}
