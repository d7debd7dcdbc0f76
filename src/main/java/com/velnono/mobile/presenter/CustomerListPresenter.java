/*
 * Fetches a filtered, paged customer list and reads the reply into a CustomerListResult. Eight
 * string filters and two paging ints all come from subclass getters, each called once per getApi
 * call, so changing any getter's return value changes the next request.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.CustomerListResult;

import wrishband.rio.helper.json.G;

/**
 * @ClassName: CustomerListPresenter
 */
public abstract class CustomerListPresenter extends TPost<CustomerListResult> {

    @Override
    public CustomerListResult doInBackground(String json) throws Exception {
        CustomerListResult result = G.toObject(json, CustomerListResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        // Every filter key is set on each request; none is skipped based on its value, so an
        // unused filter still goes out with whatever its getter returns.
        TApi api = new TApi("/brokerapp/client/list");
        api.setParam("use", getuse());
        api.setParam("region", getregion());
        api.setParam("sources", getsources());
        api.setParam("level", getlevel());
        api.setParam("key", getkey());
        api.setParam("houseType", gethouseType());
        // The budget bounds are strings sent as budgetMax and budgetMin, and getCount supplies
        // pageSize.
        api.setParam("budgetMax", getbudgetMax());
        api.setParam("budgetMin", getbudgetMin());
        api.setParam("pageNo", getPageNo());
        api.setParam("pageSize", getCount());
        return api;
    }


    //配置辅助方法
    public abstract String getregion();

    //配置辅助方法
    public abstract String getuse();

    //配置辅助方法
    public abstract String getsources();

    //配置辅助方法
    public abstract String getlevel();

    //配置辅助方法
    public abstract String getkey();

    //配置辅助方法
    public abstract String gethouseType();

    //配置辅助方法
    public abstract String getbudgetMax();

    //配置辅助方法
    public abstract String getbudgetMin();

    //配置辅助方法
    public abstract int getPageNo();

    //配置辅助方法
    public abstract int getCount();
}
