/*
 * Sends the phone from getPhone as newTel to /brokerapp/my/sendNewTelSMS and returns G.toObject
 * applied to the response string and TResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.core.U;
import wrishband.rio.helper.json.G;

public abstract class SendChangeTelSmsPresenter extends TPost<TResult> {
    @Override
    public TResult doInBackground(String response) throws Exception {
        return G.toObject(response, TResult.class);
    }


    @Override
    public TApi getApi() {
        String tel  = getPhone();
        TApi api  =  null;
        // When U.notNull rejects the phone, no TApi is built and getApi returns null.
        if(U.notNull(tel)){
            api  = new TApi("/brokerapp/my/sendNewTelSMS");
            api.setParam("newTel", tel);
        }

        return api;
    }

    public abstract String getPhone();
}
