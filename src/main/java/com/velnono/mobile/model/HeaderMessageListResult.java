/*
 * Describes one page of header messages: result holds the page counts and a list of HeaderMessage
 * entries with the same fields as ActivityMessage.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class HeaderMessageListResult extends TResult {
    public HeaderMessageResult result;

    public static class HeaderMessageResult implements Serializable{
        public int totalPage;
        public int totalRecord;
        public ArrayList<HeaderMessage> list;

    }

    /**
     * Same field set as ActivityMessageListResult.ActivityMessage, but the two are separate types.
     */
    public static class HeaderMessage implements Serializable {
        public int id;
        public String projectId;
        public String houseId;
        public String title;
        public String content;
        public String createTime;
        public String status;
    }

}
