/*
 * Requests one page of building news from /brokerapp/news/buildingnewslist and hands the response
 * string to G.toObject to get a HeaderMessageListResult. The subclass supplies the paging values,
 * and getApi adds them to the request.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.HeaderMessageListResult;

import wrishband.rio.helper.json.G;

public abstract class GetHeaderMessageListPresenter extends TPost<HeaderMessageListResult> {
    public abstract int pageNo();
    public abstract int pageSize();
    @Override
    public HeaderMessageListResult doInBackground(String str) throws Exception {
        return G.toObject(str,HeaderMessageListResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/brokerapp/news/buildingnewslist");
        // Both values are passed unchecked, so page 0 or a negative size reaches the server
        // unchanged.
        tApi.setParam("pageNo", pageNo());
        tApi.setParam("pageSize", pageSize());
        return tApi;
    }




}
