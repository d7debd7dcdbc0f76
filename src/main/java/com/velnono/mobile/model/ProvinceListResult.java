/*
 * Province list response holding a bare, unpaged list in result.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.util.ArrayList;

/**
 * 省份列表返回结果
 */
public class ProvinceListResult extends TResult {

    public ArrayList<Province> result;

    /**
     * Province does not implement Serializable, and its coordinates and sort are strings, not
     * numbers.
     */
    public static class Province {
        public String provinceCode;
        public String provinceId;
        public String provinceName;
        public String shortName;
        public String lng;
        public String sort;
        public String lat;
    }
}
