/*
 * Requests ads for one code from /brokerapp/adlist and hands the response string to G.toObject to
 * get an AdResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.AdResult;

import wrishband.rio.helper.json.G;

public abstract class GetAdListPresenter extends TPost<AdResult> {
    public abstract String getcode();
    @Override
    public AdResult doInBackground(String str) throws Exception {
        return G.toObject(str,AdResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/brokerapp/adlist");
        // The code is set without a check, so a null from getcode still reaches setParam.
        tApi.setParam("code", getcode());
        // Paging is fixed, so every request asks for page 1 with a single entry, whatever code is
        // given.
        tApi.setParam("pageNo", 1);
        tApi.setParam("pageSize", 1);
        return tApi;
    }
}
