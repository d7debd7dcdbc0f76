/*
 * Fetches one product by id from /product/detail and hands the response string to G.toObject to
 * get a BorrowProductResult, the same result type that GetProductBorrowPresenter uses.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.BorrowProductResult;

import wrishband.rio.helper.json.G;

public abstract class GetProductDetailPresenter extends TPost<BorrowProductResult> {
    public abstract String getId();
    @Override
    public BorrowProductResult doInBackground(String str) throws Exception {
        return G.toObject(str,BorrowProductResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/product/detail");
        // The id is set unconditionally, so whatever getId returns is handed to setParam.
        tApi.setParam("id", getId());
        return tApi;
    }
}
