/*
 * Delivers building images as a list of named groups, each holding its own list of BuildingImage
 * entries.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class BuildingImageResult extends TResult {
    public ArrayList<BuildingImageBean> result;



    public static class BuildingImageBean implements Serializable {
        public String name;
        public ArrayList<BuildingImage> images;
    }

    /**
     * Differs from BuildingResult.BuildingImage: position is a String here but an int there, so
     * values can't be copied field for field.
     */
    public static class BuildingImage implements Serializable {
        public String name;
        public String type;
        public String subType;
        public String remark;
        public String status;
        public String uploadUser;
        public String url;
        public String downLoadCount;
        public String path;
        public String position;

    }
}
