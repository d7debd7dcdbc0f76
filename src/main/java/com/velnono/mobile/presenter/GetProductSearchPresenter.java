/*
 * Searches products at product/search by key and type, with an optional min and max, and hands the
 * response string to G.toObject to get a ProductResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.ProductResult;
import com.velnono.mobile.utils.Utils;

import wrishband.rio.helper.json.G;

public abstract class GetProductSearchPresenter extends TPost<ProductResult> {
    public abstract String getKey();
    public abstract String getType();
    public abstract String getMin();
    public abstract String getMax();
    @Override
    public ProductResult doInBackground(String str) throws Exception {
        return G.toObject(str,ProductResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("product/search");
        // type and key are always set, even when null. min and max are added only when
        // Utils.notNull accepts them, and each of those two getters is called twice.
        tApi.setParam("type", getType());
        if (Utils.notNull(getMin()))
            tApi.setParam("min", getMin());
        if (Utils.notNull(getMax()))
            tApi.setParam("max", getMax());
        tApi.setParam("key", getKey());
        // Paging is fixed, so every search asks for page 1 with a size of 50. Results past the
        // fiftieth are never requested through this class.
        tApi.setParam("pageno", 1);
        tApi.setParam("pagesize", 50);
        return tApi;
    }
}
