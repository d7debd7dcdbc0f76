/*
 * Posts the hometown text from gethometown to edithometown and returns the reply as a TResult.
 * Like the other edit presenters here, it sends one field and holds no state of its own.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

public abstract class UserUpdateHometownPresenter extends TPost<TResult>{

    @Override
    public TResult doInBackground(final String data) throws Exception {
        final TResult result = G.toObject(data, TResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        final TApi api = new TApi("/brokerapp/my/edithometown");
        api.setParam("hometown" , gethometown());
        return api;
    }


    public abstract String gethometown();



}
