/*
 * Describes one page of visit records: result holds the page counts and a list of
 * BrokerIdIn7DayDetail entries. Each entry mixes visitor data, broker data and building data in
 * flat string fields.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class BrokerIdIn7DayResult extends TResult {
    public BrokerIdIn7Day result;

    public static class BrokerIdIn7Day implements Serializable{
        public int totalPage;
        public int totalRecord;
        public ArrayList<BrokerIdIn7DayDetail> list;

    }

    /**
     * Also serves as the list entry type of BrokerVisitHistoryResult, so renaming or retyping a
     * field here changes both responses.
     */
    public static class BrokerIdIn7DayDetail implements Serializable {
        /**
         * Every field is a String, including counts and prices, so arithmetic needs parsing first
         * and must handle null or non-numeric text.
         */
        public String visitBuildingTimes;
        public String id;
        public String visitTimes;
        public String createDate;
        public String averagePrice;
        public String logoUrl;
        public String brokerId;
        public String visitType;
        public String weixinTel;
        public String name;
        public String openId;
        public String brokerName;

        public String buildingId;
        public String enterName;
        public String netType;
        public String buildingImage;
        public String layoutType;
        public String ip;
        public String mapath;
        public String buildingName;
        public String floorRage;
        public String phoneType;
    }

}
