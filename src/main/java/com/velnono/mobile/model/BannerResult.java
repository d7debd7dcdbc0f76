/*
 * Banner entries sit under the field data rather than result. Banner does not implement
 * Serializable, unlike AreaResult.Area.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.util.ArrayList;

public class BannerResult extends TResult {
    public ArrayList<Banner> data;

    public static class Banner {
        public String id;
        public String adimg;
        /**
         * postion is an int and reads 0 if it is never assigned.
         */
        public int postion;
        public String url;
        public String updatetime;
    }
}
