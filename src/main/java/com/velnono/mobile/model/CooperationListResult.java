/*
 * Describes one page of cooperation records: result holds the page counts and a list of
 * Cooperation entries. Each entry pairs broker data with store, city and manager data, all as
 * strings.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class CooperationListResult extends TResult {
    public CooperationList result;

    public static class CooperationList implements Serializable{
        public int totalPage;
        public int totalRecord;
        public ArrayList<Cooperation> list;

    }

    /**
     * All fields are strings, including createDate, so sorting by date needs parsing first.
     */
    public static class Cooperation implements Serializable{
        public String brokerId;
        public String createDate;
        public String brokerName;
        public String cityName;
        public String cityCode;
        public String storeName;
        public String managerTel;
        public String managerName;
    }

}
