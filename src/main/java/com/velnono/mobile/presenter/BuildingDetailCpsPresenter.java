/*
 * Requests the ineedsale data for one building, named by the houseId a subclass returns, and reads
 * the reply into a BuildingDetailCpsResult. It sends the same single houseId parameter as the
 * other building detail presenters here; only the path and result type differ.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.BuildingDetailCpsResult;

import wrishband.rio.helper.json.G;

public abstract class BuildingDetailCpsPresenter extends TPost<BuildingDetailCpsResult> {

    @Override
    public BuildingDetailCpsResult doInBackground(String json) throws Exception {
        BuildingDetailCpsResult result = G.toObject(json, BuildingDetailCpsResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/building/ineedsale");
        api.setParam("houseId", getHouseId());
        return api;
    }

    //配置辅助方法
    public abstract String getHouseId();
}
