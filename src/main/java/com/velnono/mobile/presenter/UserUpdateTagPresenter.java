/*
 * Posts the value from gettag to edittag as one string parameter and returns the reply as a
 * TResult. The class keeps no state, so each getApi call reads the tag afresh.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

public abstract class UserUpdateTagPresenter extends TPost<TResult>{

    @Override
    public TResult doInBackground(final String data) throws Exception {
        final TResult result = G.toObject(data, TResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        final TApi api = new TApi("/brokerapp/my/edittag");
        api.setParam("tag" , gettag());
        return api;
    }


    public abstract String gettag();



}
