/*
 * Sends a visit id, an info string and a visit time string to /brokerapp/remark/uploadproofInfo
 * and returns G.toObject applied to the response and TResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

/**
 * 提交到访凭证基本信息
 */
public abstract class RemarkVisitUpdateCertifyInfoPresenter extends TPost<TResult> {

    @Override
    public TResult doInBackground(String response) throws Exception {
        return G.toObject(response, TResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/remark/uploadproofInfo");
        api.setParam("visitId", getvisitId());
        api.setParam("info", getinfo());
        // visitTime is passed as a string exactly as getvisitTime returns it; no parsing or
        // formatting happens here.
        api.setParam("visitTime", getvisitTime());
        return api;
    }

    public abstract String getinfo();

    public abstract String getvisitId();

    public abstract String getvisitTime();
}
