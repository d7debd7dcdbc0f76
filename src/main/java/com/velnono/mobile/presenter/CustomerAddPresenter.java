/*
 * Creates or updates a customer by sending each field of the Customer from getCustomer as a
 * separate form parameter, then reads the reply into a CustomerDetailResult. The same path serves
 * both cases, and the id check at the end of getApi chooses between them.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.CustomerDetailResult;
import com.velnono.mobile.utils.Utils;

import wrishband.rio.helper.json.G;

public abstract class CustomerAddPresenter extends TPost<CustomerDetailResult> {

    @Override
    public CustomerDetailResult doInBackground(String json) throws Exception {
        CustomerDetailResult result = G.toObject(json, CustomerDetailResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/client/saveOrUpdate");
        // When Utils.notNull rejects the customer, getApi returns an api for the path with no
        // parameters at all. getCustomer is called again on the next line, so it should return the
        // same object both times.
        if (Utils.notNull(getCustomer())) {
            CustomerDetailResult.Customer customer = getCustomer();
            // Every key equals the name of the Customer field it carries, from name down to
            // maritalStatue and id, so renaming a model field means changing its key here too.
            api.setParam("name", customer.name);
            api.setParam("phone", customer.phone);
            api.setParam("sex", customer.sex);
            api.setParam("level", customer.level);
            api.setParam("minBudget", customer.minBudget);
            api.setParam("maxBudget", customer.maxBudget);
            api.setParam("requireArea", customer.requireArea);
            api.setParam("requireAreaSize", customer.requireAreaSize);
            api.setParam("requireLayout", customer.requireLayout);
            api.setParam("buildingId", customer.buildingId);
            api.setParam("buildingName", customer.buildingName);
            api.setParam("remark", customer.remark);
            // The extra attributes of the "more" screen, under the names the customer model reads back.
            api.setParam("source", customer.source);
            api.setParam("orientations", customer.orientations);
            api.setParam("decoration", customer.decoration);
            api.setParam("story", customer.story);
            api.setParam("elevator", customer.elevator);
            api.setParam("aim", customer.aim);
            api.setParam("use", customer.use);
            api.setParam("buildingStructure", customer.buildingStructure);
            api.setParam("payment", customer.payment);
            api.setParam("identity", customer.identity);
            api.setParam("houseProperty", customer.houseProperty);
            api.setParam("registeredResidence", customer.registeredResidence);
            api.setParam("webChat", customer.webChat);
            api.setParam("numberOfPeople", customer.numberOfPeople);
            api.setParam("maritalStatue", customer.maritalStatue);
            // an id of -1 marks a new customer
            if (customer.id != -1) {
                api.setParam("id", customer.id);
            }
        }
        return api;
    }

    //配置辅助方法
    public abstract CustomerDetailResult.Customer getCustomer();
}
