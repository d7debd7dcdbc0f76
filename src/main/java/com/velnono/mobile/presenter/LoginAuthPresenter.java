/*
 * Sends the string from getAuth as the auth parameter to /brokerapp/user/loginByAccessToken and
 * returns G.toObject applied to the response string and UserResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.UserResult;

import wrishband.rio.helper.json.G;

public abstract class LoginAuthPresenter extends TPost<UserResult> {

    @Override
    public UserResult doInBackground(String response) throws Exception {
        return G.toObject(response, UserResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/user/loginByAccessToken");
        // getAuth is read each time getApi runs, so a changed value is picked up the next time the
        // request is built.
        api.setParam("auth", getAuth());
        return api;
    }

    public abstract String getAuth();

}
