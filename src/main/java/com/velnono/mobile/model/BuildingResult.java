/*
 * Describes one page of buildings: result holds the page counts and a list of BuildingDetail
 * entries. Each entry carries strings for location, prices and tags, ints for scheme and isTop,
 * and a list of BuildingImage entries. BuildingLayout and BuildingMatching copy the field sets of
 * BuildingDetailDetailResult's classes but are separate types.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class BuildingResult extends TResult {
    public BuildingBean result;

    public static class BuildingBean  implements Serializable {
        public int totalPage;
        public int totalRecord;
        public ArrayList<BuildingDetail> list;

    }
    /**
     * Also the entry type of BuildingRecommendResult, so changes here affect both responses.
     */
    public static class BuildingDetail  implements Serializable {
        public String mapath;
        public String visitRule;
        public String detailAddress;
        public String totalPrice;
        public String distance;
        public String firstImageUrl;
        public String blueTag;
        public String interestId;
        public String id;
        public String averagePrice;
        public String longitude;
        public String latitude;
        public String address;
        public String buildingQRUrl;
        /**
         * scheme and isTop are ints and read 0 when never assigned.
         */
        public int scheme;
        public int isTop;
        /**
         * isSelected starts false and is changed only by direct assignment.
         */
        public boolean isSelected;
        public String remarkRule;
        public String takeLookCount;
        public String dealRule;
        public String name;
        public String addressArea;
        public String leftTopTag;
        public String grayTag;
        public String area;
        public String layoutType;
        /**
         * Holds BuildingResult.BuildingImage, whose position is an int.
         */
        public ArrayList<BuildingImage> images;
        public String showContentOnBroker;
    }
    /**
     * position is an int here but a String in BuildingImageResult.BuildingImage.
     */
    public static class BuildingImage implements Serializable {
        public String name;
        public String type;
        public String subType;
        public String remark;
        public String status;
        public String uploadUser;
        public String url;
        public int position;
        public String downLoadCount;
        public String path;
    }

    /**
     * Same fields as BuildingDetailDetailResult.BuildingLayout, yet a separate type, so an
     * instance of one can't be assigned to the other.
     */
    public static class BuildingLayout  implements Serializable {
        public String area;
        public String name;
        public String sampleRoom;
        public String averagePrice;
        public String houseId;
        public String id;
        public String createTime;
        public String totalPrice;
        public String propertyType;
        public String orientations;
        public String coverImageUrl;
        public String constructionRatio;
        public String status;
        public String structure3;
        public String structure2;
        public String structure1;
        public ArrayList<String> imageId;
        public ArrayList<String> imageUrl;
    }

    /**
     * Same fields as BuildingDetailDetailResult.BuildingMatching, yet a distinct type.
     */
    public static class BuildingMatching  implements Serializable {
        public String houseId;
        public String entertainmentInfo;
        public String shoppingInfo;
        public String medicalInfo;
        public String id;
        public String trafficInfo;
        public String educationInfo;
        public String createTime;
    }

}
