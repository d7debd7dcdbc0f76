/*
 * Posts the weixin value from getweixin to editweixin and returns the reply as a TResult. The
 * field is sent as a free string, and this class neither trims nor checks it.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

public abstract class UserUpdateWXPresenter extends TPost<TResult>{

    @Override
    public TResult doInBackground(final String data) throws Exception {
        final TResult result = G.toObject(data, TResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        final TApi api = new TApi("/brokerapp/my/editweixin");
        api.setParam("weixin" , getweixin());
        return api;
    }


    public abstract String getweixin();



}
