/*
 * Requests the area list for a city and reads the reply into an AreaResult; the only input is the
 * string a subclass gives through getcityCode.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.AreaResult;

import wrishband.rio.helper.json.G;

public abstract class AreaListPresenter extends TPost<AreaResult> {

    @Override
    public AreaResult doInBackground(String json) throws Exception {
        AreaResult Result = G.toObject(json, AreaResult.class);
        return Result;
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/area");
        // The value of getcityCode goes out under the key cityName, so the server sees it by that
        // name, not as a code.
        api.setParam("cityName", getcityCode());
        return api;
    }


    //配置辅助方法
    public abstract String getcityCode();

}
