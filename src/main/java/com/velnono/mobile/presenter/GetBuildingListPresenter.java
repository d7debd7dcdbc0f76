/*
 * Builds a filtered, paged building search against /brokerapp/building/list and hands the response
 * string to G.toObject to get a BuildingResult. The subclass answers fourteen abstract getters.
 * getApi calls each one, drops the optional filters that are absent, and always sends city, pageNo
 * and pageSize. A filter getter may be called more than once, for the check and then for the
 * value, so it should return the same value on every call.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.utils.Utils;

import wrishband.rio.helper.json.G;

public abstract class GetBuildingListPresenter extends TPost<BuildingResult> {
    public abstract String getBuildingName();

    public abstract String getcity();

    public abstract String getLayout();

    public abstract String getpropertyType();

    public abstract String getareaId();

    public abstract String getlatitude();

    public abstract String getlongitude();

    public abstract String getarea();

    public abstract String getOrder();

    public abstract long getpriceMax();

    public abstract long getpriceMin();

    public abstract String gettag();

    public abstract int getPageNo();

    public abstract int getpageSize();

    @Override
    public BuildingResult doInBackground(String str) throws Exception {
        return G.toObject(str, BuildingResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/brokerapp/building/list");
        // area and areaId are also left out when they equal the literal compared here, so that
        // value never reaches the server. Any other string is sent as is.
        if (Utils.notNull(getarea()) && !getarea().equals("不限"))
            tApi.setParam("area", getarea());
        if (Utils.notNull(getareaId()) && !getareaId().equals("不限"))
            tApi.setParam("areaId", getareaId());
        // The text filters below are each added only when Utils.notNull accepts them. Their
        // values, including latitude and longitude, are passed as strings without parsing.
        if (Utils.notNull(getBuildingName()))
            tApi.setParam("buildingName", getBuildingName());
        if (Utils.notNull(getLayout()))
            tApi.setParam("layout", getLayout());
        if (Utils.notNull(getOrder()))
            tApi.setParam("order", getOrder());
        if (Utils.notNull(getpropertyType()))
            tApi.setParam("propertyType", getpropertyType());
        if (Utils.notNull(gettag()))
            tApi.setParam("tag", gettag());
        if (Utils.notNull(getlatitude()))
            tApi.setParam("latitude", getlatitude());
        if (Utils.notNull(getlongitude()))
            tApi.setParam("longitude", getlongitude());


        // A price bound goes out only when it is above zero. For example, a priceMax of 5000 is
        // sent, while 0 or a negative value leaves the bound off. The two bounds are checked
        // separately and never compared with each other.
        if (Utils.notNull(getpriceMax()) && getpriceMax() > 0)
            tApi.setParam("priceMax", getpriceMax());
        if (Utils.notNull(getpriceMin()) && getpriceMin() > 0)
            tApi.setParam("priceMin", getpriceMin());
        // These three are added without any check, so whatever the getters return is passed on.
        tApi.setParam("city", getcity());
        tApi.setParam("pageNo", getPageNo());
        tApi.setParam("pageSize", getpageSize());
        return tApi;
    }
}
