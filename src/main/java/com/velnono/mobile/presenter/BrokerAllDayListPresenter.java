/*
 * Fetches a paged guest list filtered by a hasTel flag from the broker log path and reads the
 * reply into a BrokerIdAllDayResult. A subclass supplies the flag, page number and page size, and
 * getApi reads all three on each call, so paging is driven by changing what the getters return
 * between requests.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.BrokerIdAllDayResult;

import wrishband.rio.helper.json.G;

/**
 * @ClassName: BrokerAllDayListPresenter
 */
public abstract class BrokerAllDayListPresenter extends TPost<BrokerIdAllDayResult> {

    @Override
    public BrokerIdAllDayResult doInBackground(String json) throws Exception {
        BrokerIdAllDayResult result = G.toObject(json, BrokerIdAllDayResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/brokerMiniprogramlog/guestListByBrokerId");
        api.setParam("hasTel", gethasTel());
        api.setParam("pageNo", getPageNo());
        // getCount supplies the page size, sent under the key pageSize.
        api.setParam("pageSize", getCount());
        return api;
    }

    //配置辅助方法
    public abstract int gethasTel();

    //配置辅助方法
    public abstract int getPageNo();

    //配置辅助方法
    public abstract int getCount();

}
