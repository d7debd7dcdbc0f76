/*
 * Requests one page from /brokerapp/org/listByCityCodeOrderByDistance for a city code and a point
 * given as x and y strings, and returns G.toObject applied to the response and
 * StoreListResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.StoreListResult;

import wrishband.rio.helper.json.G;

public abstract class StoreLantListPresenter extends TPost<StoreListResult> {

    @Override
    public StoreListResult doInBackground(String response) throws Exception {
        return G.toObject(response, StoreListResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/org/listByCityCodeOrderByDistance");
        api.setParam("cityCode", getcityCode());
        api.setParam("pageNo", getpageNo());
        api.setParam("pageSize", getpageSize());
        // x and y are strings, so the coordinates go out in whatever text form the subclass
        // produces.
        api.setParam("x", getx());
        api.setParam("y", gety());
        return api;
    }

    public abstract String getcityCode();

    public abstract int getpageNo();

    public abstract int getpageSize();

    public abstract String getx();

    public abstract String gety();

}
