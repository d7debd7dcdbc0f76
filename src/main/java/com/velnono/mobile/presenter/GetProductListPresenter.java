/*
 * Requests one page of products for a key from product/list and hands the response string to
 * G.toObject to get a ProductResult. The subclass supplies the key, the page number and the page
 * size.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.ProductResult;

import wrishband.rio.helper.json.G;

public abstract class GetProductListPresenter extends TPost<ProductResult> {
    public abstract String getKey();
    public abstract int getPageNo();
    public abstract int getCount();
    @Override
    public ProductResult doInBackground(String str) throws Exception {
        return G.toObject(str,ProductResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("product/list");
        tApi.setParam("key", getKey());
        // This endpoint uses the lower-case keys pageno and pagesize, and getCount supplies the
        // page size. All three values are set without checks.
        tApi.setParam("pageno", getPageNo());
        tApi.setParam("pagesize", getCount());
        return tApi;
    }
}
