/*
 * Requests the province list from /brokerapp/province, sending no parameters, and hands the
 * response string to G.toObject to get a ProvinceListResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.ProvinceListResult;

import wrishband.rio.helper.json.G;

public abstract class GetProvincePresenter extends TPost<ProvinceListResult> {
    @Override
    public ProvinceListResult doInBackground(String str) throws Exception {
        return G.toObject(str,ProvinceListResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/brokerapp/province");
        return tApi;
    }
}
