/*
 * Sends a remark object to /brokerapp/remark/addRemark through TJsonPost and returns G.toObject
 * applied to the response string and AddRemarkResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TJsonPost;
import com.velnono.mobile.model.AddRemarkResult;
import com.velnono.mobile.model.RemarkListResult;

import wrishband.rio.helper.json.G;

public abstract class RemarkAddPresenter extends TJsonPost<AddRemarkResult> {

    @Override
    public AddRemarkResult doInBackground(String response) throws Exception {
        return G.toObject(response, AddRemarkResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/remark/addRemark");
        // Unlike the key-value presenters, the whole object from getRemark is passed through
        // G.toJson and set with setJsonParams instead of setParam.
        api.setJsonParams(G.toJson(getRemark()));
        return api;
    }

    /**
     * The request type is RemarkListResult.Remark, shared with the list model, while the reply
     * type is AddRemarkResult.
     */
    public abstract RemarkListResult.Remark getRemark();
}
