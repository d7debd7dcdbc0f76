/*
 * Fetches one page of the records behind the findByBrokerIdIn7Day path and reads the reply into a
 * BrokerIdIn7DayResult. No filter is sent beyond paging: getPageNo and getCount, the latter sent
 * as pageSize, are read from the subclass each time getApi runs.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.BrokerIdIn7DayResult;

import wrishband.rio.helper.json.G;

/**
 * @ClassName: BrokerIdIn7DayListPresenter
 */
public abstract class BrokerIdIn7DayListPresenter extends TPost<BrokerIdIn7DayResult> {

    @Override
    public BrokerIdIn7DayResult doInBackground(String json) throws Exception {
        BrokerIdIn7DayResult result = G.toObject(json, BrokerIdIn7DayResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/brokerMiniprogramlog/findByBrokerIdIn7Day");
        api.setParam("pageNo", getPageNo());
        api.setParam("pageSize", getCount());
        return api;
    }

    //配置辅助方法
    public abstract int getPageNo();

    //配置辅助方法
    public abstract int getCount();
}
