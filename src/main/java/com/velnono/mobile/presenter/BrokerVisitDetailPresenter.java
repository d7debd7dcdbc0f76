/*
 * Asks the broker log path for one guest's detail, keyed by the openId a subclass returns, and
 * reads the reply into a BrokerVisitDetailResult. The openId string is handed to setParam as
 * given, read afresh each time getApi builds the request.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.BrokerVisitDetailResult;

import wrishband.rio.helper.json.G;

public abstract class BrokerVisitDetailPresenter extends TPost<BrokerVisitDetailResult> {

    @Override
    public BrokerVisitDetailResult doInBackground(String json) throws Exception {
        BrokerVisitDetailResult result = G.toObject(json, BrokerVisitDetailResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/brokerMiniprogramlog/guestDetail");
        api.setParam("openId", getopenId());
        return api;
    }

    //配置辅助方法
    public abstract String getopenId();
}
