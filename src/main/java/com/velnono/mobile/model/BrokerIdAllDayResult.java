/*
 * Paged response whose list reuses BrokerFollowResult.BrokerFollowDetail, so a field added there
 * also appears in these entries.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class BrokerIdAllDayResult extends TResult {
    public BrokerIdAllDay result;

    public static class BrokerIdAllDay implements Serializable{
        public int totalPage;
        public int totalRecord;
        public ArrayList<BrokerFollowResult.BrokerFollowDetail> list;

    }
}
