/*
 * Sends the string from getLogo as the userlogo parameter to /brokerapp/my/updateuserlogo and
 * returns G.toObject applied to the response string and TResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

public abstract class HeadUploadPresenter extends TPost<TResult> {

    @Override
    public TResult doInBackground(String response) throws Exception {
        return G.toObject(response, TResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/my/updateuserlogo");
        // Whatever getLogo returns, null included, is handed to setParam without a check.
        api.setParam("userlogo", getLogo());
        return api;
    }

    public abstract String getLogo();
}
