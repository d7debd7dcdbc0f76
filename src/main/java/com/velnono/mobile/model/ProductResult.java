/*
 * Describes a product listing under data. ProductBean holds draw, record counts, an error code and
 * its own data list of Product entries, so the products sit at data.data. Product is reused on its
 * own by BorrowProductResult.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.util.ArrayList;

public class ProductResult extends TResult {
    public ProductBean data;

    /**
     * Neither this class nor Product implements Serializable.
     */
    public static class ProductBean   {
        public int draw;
        public int recordsTotal;
        public int recordsFiltered;
        public int error;
        /**
         * Shares its name with the outer field, so the list is reached as result.data.data, and
         * either level may be null.
         */
        public ArrayList<Product> data;
    }

    public static class Product  {
        public String url;
        public String updatetime;
        public String tel;
        public String appname;
        public String id;
        public String heightlight;
        public String interestrate;
        public String searchkey;
        /**
         * isLast is a plain flag that defaults to false; nothing here sets it from the list
         * position.
         */
        public boolean isLast;
        public int lastweekpass;
        public int weekpass;
        public int givemoneytimeave;
        public int total;
        public int score;
        public String info;
        public int givemoneyavg;
        /**
         * Ranges are held as int pairs (moneyminrange and moneymaxrange, termmin and termmax);
         * nothing here checks that min is at most max.
         */
        public int moneyminrange;
        public int givemoneytime;
        public int moneymaxrange;
        public int givemoneytype;
        public int termmin;
        public String organ;
        public String detail;
        public String tag;
        public String scoreinfo;
        public int termmax;
        public String appicon;
    }
}
