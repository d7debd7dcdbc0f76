/*
 * Requests the area list from /brokerapp/area, optionally narrowed to one city, and hands the
 * response string to G.toObject to get an AreaResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.AreaResult;
import com.velnono.mobile.utils.Utils;

import wrishband.rio.helper.json.G;

public abstract class GetAreaListPresenter extends TPost<AreaResult> {
    public abstract String getCityCode();
    @Override
    public AreaResult doInBackground(String str) throws Exception {
        return G.toObject(str,AreaResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/brokerapp/area");
        // getCityCode is called twice, once for the check and once for the value, so it should
        // return the same value both times. When Utils.notNull rejects it, the request goes out
        // with no parameters.
        if (Utils.notNull(getCityCode()))
            tApi.setParam("cityCode", getCityCode());
        return tApi;
    }
}
