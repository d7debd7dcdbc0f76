/*
 * Fetches a paged history for one guest, identified by openId, and reads the reply into a
 * BrokerVisitHistoryResult. All three request values come from subclass getters read on each
 * getApi call; to page through one guest's history, keep getopenId fixed and advance getPageNo,
 * with getCount sent as pageSize.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.BrokerVisitHistoryResult;

import wrishband.rio.helper.json.G;

public abstract class BrokerVisitHistoryPresenter extends TPost<BrokerVisitHistoryResult> {

    @Override
    public BrokerVisitHistoryResult doInBackground(String json) throws Exception {
        BrokerVisitHistoryResult result = G.toObject(json, BrokerVisitHistoryResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/brokerMiniprogramlog/guestHistory");
        api.setParam("openId", getopenId());
        api.setParam("pageNo", getPageNo());
        api.setParam("pageSize", getCount());
        return api;
    }

    //配置辅助方法
    public abstract String getopenId();

    //配置辅助方法
    public abstract int getPageNo();

    //配置辅助方法
    public abstract int getCount();
}
