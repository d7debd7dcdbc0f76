/*
 * Describes one page of district buildings: result holds the page counts and a list of
 * DistrictDetail entries. Both nested classes are non-static inner classes.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class DistrictResult extends TResult {
    public District result;

    /**
     * Can only be created through an enclosing DistrictResult instance.
     */
    public class District implements Serializable {
        public int totalPage;
        public int totalRecord;
        public ArrayList<DistrictDetail> list;
    }

    public class DistrictDetail implements Serializable {
        public int id;
        public String layoutType;
        public String addressArea;
        public String name;
        public String distance;
        public String visitRule;
        public String dealRule;
        public String firstImageUrl;
        public String area;
        public String grayTag;
        public String averagePrice;
        public String leftTopTag;
        public int scheme;
        public String remarkRule;
        public String blueTag;
        /**
         * brokerage is a double and brokerageType an int; both read 0 when never assigned.
         */
        public double  brokerage;
        public int brokerageType;

    }

}
