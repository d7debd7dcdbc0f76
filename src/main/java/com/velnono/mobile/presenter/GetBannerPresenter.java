/*
 * Fetches banners from ad/list with no parameters and hands the response string to G.toObject to
 * get a BannerResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.BannerResult;

import wrishband.rio.helper.json.G;

public abstract class GetBannerPresenter extends TPost<BannerResult> {
    @Override
    public BannerResult doInBackground(String str) throws Exception {
        return G.toObject(str,BannerResult.class);
    }

    @Override
    public TApi getApi() {
        // This path has no leading slash, unlike most paths in this package.
        TApi tApi = new TApi("ad/list");
        return tApi;
    }
}
