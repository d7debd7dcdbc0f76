/*
 * Describes one page of building messages: result holds the page counts and a list of
 * BuildingMessage entries.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class BuildingMessageListResult extends TResult {
    public BuildingMessageResult result;

    public static class BuildingMessageResult implements Serializable{
        public int totalPage;
        public int totalRecord;
        public ArrayList<BuildingMessage> list;

    }

    public static class BuildingMessage implements Serializable {
        /**
         * id is an int and reads 0 if it is never assigned.
         */
        public int id;
        public String projectId;
        public String title;
        public String content;
        public String createTime;
        public String status;

        /**
         * These three lists and subject extend the fields shared with ActivityMessage and
         * HeaderMessage; any of them may be null.
         */
        public ArrayList<String> showPosition;
        public ArrayList<String> imageId;
        public ArrayList<String> imageUrl;
        public String subject;
    }

}
