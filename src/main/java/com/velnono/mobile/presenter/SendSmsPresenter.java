/*
 * Sends the phone from getPhone as the tel parameter to /brokerapp/user/sendSms and returns
 * G.toObject applied to the response string and TResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.core.U;
import wrishband.rio.helper.json.G;

public abstract class SendSmsPresenter extends TPost<TResult> {
    @Override
    public TResult doInBackground(String response) throws Exception {
        return G.toObject(response, TResult.class);
    }

    @Override
    public TApi getApi() {
        String tel  = getPhone();
        TApi api  =  null;
        // getApi returns null, not a TApi without a phone, whenever U.notNull rejects tel.
        if(U.notNull(tel)){
            api  = new TApi("/brokerapp/user/sendSms");
            api.setParam("tel", tel);
        }

        return api;
    }

    public abstract String getPhone();
}
