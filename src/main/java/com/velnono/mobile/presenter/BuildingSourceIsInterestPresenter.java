/*
 * Asks whether a building is among the broker's interests and reads the reply into a
 * BuildingDetailInterestResult. The id goes out under the lowercase key houseid together with an
 * int type, both taken from subclass getters on each getApi call.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.BuildingDetailInterestResult;

import wrishband.rio.helper.json.G;

public abstract class  BuildingSourceIsInterestPresenter extends TPost<BuildingDetailInterestResult> {

    @Override
    public BuildingDetailInterestResult doInBackground(String json) throws Exception {
        BuildingDetailInterestResult result = G.toObject(json, BuildingDetailInterestResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/my/isinterestbuilding");
        api.setParam("houseid", getHouseid());
        api.setParam("type", getType());
        return api;
    }

//配置辅助方法
    public abstract String getHouseid();

    /**
     * Supplies the int sent as the type parameter alongside the building id.
     */
    public abstract int getType();
}
