/*
 * Sends the string from houseId() as the houseId parameter to
 * /brokerapp/remark/getProjectPromotionPlan and returns G.toObject applied to the response string
 * and RemarkPromotionPlanResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.RemarkPromotionPlanResult;

import wrishband.rio.helper.json.G;

public abstract class RemarkPromotionPlanPresenter extends TPost<RemarkPromotionPlanResult> {

    @Override
    public RemarkPromotionPlanResult doInBackground(String response) throws Exception {
        return G.toObject(response, RemarkPromotionPlanResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/remark/getProjectPromotionPlan");
        api.setParam("houseId", houseId());
        return api;
    }

    /**
     * Named without the get prefix the other presenters use, so subclasses must override houseId
     * itself.
     */
    public abstract String houseId();
}
