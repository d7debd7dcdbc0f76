/*
 * Requests one page from /brokerapp/building/settlementrulelist for a house id and returns
 * G.toObject applied to the response string and SettmentRuleListResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.SettmentRuleListResult;

import wrishband.rio.helper.json.G;

public abstract class SettmentRuleListPresenter extends TPost<SettmentRuleListResult> {

    @Override
    public SettmentRuleListResult doInBackground(String response) throws Exception {
        return G.toObject(response, SettmentRuleListResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/building/settlementrulelist");
        api.setParam("houseId", gethouseId());
        api.setParam("pageNo", getPageNo());
        // pageSize is filled from getCount; both paging values are sent as the subclass returns
        // them, without a range check.
        api.setParam("pageSize", getCount());
        return api;
    }

    public abstract String gethouseId();

    public abstract int getPageNo();

    public abstract int getCount();

}
