/*
 * Builds a login request to /brokerapp/user/loginByTelCode and returns G.toObject applied to the
 * response string and UserResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.UserResult;
import com.velnono.mobile.utils.Utils;

import wrishband.rio.helper.json.G;

public abstract class LoginPresenter extends TPost<UserResult> {

    @Override
    public UserResult doInBackground(String response) throws Exception {
        return G.toObject(response, UserResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/user/loginByTelCode");
        api.setParam("code", getCode());
        api.setParam("tel", getPhone());
        // getopenId returns null unless a subclass overrides it, and the openId parameter is set
        // either way.
        api.setParam("openId", getopenId()) ;
        // The nickname is only sent when Utils.notNull accepts it; getweixinNickName is called
        // twice, so it should return the same value both times.
        if(Utils.notNull(getweixinNickName())){
            api.setParam("weixinNickName", getweixinNickName());
        }
        return api;
    }

    public abstract String getweixinNickName();



    public abstract String getPhone();

    public abstract String getCode();

    public String getopenId(){


        return null;
    };
}
