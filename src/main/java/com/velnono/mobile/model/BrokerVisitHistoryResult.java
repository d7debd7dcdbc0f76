/*
 * Paged wrapper with totalPage, totalRecord and a list that reuses
 * BrokerIdIn7DayResult.BrokerIdIn7DayDetail.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class BrokerVisitHistoryResult extends TResult {
    public BrokerVisitHistory result;

    public static class BrokerVisitHistory implements Serializable{
        public int totalPage;
        public int totalRecord;
        public ArrayList<BrokerIdIn7DayResult.BrokerIdIn7DayDetail> list;

    }
}
