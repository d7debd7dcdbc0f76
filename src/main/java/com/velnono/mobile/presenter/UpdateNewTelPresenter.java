/*
 * Submits a phone-number change: the number from getPhone goes out as newTel and the code from
 * getcode as code. The reply is converted into a TResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

public abstract class UpdateNewTelPresenter extends TPost<TResult> {

    @Override
    public TResult doInBackground(final String data) throws Exception {
        final TResult result = G.toObject(data, TResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        final TApi api = new TApi("/brokerapp/my/changeTel");
        // Both getters are read here at build time, so the subclass must have the number and the
        // code in hand before getApi is called.
        api.setParam("newTel" , getPhone());
        api.setParam("code", getcode());
        return api;
    }


    public abstract String getPhone();
    public abstract String getcode();


}
