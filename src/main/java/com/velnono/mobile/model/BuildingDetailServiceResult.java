/*
 * Holds a single BuildingDetailService with two string fields. This nested class does not
 * implement Serializable.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

public class BuildingDetailServiceResult extends TResult {

    public BuildingDetailService result;

    public static class BuildingDetailService {
        public String showDays;
        public String hots;
    }
}
