/*
 * Fetches the moredetail data for one building by houseId and reads the reply into a
 * BuildingDetailMoreResult. Apart from the path and result type it is built like the other
 * single-houseId building presenters here, reading getHouseId on each getApi call.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.BuildingDetailMoreResult;

import wrishband.rio.helper.json.G;

public abstract class BuildingDetailMorePresenter extends TPost<BuildingDetailMoreResult> {

    @Override
    public BuildingDetailMoreResult doInBackground(String json) throws Exception {
        BuildingDetailMoreResult result = G.toObject(json, BuildingDetailMoreResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/building/moredetail");
        api.setParam("houseId", getHouseId());
        return api;
    }

//配置辅助方法
    public abstract String getHouseId();
}
