/*
 * Calls /brokerapp/org/getBusinessUserByUserNo and hands the response string to G.toObject to get
 * a ServiceUserNoResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.ServiceUserNoResult;

import wrishband.rio.helper.json.G;

public abstract class GetServiceUserPresenter extends TPost<ServiceUserNoResult> {
    @Override
    public ServiceUserNoResult doInBackground(String str) throws Exception {
        return G.toObject(str,ServiceUserNoResult.class);
    }

    @Override
    public TApi getApi() {
        // No parameter is set here, so the request carries only the path.
        TApi tApi = new TApi("/brokerapp/org/getBusinessUserByUserNo");
        return tApi;
    }
}
