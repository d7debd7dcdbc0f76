/*
 * Sends the string from getHouseId as the houseId parameter to
 * /brokerapp/building/getBuildingImages and returns G.toObject applied to the response string and
 * BuildingImageResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.BuildingImageResult;

import wrishband.rio.helper.json.G;

public abstract class PhotoListPresenter extends TPost<BuildingImageResult> {

    @Override
    public BuildingImageResult doInBackground(String response) throws Exception {
        return G.toObject(response, BuildingImageResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/building/getBuildingImages");
        // The id is set unchecked; a null from getHouseId goes straight to setParam.
        api.setParam("houseId", getHouseId());
        return api;
    }

    public abstract String getHouseId();
}
