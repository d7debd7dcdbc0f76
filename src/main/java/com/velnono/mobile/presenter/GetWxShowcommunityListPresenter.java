/*
 * Sends a request to /brokerapp/weixinsale/myshowcommunity with no parameters, and turns the
 * response string into a ShowBuildingResult by passing it with that class to G.toObject.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.ShowBuildingResult;

import wrishband.rio.helper.json.G;

/**
 * Declared abstract with no abstract members, so it can only be used through a subclass.
 */
public abstract class GetWxShowcommunityListPresenter extends TPost<ShowBuildingResult> {

    @Override
    public ShowBuildingResult doInBackground(String response) throws Exception {
        return G.toObject(response, ShowBuildingResult.class);
    }

    @Override
    public TApi getApi() {
        return new TApi("/brokerapp/weixinsale/myshowcommunity");
    }
}
