/*
 * Requests one page of activity messages from /brokerapp/messagelist. The subclass supplies the
 * page number and size, getApi puts both into the request, and doInBackground hands the response
 * string to G.toObject to get an ActivityMessageListResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.ActivityMessageListResult;

import wrishband.rio.helper.json.G;

public abstract class GetActivityMessageListPresenter extends TPost<ActivityMessageListResult> {
    public abstract int pageNo();
    public abstract int pageSize();
    @Override
    public ActivityMessageListResult doInBackground(String str) throws Exception {
        return G.toObject(str,ActivityMessageListResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/brokerapp/messagelist");
        // Both page values are sent exactly as returned, with no range check, so zero or negative
        // numbers pass through.
        tApi.setParam("pageNo", pageNo());
        tApi.setParam("pageSize", pageSize());
        return tApi;
    }




}
