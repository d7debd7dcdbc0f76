/*
 * Requests one page of buildings from /brokerapp/weixinsale/mybuildinglist, optionally filtered by
 * name, and hands the response string to G.toObject to get a BuildingResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.utils.Utils;

import wrishband.rio.helper.json.G;

public abstract class GetWxBuildingListPresenter extends TPost<BuildingResult> {
    public abstract String getBuildingName();
    public abstract int getPageNo();
    public abstract int getpageSize();
    @Override
    public BuildingResult doInBackground(String str) throws Exception {
        return G.toObject(str,BuildingResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/brokerapp/weixinsale/mybuildinglist");
        // getBuildingName is called twice, for the check and the value. When Utils.notNull rejects
        // it, the list is requested unfiltered.
        if (Utils.notNull(getBuildingName()))
            tApi.setParam("buildingName", getBuildingName());
        // Paging values are always sent and are not range-checked.
        tApi.setParam("pageNo", getPageNo());
        tApi.setParam("pageSize", getpageSize());
        return tApi;
    }
}
