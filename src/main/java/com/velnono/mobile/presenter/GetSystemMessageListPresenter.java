/*
 * Requests one page of system messages of one type from /brokerapp/news/systemmessagelist and
 * hands the response string to G.toObject to get a SystemMessageListResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.SystemMessageListResult;

import wrishband.rio.helper.json.G;

public abstract class GetSystemMessageListPresenter extends TPost<SystemMessageListResult> {
    public abstract int pageNo();
    public abstract int pageSize();
    public abstract String messageType();
    @Override
    public SystemMessageListResult doInBackground(String str) throws Exception {
        return G.toObject(str,SystemMessageListResult.class);
    }
    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/brokerapp/news/systemmessagelist");
        // pageNo, pageSize and messageType are all set unconditionally, so a null messageType is
        // still passed to setParam.
        tApi.setParam("pageNo", pageNo());
        tApi.setParam("pageSize", pageSize());
        tApi.setParam("messageType", messageType());
        return tApi;
    }



}
