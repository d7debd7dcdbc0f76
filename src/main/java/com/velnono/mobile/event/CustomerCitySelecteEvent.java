/*
 * Wraps one CityBean, stored as given in a public mutable field.
 */
package com.velnono.mobile.event;

import com.velnono.mobile.model.CityBean;

public class CustomerCitySelecteEvent {
    public CityBean cityBean;
    public CustomerCitySelecteEvent(CityBean cityBean){
        this.cityBean = cityBean;
    }
}
