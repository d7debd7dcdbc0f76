/*
 * Describes one page of activity messages: result holds the page counts and the list of
 * ActivityMessage entries. None of the types has logic; every value is a public field that callers
 * read or assign directly.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityMessageListResult extends TResult {
    public ActivityMessageResult result;

    public static class ActivityMessageResult implements Serializable{
        public int totalPage;
        public int totalRecord;
        public ArrayList<ActivityMessage> list;

    }

    public static class ActivityMessage implements Serializable {
        /**
         * id is an int, while projectId and houseId are strings, so comparing them needs a
         * conversion first.
         */
        public int id;
        public String projectId;
        public String houseId;
        public String title;
        public String content;
        public String createTime;
        public String status;
    }

}
