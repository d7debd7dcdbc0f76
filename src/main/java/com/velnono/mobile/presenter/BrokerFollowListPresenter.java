/*
 * Fetches one page of broker follow records and reads the reply into a BrokerFollowResult. Paging
 * comes only from the subclass getters: getPageNo picks the page and getCount is sent as pageSize,
 * both read anew whenever getApi builds a request.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.BrokerFollowResult;

import wrishband.rio.helper.json.G;

/**
 * @ClassName: BrokerFollowListPresenter
 */
public abstract class BrokerFollowListPresenter extends TPost<BrokerFollowResult> {

    @Override
    public BrokerFollowResult doInBackground(String json) throws Exception {
        BrokerFollowResult result = G.toObject(json, BrokerFollowResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/brokerMiniprogramlog/brokerFollow");
        api.setParam("pageNo", getPageNo());
        api.setParam("pageSize", getCount());
        return api;
    }

    //配置辅助方法
    public abstract int getPageNo();

    //配置辅助方法
    public abstract int getCount();
}
