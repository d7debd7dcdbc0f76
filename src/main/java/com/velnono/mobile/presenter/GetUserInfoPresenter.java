/*
 * Fetches user details from /brokerapp/user/detail with no parameters and hands the response
 * string to G.toObject to get a UserResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.UserResult;

import wrishband.rio.helper.json.G;

public abstract class GetUserInfoPresenter extends TPost<UserResult> {
    @Override
    public UserResult doInBackground(String str) throws Exception {
        return G.toObject(str,UserResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/brokerapp/user/detail");
        return tApi;
    }
}
