/*
 * Requests one page from /brokerapp/org/listByCityCodeAndKey for a city code and key string, and
 * returns G.toObject applied to the response and StoreListResult.class, the same result type
 * StoreLantListPresenter uses.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.StoreListResult;

import wrishband.rio.helper.json.G;

public abstract class StoreListPresenter extends TPost<StoreListResult> {

    @Override
    public StoreListResult doInBackground(String response) throws Exception {
        return G.toObject(response, StoreListResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/org/listByCityCodeAndKey");
        api.setParam("cityCode", getcityCode());
        api.setParam("key", getkey());
        api.setParam("pageNo", getpageNo());
        // Paging values are sent as getpageNo and getpageSize return them, without a range check.
        api.setParam("pageSize", getpageSize());
        return api;
    }

    public abstract String getcityCode();

    public abstract String getkey();

    public abstract int getpageNo();

    public abstract int getpageSize();
}
