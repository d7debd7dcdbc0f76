/*
 * Queries products by money and month ranges at product/Borrow and hands the response string to
 * G.toObject to get a BorrowProductResult. Each of the four bounds is optional, so a subclass can
 * leave any subset open by returning a value that Utils.notNull rejects.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.BorrowProductResult;
import com.velnono.mobile.utils.Utils;

import wrishband.rio.helper.json.G;

public abstract class GetProductBorrowPresenter extends TPost<BorrowProductResult> {
    public abstract String getMinMoney();
    public abstract String getMaxMoney();
    public abstract String getMinMonth();
    public abstract String getMaxMonth();
    @Override
    public BorrowProductResult doInBackground(String str) throws Exception {
        return G.toObject(str,BorrowProductResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("product/Borrow");
        // Every getter is called twice, for the check and for the value. Keys are all lower case,
        // such as minmoney and maxmonth. Values stay strings and are not parsed, and no check is
        // made that a minimum is below its maximum.
        if(Utils.notNull(getMinMoney()))
            tApi.setParam("minmoney", getMinMoney());
        if(Utils.notNull(getMaxMoney()))
            tApi.setParam("maxmoney", getMaxMoney());
        if(Utils.notNull(getMinMonth()))
            tApi.setParam("minmonth", getMinMonth());
        if(Utils.notNull(getMaxMonth()))
            tApi.setParam("maxmonth", getMaxMonth());

        // With all four bounds absent, the request goes out with no parameters.
        return tApi;
    }
}
