/*
 * Checks an SMS code on the change-phone path and reads the reply as a plain TResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.core.U;
import wrishband.rio.helper.json.G;

public abstract class CheckTelSendSmsPresenter extends TPost<TResult> {

    @Override
    public TResult doInBackground(String json) throws Exception {
        TResult result = G.toObject(json, TResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        String code = getcode();
        TApi api = null;
        // An api is built only when U.notNull accepts the code; otherwise getApi returns null, so
        // anything that uses this result has to cope with a null api.
        if (U.notNull(code)) {
            api = new TApi("/brokerapp/my/checkChangeTelSMS");
            api.setParam("code", code);
        }
        return api;
    }

    //配置辅助方法
    public abstract String getcode();
}
