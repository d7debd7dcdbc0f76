/*
 * Fetches entries from /nav/list with no parameters and hands the response string to G.toObject to
 * get a BannerResult. This is the same result type as GetBannerPresenter, from a different path.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.BannerResult;

import wrishband.rio.helper.json.G;

public abstract class GetProdudtBannerPresenter extends TPost<BannerResult> {
    @Override
    public BannerResult doInBackground(String str) throws Exception {
        return G.toObject(str,BannerResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/nav/list");
        return tApi;
    }
}
