/*
 * Deletes one customer by the id string from getId and reads the reply as a plain TResult.
 * CustomerDetailPresenter takes its id as an int, while this one takes a String.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

/**
 * @ClassName: CustomerDeletePresenter
 */
public abstract class CustomerDeletePresenter extends TPost<TResult> {

    @Override
    public TResult doInBackground(String json) throws Exception {
        TResult result = G.toObject(json, TResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/client/delete");
        api.setParam("id", getId());
        return api;
    }

//配置辅助方法
    public abstract String getId();
}
