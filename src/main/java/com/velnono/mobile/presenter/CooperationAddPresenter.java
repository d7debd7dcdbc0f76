/*
 * Saves or updates a cooperation record by sending the object from getCooperation as a JSON body,
 * then reads the reply as a plain TResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TJsonPost;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.model.CooperationListResult;

import wrishband.rio.helper.json.G;

/**
 * @ClassName: CooperationAddPresenter
 */
public abstract class CooperationAddPresenter extends TJsonPost<TResult> {

    @Override
    public TResult doInBackground(String json) throws Exception {
        TResult result = G.toObject(json, TResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/org/cooperationSaveOrUpdate");
        // getCooperation is called on every getApi call and its result passed to G.toJson, so the
        // body depends on the object's state at that moment.
        api.setJsonParams(G.toJson(getCooperation()));
        return api;
    }

    //配置辅助方法
    public abstract CooperationListResult.Cooperation getCooperation();
}
