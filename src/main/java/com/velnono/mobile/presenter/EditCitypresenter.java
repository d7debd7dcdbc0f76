/*
 * Saves the broker's chosen city and reads the reply as a plain TResult. The code, id and name of
 * the city come from three subclass getters and are sent together or not at all.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.utils.Utils;

import wrishband.rio.helper.json.G;

/**
 * @ClassName: EditCitypresenter
 */
public abstract class  EditCitypresenter extends TPost<TResult> {

    @Override
    public TResult doInBackground(String json) throws Exception {
        TResult result = G.toObject(json, TResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/my/editcity");
        // All three parameters are set only when Utils.notNull accepts the city code; otherwise
        // the request goes out with no parameters. getCityCode is called once for the check and
        // again for the value, so it should return the same string both times.
        if (Utils.notNull(getCityCode())) {
            api.setParam("cityCode", getCityCode());
            api.setParam("cityId", getCityId());
            api.setParam("cityName", getCityName());
        }
        return api;
    }

    //配置辅助方法
    public abstract String getCityCode();

    //配置辅助方法
    public abstract String getCityId();

    //配置辅助方法
    public abstract String getCityName();
}
