/*
 * Loads one customer by id and reads the reply into a CustomerDetailResult, the same type
 * CustomerAddPresenter returns after saving.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.CustomerDetailResult;

import wrishband.rio.helper.json.G;

/**
 * @ClassName: CustomerDetailPresenter
 */
public abstract class CustomerDetailPresenter extends TPost<CustomerDetailResult> {

    @Override
    public CustomerDetailResult doInBackground(String json) throws Exception {
        CustomerDetailResult result = G.toObject(json, CustomerDetailResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/client/detail");
        // getId is an int here, so a caller holding the id as a string must convert it first.
        api.setParam("id", getId());
        return api;
    }

//配置辅助方法
    public abstract int getId();
}
