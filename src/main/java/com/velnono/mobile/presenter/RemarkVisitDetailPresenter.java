/*
 * Sends one id to /brokerapp/remark/visitdetailbyremarkid and returns G.toObject applied to the
 * response string and RemarkVisitDetailResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.RemarkVisitDetailResult;

import wrishband.rio.helper.json.G;

public abstract class RemarkVisitDetailPresenter extends TPost<RemarkVisitDetailResult> {

    @Override
    public RemarkVisitDetailResult doInBackground(String response) throws Exception {
        return G.toObject(response, RemarkVisitDetailResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/remark/visitdetailbyremarkid");
        // The value from getvisitId is sent under the name remarkId, so subclasses must return the
        // id that this path expects as remarkId.
        api.setParam("remarkId", getvisitId());
        return api;
    }

    public abstract String getvisitId();
}
