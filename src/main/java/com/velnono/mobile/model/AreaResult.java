/*
 * Carries a plain list of Area entries, with no page counts. Each Area holds codes, names, a sort
 * key and coordinates, all as strings.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class AreaResult extends TResult {
    public ArrayList<Area> result;

    public static class Area implements Serializable{
        public String areaCode;
        public String areaName;
        public String shortName;
        public String areaId;
        public String sort;
        public String lat;
        public String lng;
        /**
         * selected is the only non-string field; it starts false and is flipped by direct
         * assignment.
         */
        public boolean selected;
    }

}
