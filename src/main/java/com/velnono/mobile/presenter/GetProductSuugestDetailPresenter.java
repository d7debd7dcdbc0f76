/*
 * Fetches one feedback entry from /brokerapp/feedback/detail and hands the response string to
 * G.toObject to get a SuugestDetailResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.SuugestDetailResult;

import wrishband.rio.helper.json.G;

public abstract class GetProductSuugestDetailPresenter extends TPost<SuugestDetailResult> {
    public abstract String getId();
    @Override
    public SuugestDetailResult doInBackground(String str) throws Exception {
        return G.toObject(str,SuugestDetailResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/brokerapp/feedback/detail");
        // The getter is named getId, but its value is sent under the key feedbackId, with no null
        // check.
        tApi.setParam("feedbackId", getId());
        return tApi;
    }
}
