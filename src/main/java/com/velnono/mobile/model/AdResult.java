/*
 * Describes paged ad data: result holds page counts and a list of AdDetail groups, and each group
 * carries a list of Ad entries with an image, a url and a targeUrl.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class AdResult extends TResult {
    public AdBean result;

    public static class AdBean implements Serializable{
        public int totalPage;
        public int totalRecord;
        public ArrayList<AdDetail> list;

    }

    /**
     * Non-static inner class, so code outside AdResult can only create an AdDetail through an
     * enclosing AdResult instance.
     */
    public class AdDetail implements Serializable {
        public String id;
        public String name;
        public ArrayList<Ad> adList;
    }

    public static class Ad implements Serializable{
        public String imageId;
        public String url;
        public String targeUrl;
    }

}
