/*
 * Sends the birthday string from getBirthday to editbirthday and returns the reply as a TResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

public abstract class UserUpdateBirthdayPresenter extends TPost<TResult> {

    @Override
    public TResult doInBackground(final String data) throws Exception {
        final TResult result = G.toObject(data, TResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        final TApi api = new TApi("/brokerapp/my/editbirthday");
        // The birthday goes out as a plain string, so its format is whatever the subclass returns;
        // nothing here converts or checks it.
        api.setParam("birthday", getBirthday());
        return api;
    }


    public abstract String getBirthday();



}
