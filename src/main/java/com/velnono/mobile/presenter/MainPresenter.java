/*
 * Sends a request to /brokerapp/homepage with no parameters and returns G.toObject applied to the
 * response string and MainBeanResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.MainBeanResult;

import wrishband.rio.helper.json.G;

public abstract class MainPresenter extends TPost<MainBeanResult> {
    @Override
    public MainBeanResult doInBackground(String response) throws Exception {
        return G.toObject(response, MainBeanResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/homepage");
        return api;
    }
}
