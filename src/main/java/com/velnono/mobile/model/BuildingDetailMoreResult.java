/*
 * Describes the extended detail of one building. BuildingDetailMore groups base info, developer,
 * building info, market, property and resource blocks, plus the layout list. It reuses
 * BuildingDetailDetailResult.BuildingLayout, and BuildingInfo appears both at the top and nested
 * inside the resource block.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class BuildingDetailMoreResult extends TResult {
    public BuildingDetailMore result;

    public static class BuildingDetailMore implements Serializable {
        public BuildingBaseInfo buildingBaseInfo;
        public BuildingDeveloper buildingDeveloper;
        public BuildingInfo buildingInfo;
        /**
         * Uses the layout type from BuildingDetailDetailResult, not BuildingResult.BuildingLayout.
         */
        public ArrayList<BuildingDetailDetailResult.BuildingLayout> buildingLayout;
        /**
         * Refers to the BuildingMarket declared below, not the same-named class in
         * BuildingDetailCpsResult; code that needs both must qualify one of them.
         */
        public BuildingMarket buildingMarket;
        public BuildingProperty buildingProperty;
        /**
         * Field type and field name are both buildingResource, the lowercase nested class declared
         * below.
         */
        public buildingResource buildingResource;
    }

    public static class BuildingBaseInfo implements Serializable {
        public String totalCarPlace;
        public String floorRage;
        public String downCarPlace;
        public String companyCode;
        public String buyCount;
        public String greenRatio;
        public String carPlaceRatio;
        public String appointmentCount;
        public String floorSpace;
        public String company;
        public String numberOfHousehold;
        public String address;
        public String createTime;
        public String detailAddress;
        public String volumetricRate;
        public String manageCompany;
        public String name;
    }

    /**
     * Keeps its lowercase name, so references must spell it exactly as buildingResource.
     */
    public static class buildingResource implements Serializable {
        public String area;
        /**
         * Nests a second BuildingInfo, independent of the one on BuildingDetailMore; the two
         * objects need not match.
         */
        public BuildingInfo buildingInfo;
        public String unit;
        public String createTime;
        public String layout;
        public String buildingInfoId;
        public String storey;
        public String status;
        public String houseId;
        public String id;
    }

    public static class BuildingProperty implements Serializable {
        public String buildingType;
        public String averagePrice;
        public String managementFee;
        public String propertyType;
        public String id;
        public String createTime;
        public String yearsPropertyRights;
        public String totalPrice;
        public String status;
        public String houseId;
    }

    public static class BuildingInfo implements Serializable {
        /**
         * layoutType is a list here but a single String in BuildingResult.BuildingDetail and
         * DistrictDetail.
         */
        public ArrayList<String> layoutType;
        public String floorNumber;
        public String openTime;
        public String name;
        public String createTime;
        public String unitNumber;
        public String staircasesRatio;
        public String inHouseTime;
        public String status;
        public String houseId;
        public String id;
        public String decoration;
    }

    public static class BuildingMarket implements Serializable {
        public String salesOfficePhone1;
        public String createTime;
        public String totalPrice;
        public String averagePrice;
        public String deliverTime;
        public String salesOfficePhone2;
        public String salesOfficeAddress;
        public String salesType;
        public String id;
        public String openTime;
        public String houseId;
    }

    /**
     * Developer block, linked to its house only through the string houseId.
     */
    public static class BuildingDeveloper implements Serializable {
        public String developerName;
        public String createTime;
        public String developerBrand;
        public String id;
        public String houseId;
        public String investorName;
    }
}
