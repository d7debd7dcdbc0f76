/*
 * Sends the string from getRemarkId as the remarkId parameter to /brokerapp/remark/detail and
 * returns G.toObject applied to the response string and RemarkDetailResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.RemarkDetailResult;

import wrishband.rio.helper.json.G;

public abstract class RemarkDetailPresenter extends TPost<RemarkDetailResult> {

    @Override
    public RemarkDetailResult doInBackground(String response) throws Exception {
        return G.toObject(response, RemarkDetailResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/remark/detail");
        // getRemarkId is called on every getApi call; no value is cached here.
        api.setParam("remarkId", getRemarkId());
        return api;
    }

    public abstract String getRemarkId();
}
