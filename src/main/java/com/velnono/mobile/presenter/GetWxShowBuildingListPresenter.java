/*
 * Requests the shown buildings from /brokerapp/weixinsale/myshowbuilding, with no parameters, and
 * hands the response string to G.toObject to get a ShowBuildingResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.ShowBuildingResult;

import wrishband.rio.helper.json.G;

public abstract class GetWxShowBuildingListPresenter extends TPost<ShowBuildingResult> {
    @Override
    public ShowBuildingResult doInBackground(String str) throws Exception {
        return G.toObject(str,ShowBuildingResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/brokerapp/weixinsale/myshowbuilding");
        return tApi;
    }
}
