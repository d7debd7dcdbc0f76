/*
 * Requests the city list from /brokerapp/city, optionally narrowed to one province, and hands the
 * response string to G.toObject to get a CityListResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.CityListResult;
import com.velnono.mobile.utils.Utils;

import wrishband.rio.helper.json.G;

public abstract class GetCityListPresenter extends TPost<CityListResult> {
    public abstract String getProvinceCode();
    @Override
    public CityListResult doInBackground(String str) throws Exception {
        return G.toObject(str,CityListResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/brokerapp/city");
        // getProvinceCode is read twice, so it must be stable between calls. When Utils.notNull
        // rejects it, no province filter is sent and the request carries no parameters.
        if (Utils.notNull(getProvinceCode()))
            tApi.setParam("provinceCode", getProvinceCode());
        return tApi;
    }
}
