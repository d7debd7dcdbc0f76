/*
 * Requests the feedback list and converts the reply into a SuugestListResult; it takes no input
 * from subclasses.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.SuugestListResult;

import wrishband.rio.helper.json.G;

public abstract class SuugestListPresenter extends TPost<SuugestListResult>{

    @Override
    public SuugestListResult doInBackground(final String data) throws Exception {
        final SuugestListResult result = G.toObject(data, SuugestListResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        final TApi api = new TApi("/brokerapp/feedback/list");
        // Paging is set to page 1 with size 200, so one call asks for at most the first 200
        // entries, and this class never asks for a later page.
        api.setParam("pageNo", 1);
        api.setParam("pageSize", 200);
        return api;
    }

}
