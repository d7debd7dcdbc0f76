/*
 * Fetches the main detail of one building by houseId and reads the reply into a
 * BuildingDetailDetailResult. The single parameter comes from getHouseId, read whenever getApi
 * builds a request, so the subclass needs the id in place before then.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.BuildingDetailDetailResult;

import wrishband.rio.helper.json.G;

public abstract class  BuildingDetailDetailPresenter extends TPost<BuildingDetailDetailResult> {

    @Override
    public BuildingDetailDetailResult doInBackground(String json) throws Exception {
        BuildingDetailDetailResult result = G.toObject(json, BuildingDetailDetailResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/building/detail");
        api.setParam("houseId", getHouseId());
        return api;
    }

//配置辅助方法
    public abstract String getHouseId();
}
