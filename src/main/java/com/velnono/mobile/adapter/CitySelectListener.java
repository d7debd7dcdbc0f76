/*
 * Single-method callback that receives a CityBean through onClickMode.
 */
package com.velnono.mobile.adapter;

import com.velnono.mobile.model.CityBean;

public interface CitySelectListener {
    void onClickMode(CityBean cityBean);
}
