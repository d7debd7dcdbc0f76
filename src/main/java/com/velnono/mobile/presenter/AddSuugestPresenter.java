/*
 * Sends the object a subclass returns from getSuugest as a JSON body to the feedback save path and
 * reads the reply back as a plain TResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TJsonPost;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.model.SuugestListResult;

import wrishband.rio.helper.json.G;

public abstract class AddSuugestPresenter extends TJsonPost<TResult> {

    @Override
    public TResult doInBackground(String json) throws Exception {
        TResult result = G.toObject(json, TResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/feedback/save");
        // getSuugest is called anew on each getApi call, so the body reflects the object as it
        // stands at that moment, passed straight to G.toJson.
        api.setJsonParams(G.toJson(getSuugest()));
        return api;
    }

    //配置辅助方法
    public abstract SuugestListResult.Suugest getSuugest();
}
