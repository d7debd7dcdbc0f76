/*
 * Carries a list of filter options. Each Area holds text (value, value2, key), a price range as
 * longs and a selected flag. Each constructor fills a different subset of fields, and the rest
 * keep Java defaults: null, 0 or false.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.util.ArrayList;

public class FilterListResult extends TResult {
    public ArrayList<Area> result;

    public static class Area{
        public String value;
        public String key;
        public String value2;
        public long minPrice;
        public long maxPrice;
        public boolean selected;

        /**
         * No-arg form leaves every field at its default: null strings, 0 prices and selected
         * false.
         */
        public Area(){}

        /**
         * Leaves key null and selected false; for example, new Area("a", "b", 0, 500) gives value
         * "a", value2 "b" and the range 0 to 500.
         */
        public Area(String value, String value2,long minPrice, long maxPrice) {
            this.minPrice = minPrice;
            this.maxPrice = maxPrice;
            this.value = value;
            this.value2 = value2;
        }

        /**
         * Sets only the range and key; value and value2 stay null.
         */
        public Area(long minPrice, long maxPrice, String key) {
            this.minPrice = minPrice;
            this.maxPrice = maxPrice;
            this.key = key;
        }
        /**
         * Prices stay 0 here, so a caller checking minPrice or maxPrice can't tell this form from
         * a real 0 to 0 range.
         */
        public Area(String value, String key,boolean selected) {
            this.value = value;
            this.key = key;
            this.selected = selected;
        }
    }
}
