/*
 * Posts the begoodat text from the subclass to editbegoodat and returns the reply as a TResult.
 * The class keeps no state, so getbegoodat is read afresh on each getApi call.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

public abstract class UserUpdateBeGoodAtPresenter extends TPost<TResult> {

    @Override
    public TResult doInBackground(final String data) throws Exception {
        final TResult result = G.toObject(data, TResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        final TApi api = new TApi("/brokerapp/my/editbegoodat");
        api.setParam("begoodat" , getbegoodat());
        return api;
    }


    public abstract String getbegoodat();



}
