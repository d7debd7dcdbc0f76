/*
 * Describes paged broker follow data: result holds the page counts and a list of
 * BrokerFollowDetail entries. BrokerFollowDetail is also the entry type of BrokerIdAllDayResult
 * and BrokerVisitDetailResult.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class BrokerFollowResult extends TResult {
    public BrokerFollow result;

    public static class BrokerFollow implements Serializable{
        public int totalPage;
        public int totalRecord;
        public ArrayList<BrokerFollowDetail> list;

    }

    public static class BrokerFollowDetail implements Serializable {
        public String id;
        public String lastDate;
        public String logoUrl;
        public String name;
        public String openId;
        public String weixinTel;

        /**
         * followMe is the only boolean here and reads false if it is never assigned.
         */
        public boolean followMe;
    }

}
