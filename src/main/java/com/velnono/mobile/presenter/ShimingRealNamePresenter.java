/*
 * Sends a name and, when present, an id card number to /brokerapp/my/shiming and returns
 * G.toObject applied to the response and TResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.utils.Utils;

import wrishband.rio.helper.json.G;

public abstract class ShimingRealNamePresenter extends TPost<TResult> {

    @Override
    public TResult doInBackground(String response) throws Exception {
        return G.toObject(response, TResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/my/shiming");
        // idcard is only added when Utils.notNull accepts getIdCard, which is called twice here,
        // while name is always set.
        if(Utils.notNull(getIdCard())){
            api.setParam("idcard", getIdCard());
        }
        api.setParam("name", getName());
        return api;
    }

    public abstract String getName();

    public abstract String getIdCard();
}
