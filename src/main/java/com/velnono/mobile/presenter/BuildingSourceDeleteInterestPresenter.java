/*
 * Removes followed buildings by id and reads the reply as a plain TResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

public abstract class BuildingSourceDeleteInterestPresenter extends TPost<TResult> {

    @Override
    public TResult doInBackground(String json) throws Exception {
        TResult result = G.toObject(json, TResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/my/deletefollowbuildingbyhouseid");
        // The string from getHouseid goes out under houseIds, while the add presenter sends its id
        // under houseId.
        api.setParam("houseIds", getHouseid());
        return api;
    }

//配置辅助方法
    public abstract String getHouseid();
}
