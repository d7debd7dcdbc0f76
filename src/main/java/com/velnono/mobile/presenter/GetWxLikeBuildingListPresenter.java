/*
 * Requests one page of followed buildings from /brokerapp/my/myfollowbuilding and hands the
 * response string to G.toObject to get a BuildingResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.BuildingResult;

import wrishband.rio.helper.json.G;

public abstract class GetWxLikeBuildingListPresenter extends TPost<BuildingResult> {
    public abstract int getPageNo();
    public abstract int getpageSize();
    @Override
    public BuildingResult doInBackground(String str) throws Exception {
        return G.toObject(str,BuildingResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/brokerapp/my/myfollowbuilding");
        // pageNo and pageSize go out unconditionally, with no range check.
        tApi.setParam("pageNo", getPageNo());
        tApi.setParam("pageSize", getpageSize());
        return tApi;
    }
}
