/*
 * Loads the weixinsale index data with no parameters and returns the reply converted to a
 * WXBuildingIndexResult. The class adds only the path and the result type; everything else about
 * the request is left to TApi and TPost.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.WXBuildingIndexResult;

import wrishband.rio.helper.json.G;

public abstract class WXBuildingIndexPresenter extends TPost<WXBuildingIndexResult>{

    @Override
    public WXBuildingIndexResult doInBackground(final String data) throws Exception {
        final WXBuildingIndexResult result = G.toObject(data, WXBuildingIndexResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        final TApi api = new TApi("/brokerapp/weixinsale/index");
        return api;
    }
}
