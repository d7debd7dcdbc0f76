/*
 * Sends a phone number and a message text and reads the reply as a plain TResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

/**
 * @ClassName: FeedbookPresenter
 */
public abstract class FeedbookPresenter extends TPost<TResult> {

    @Override
    public TResult doInBackground(String json) throws Exception {
        TResult result = G.toObject(json, TResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        // The path is given as mess/save, without the /brokerapp prefix the other presenters here
        // use; getTel is sent as tel and getMsg as mess.
        TApi api = new TApi("mess/save");
        api.setParam("tel", getTel());
        api.setParam("mess", getMsg());
        return api;
    }

//配置辅助方法
public abstract String getTel();
//配置辅助方法
public abstract String getMsg();
}
