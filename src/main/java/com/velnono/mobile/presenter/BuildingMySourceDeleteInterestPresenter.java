/*
 * Asks the server to delete buildings from the broker's own building list and reads the reply as a
 * plain TResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

/**
 * @ClassName: BuildingMySourceDeleteInterestPresenter
 */
public abstract class BuildingMySourceDeleteInterestPresenter extends TPost<TResult> {

    @Override
    public TResult doInBackground(String json) throws Exception {
        TResult result = G.toObject(json, TResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/my/deletemybuildingbyhouseid");
        // The single string from getHouseid is sent under the plural key houseIds, the same key
        // the followed-building delete presenter uses.
        api.setParam("houseIds", getHouseid());
        return api;
    }

//配置辅助方法
    public abstract String getHouseid();
}
