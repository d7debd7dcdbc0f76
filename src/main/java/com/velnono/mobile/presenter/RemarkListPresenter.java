/*
 * Requests one page from /brokerapp/remark/mylist filtered by an int state and a key string, and
 * returns G.toObject applied to the response string and RemarkListResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.RemarkListResult;

import wrishband.rio.helper.json.G;

public abstract class RemarkListPresenter extends TPost<RemarkListResult> {

    @Override
    public RemarkListResult doInBackground(String response) throws Exception {
        return G.toObject(response, RemarkListResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/remark/mylist");
        api.setParam("state", getState());
        api.setParam("key", getkey());
        api.setParam("pageNo", getPageNo());
        // The pageSize parameter is filled from getCount; pageNo and pageSize go out as given,
        // with no range check.
        api.setParam("pageSize", getCount());
        return api;
    }
    public abstract int getState();

    public abstract int getPageNo();

    public abstract int getCount();

    public abstract String getkey();
}
