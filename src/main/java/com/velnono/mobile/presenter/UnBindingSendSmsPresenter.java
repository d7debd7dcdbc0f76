/*
 * Posts to the sendleavesms endpoint with no parameters and returns the reply as a plain TResult.
 * The class adds nothing but the path and the result type, so the request carries nothing of its
 * own.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

public abstract class UnBindingSendSmsPresenter extends TPost<TResult>{

    @Override
    public TResult doInBackground(final String data) throws Exception {
        final TResult result = G.toObject(data, TResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        final TApi api = new TApi("/brokerapp/my/sendleavesms");
        return api;
    }

}
