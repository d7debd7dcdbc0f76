/*
 * Loads one feedback message by the id string from getId and reads the reply into a
 * FeedbackMessageDetailResult. The id is read on each getApi call, so it must be set before the
 * request is built.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.FeedbackMessageDetailResult;

import wrishband.rio.helper.json.G;

public abstract class FeedBackDetailPresenter extends TPost<FeedbackMessageDetailResult> {

    @Override
    public FeedbackMessageDetailResult doInBackground(String json) throws Exception {
        FeedbackMessageDetailResult result = G.toObject(json, FeedbackMessageDetailResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/news/feedbackmessagedetail");
        api.setParam("id", getId());
        return api;
    }

//配置辅助方法
    public abstract String getId();
}
