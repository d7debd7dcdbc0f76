/*
 * Posts the nickname and openId supplied by the subclass to the my/bindOpenId endpoint and returns
 * the reply as a TResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

public abstract class UserBindWXPresenter extends TPost<TResult>{

    @Override
    public TResult doInBackground(final String data) throws Exception {
        final TResult result = G.toObject(data, TResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        // WXBindOpenIdPresenter posts the same two fields to user/bindOpenId and gets a UserResult
        // back, while this call yields only the generic TResult.
        final TApi api = new TApi("/brokerapp/my/bindOpenId");
        api.setParam("nickName",getNickName());
        api.setParam("openId",getopenId());
        return api;
    }


    public abstract String getNickName();
    public abstract String getopenId();

}
