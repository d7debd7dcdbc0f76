/*
 * Sends the string from getimageId as the imageId parameter to /brokerapp/remark/deleteProofImg
 * and returns G.toObject applied to the response and RemarkVisitDeleteImageResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.RemarkVisitDeleteImageResult;

import wrishband.rio.helper.json.G;

public abstract class RemarkVisitDeleteCertifyImagePresenter extends TPost<RemarkVisitDeleteImageResult> {

    @Override
    public RemarkVisitDeleteImageResult doInBackground(String response) throws Exception {
        return G.toObject(response, RemarkVisitDeleteImageResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/remark/deleteProofImg");
        // One image id per request; the value is set without a check.
        api.setParam("imageId", getimageId());
        return api;
    }

    public abstract String getimageId();
}
