/*
 * Submits a new phone number with its SMS code for checking and reads the reply into a
 * CheckNewTelSMSResult. getPhone is sent as newTel and getcode as code; both are read from the
 * subclass each time getApi builds the request.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.CheckNewTelSMSResult;

import wrishband.rio.helper.json.G;

public abstract class  CheckNewTelSendSmsPresenter extends TPost<CheckNewTelSMSResult> {

    @Override
    public CheckNewTelSMSResult doInBackground(String json) throws Exception {
        CheckNewTelSMSResult result = G.toObject(json, CheckNewTelSMSResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/my/checkNewTelSMS");
        api.setParam("newTel", getPhone());
        api.setParam("code", getcode());
        return api;
    }

    //配置辅助方法
    public abstract String getPhone();

    //配置辅助方法
    public abstract String getcode();
}
