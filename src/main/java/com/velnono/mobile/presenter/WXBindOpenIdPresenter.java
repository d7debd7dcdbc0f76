/*
 * Posts openId and nickName from the subclass to user/bindOpenId and converts the reply into a
 * UserResult. The caller therefore gets user data back, rather than the bare TResult that
 * UserBindWXPresenter returns.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.UserResult;

import wrishband.rio.helper.json.G;

public abstract class WXBindOpenIdPresenter extends TPost<UserResult>{
    @Override
    public UserResult doInBackground(final String data) throws Exception {
        final UserResult result = G.toObject(data, UserResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        final TApi api = new TApi("/brokerapp/user/bindOpenId");
        api.setParam("openId", getOpenId());
        api.setParam("nickName",getnickName());
        return api;
    }

    public abstract String getOpenId();
    public abstract String getnickName();
}
