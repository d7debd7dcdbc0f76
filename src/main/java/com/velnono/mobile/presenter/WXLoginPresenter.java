/*
 * Logs in by open ID: the value from getopenId is posted as openId to user/loginByOpenId, and the
 * reply is converted into a UserResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.UserResult;

import wrishband.rio.helper.json.G;

public abstract class WXLoginPresenter extends TPost<UserResult>{
    @Override
    public UserResult doInBackground(final String data) throws Exception {
        final UserResult result = G.toObject(data, UserResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        final TApi api = new TApi("/brokerapp/user/loginByOpenId");
        // Only openId is sent here, whereas WXBindOpenIdPresenter also posts nickName.
        api.setParam("openId", getopenId());

        return api;
    }
    public abstract String getopenId();
}
