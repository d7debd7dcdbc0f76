/*
 * Fetches the broker's charges from the mybrokeragcharges path and reads the reply into a
 * BuildingMineChargesResult. The class declares no abstract getters of its own, and the request
 * carries no parameters.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.BuildingMineChargesResult;

import wrishband.rio.helper.json.G;

public abstract class ChargesListPresenter extends TPost<BuildingMineChargesResult> {

    @Override
    public BuildingMineChargesResult doInBackground(String json) throws Exception {
        BuildingMineChargesResult result = G.toObject(json, BuildingMineChargesResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/my/mybrokeragcharges");
        return api;
    }
}
