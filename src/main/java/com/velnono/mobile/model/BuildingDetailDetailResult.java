/*
 * Describes a building's detail view: BuildingDetailDetail combines flat strings for address,
 * prices, coordinates and tags with a list of BuildingLayout entries and one BuildingMatching
 * block. BuildingLayout here is also the layout type that BuildingDetailMoreResult reuses.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class BuildingDetailDetailResult extends TResult {
    public BuildingDetailDetail result;

    public static class BuildingDetailDetail  implements Serializable {
        public String mapath;
        /**
         * May be null or empty; nothing here guarantees at least one layout.
         */
        public ArrayList<BuildingLayout> buildingLayout;
        public String developerName;
        public String yearsPropertyRights;
        public BuildingMatching buildingMatching;
        public String parkingSpacePercent;
        public String tel;
        public String detailAddress;
        public String totalPrice;
        public String firstImageUrl;
        public String blueTag;
        public String buildingName;
        public String id;
        public String averagePrice;
        /**
         * Coordinates are strings, so map code must parse them and cope with null or blank values.
         */
        public String longitude;
        public String salesType;
        public String latitude;
        public String address;
        public String buildingQRUrl;
        public String openTime;
        
    }

    /**
     * BuildingDetailMoreResult uses this type, while BuildingResult declares its own
     * BuildingLayout with the same fields, so objects of the two types are not interchangeable.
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
        /**
         * imageId and imageUrl are separate lists, and nothing here ties their lengths or order
         * together.
         */
        public ArrayList<String> imageId;
        public ArrayList<String> imageUrl;
    }

    /**
     * BuildingResult.BuildingMatching has identical fields but is a distinct type.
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
