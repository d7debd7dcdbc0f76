/*
 * Sends two subclass-supplied strings to the path member/update and returns G.toObject applied to
 * the response string and UserResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.UserResult;

import wrishband.rio.helper.json.G;

/***
 * 身份证验证
 *
 */
public abstract class IDCardSavePresenter extends TPost<UserResult> {
    @Override
    public UserResult doInBackground(String response) throws Exception {
        return G.toObject(response, UserResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("member/update");
        // The name parameter comes from getTel and the idcard parameter from getMsg, so subclasses
        // must return the values meant for name and idcard from those two methods.
        api.setParam("name", getTel());
        api.setParam("idcard", getMsg());
        return api;
    }

    public abstract String getTel();

    public abstract String getMsg();
}
