/*
 * Sends the string from getvisitId as the visitId parameter to /brokerapp/remark/proofDetail and
 * returns G.toObject applied to the response and RemarkVisitCerifyDetailResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.RemarkVisitCerifyDetailResult;

import wrishband.rio.helper.json.G;

public abstract class RemarkVisitCertifyDetailPresenter extends TPost<RemarkVisitCerifyDetailResult> {

    @Override
    public RemarkVisitCerifyDetailResult doInBackground(String response) throws Exception {
        return G.toObject(response, RemarkVisitCerifyDetailResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/remark/proofDetail");
        // The visit id is the sole parameter and is set without a check.
        api.setParam("visitId", getvisitId());
        return api;
    }

    public abstract String getvisitId();
}
