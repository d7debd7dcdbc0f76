/*
 * Fetches a recommend list for one building and reads the reply into a BuildingRecommendResult.
 * Unlike the other building detail presenters it sends two values, houseId and address, each taken
 * from its own subclass getter at the moment getApi builds the request, so both must be ready by
 * then.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.BuildingRecommendResult;

import wrishband.rio.helper.json.G;

public abstract class  BuildingDetailRecommendPresenter extends TPost<BuildingRecommendResult> {

            @Override
            public BuildingRecommendResult doInBackground(String json) throws Exception {
            BuildingRecommendResult result = G.toObject(json, BuildingRecommendResult.class);
            return result;
            }

            @Override
            public TApi getApi() {
            TApi api = new TApi("/brokerapp/building/recommendlist");
        api.setParam("houseId", getHouseId());
                api.setParam("address", getAddress());
            return api;
            }

//配置辅助方法
public abstract String getHouseId();
//配置辅助方法
                public abstract String getAddress();
            }
