/*
 * Fetches one page of cooperation records and reads the reply into a CooperationListResult. Paging
 * is driven by changing getPageNo between requests; getCount is sent as pageSize, and both are
 * read fresh each time getApi runs.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.CooperationListResult;

import wrishband.rio.helper.json.G;

/**
 * @ClassName: CooperationListPresenter
 */
public abstract class CooperationListPresenter extends TPost<CooperationListResult> {

    @Override
    public CooperationListResult doInBackground(String json) throws Exception {
        CooperationListResult result = G.toObject(json, CooperationListResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/org/cooperationList");
        api.setParam("pageNo", getPageNo());
        api.setParam("pageSize", getCount());
        return api;
    }

    //配置辅助方法
    public abstract int getPageNo();

    //配置辅助方法
    public abstract int getCount();
}
