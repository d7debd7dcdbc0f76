/*
 * Requests one page of project news from /brokerapp/news/projectnewslist and hands the response
 * string to G.toObject to get a BuildingMessageListResult. The subclass supplies the paging
 * values, and getApi sends both.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.BuildingMessageListResult;

import wrishband.rio.helper.json.G;

public abstract class GetBuildingMessageListPresenter extends TPost<BuildingMessageListResult> {
    public abstract int pageNo();
    public abstract int pageSize();
    @Override
    public BuildingMessageListResult doInBackground(String str) throws Exception {
        return G.toObject(str,BuildingMessageListResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/brokerapp/news/projectnewslist");
        // pageNo and pageSize are sent without a range check, so a subclass must keep them in a
        // range the server accepts.
        tApi.setParam("pageNo", pageNo());
        tApi.setParam("pageSize", pageSize());
        return tApi;
    }




}
