/*
 * Asks the version-list endpoint about this Android build and returns the reply as a
 * VersionUpdateResult. It needs no input from subclasses.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.VersionUpdateResult;

import wrishband.rio.helper.json.G;

public abstract class VersionUpdatePresenter extends TPost<VersionUpdateResult>{
    @Override
    public VersionUpdateResult doInBackground(final String data) throws Exception {
        final VersionUpdateResult result = G.toObject(data, VersionUpdateResult.class);
        return result;
    }


    @Override
    public TApi getApi() {
        final TApi api = new TApi("/brokerapp/versionlist");
        api.setParam("platform", "android");
        // The current version comes from APP.getApplicationVersion called with APP.getContext().
        // Page 1 with size 1 limits the reply to a single entry.
        api.setParam("version", APP.getApplicationVersion(APP.getContext()));
        api.setParam("pageNo", 1);
        api.setParam("pageSize", 1);
        return api;
    }
}
