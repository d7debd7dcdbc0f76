/*
 * Requests the ineedcustomer data for one building, named by the houseId from getHouseId, and
 * reads the reply into a BuildingDetailServiceResult. The id is read each time getApi runs, so the
 * request reflects the subclass's state at that moment rather than when it was created.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.BuildingDetailServiceResult;

import wrishband.rio.helper.json.G;

public abstract class BuildingDetailServicePresenter extends TPost<BuildingDetailServiceResult> {

    @Override
    public BuildingDetailServiceResult doInBackground(String json) throws Exception {
        BuildingDetailServiceResult result = G.toObject(json, BuildingDetailServiceResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/building/ineedcustomer");
        api.setParam("houseId", getHouseId());
        return api;
    }

//配置辅助方法
    public abstract String getHouseId();
}
