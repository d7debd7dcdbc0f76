/*
 * City entry for the indexablerv list library. The index methods map the library's index field
 * onto cityName, and the pinyin callback is ignored. The remaining fields are plain strings.
 */
package com.velnono.mobile.model;

import java.io.Serializable;

import me.yokeyword.indexablerv.IndexableEntity;

public class CityBean implements IndexableEntity, Serializable {

    public String cityId;
    public String cityCode;

    public String cityName;

    public String shortName;
    public String provinceCode;

    public String sort;
    public String pinYin;

    public String lng;
    public String lat;

    /**
     * The library reads cityName as the text to index; a null cityName is passed through as is.
     */
    @Override
    public String getFieldIndexBy() {
        return cityName;
    }

    /**
     * Overwrites cityName, so whatever value the library sets here replaces the display name.
     */
    @Override
    public void setFieldIndexBy(String indexField) {
        cityName = indexField;
    }

    /**
     * Empty body: the pinyin passed in is dropped, and pinYin keeps whatever value it already had.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
    }

}
