/*
 * Holds one feedback message. It links client, broker and building by name and id, all as plain
 * strings.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;

public class FeedbackMessageDetailResult extends TResult {
    public FeedbackMessageDetail result;

    public static class FeedbackMessageDetail implements Serializable {
        public String clientId;
        public String buildingName;
        public String brokerId;
        public String brokerName;
        public String message;
        public String brokerTel;
        public String name;
        public String tel;
        /**
         * tag is a single String, not a list.
         */
        public String tag;
    }

}
