/*
 * Updates the date of entering the profession rather than an employer name: getenterprofessiondate
 * is posted as enterprofessiondate to editenterprofessiondate. The reply is returned as a TResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

public abstract class UserUpdateEmployerPresenter extends TPost<TResult>{

    @Override
    public TResult doInBackground(final String data) throws Exception {
        final TResult result = G.toObject(data, TResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        final TApi api = new TApi("/brokerapp/my/editenterprofessiondate");
        api.setParam("enterprofessiondate" , getenterprofessiondate());
        return api;
    }

    public abstract String getenterprofessiondate();

}
