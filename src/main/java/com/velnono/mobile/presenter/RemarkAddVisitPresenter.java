/*
 * Sends the string from getRemarkId as the remarkId parameter to /brokerapp/remark/addVisit and
 * returns G.toObject applied to the response string and AddVisitResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.AddVisitResult;

import wrishband.rio.helper.json.G;

public abstract class RemarkAddVisitPresenter extends TPost<AddVisitResult> {

    @Override
    public AddVisitResult doInBackground(String response) throws Exception {
        return G.toObject(response, AddVisitResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/remark/addVisit");
        // The id is the only parameter and is not checked before it is set.
        api.setParam("remarkId", getRemarkId());
        return api;
    }

    public abstract String getRemarkId();
}
