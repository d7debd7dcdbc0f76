/*
 * Describes one building's project data: BuildingDetailCps groups manager details, news items, a
 * settlement rule and a promotion plan. The plan in turn lists ProjectCity entries. Everything is
 * plain public fields, and only the nested classes declared static can be created without an
 * enclosing instance.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class BuildingDetailCpsResult extends TResult {
    public BuildingDetailCps result;

    /**
     * Non-static inner class, so code outside the enclosing type can only create a
     * BuildingDetailCps through a BuildingDetailCpsResult instance.
     */
    public class BuildingDetailCps implements Serializable {
        public String showContentOnBroker;
        public String projectManagerLogo;
        public String projectManagerInfo;
        public String projectManagerTel;
        public String projectSettlementRuleStr;
        public ArrayList<ProjectNews> projectNews;
        public ArrayList<String> projectManagerTag;
        /**
         * Typed as SettmentRuleListResult.SettmentRule, while projectSettlementRuleStr is a
         * separate string; nothing here keeps the two in step.
         */
        public SettmentRuleListResult.SettmentRule projectSettlementRule;
        public ProjectPromotionPlan projectPromotionPlan;
        public int projectManagerZan;
        public String projectManagerName;
    }

    public static class ProjectPromotionPlan implements Serializable {
        public String id;
        public String salePeoples;
        public String expiryDate;
        public String allowhideAppointment;
        /**
         * needIdCard and needAppointment are booleans that default to false, while the similar
         * flags allowhideAppointment and hideAppointment are strings.
         */
        public boolean needIdCard;
        public String projectId;
        public String spanTime;
        public String status;
        public String spanProtendTime;
        public String createTime;
        public String instruction;
        public String hideAppointment;
        public boolean needAppointment;
        public String appointmentRemark;
        /**
         * promoteCitys holds ProjectCity objects, and promoteCityJson is an independent string;
         * changing one does not update the other.
         */
        public ArrayList<ProjectCity> promoteCitys;
        public boolean isDefault;
        public ArrayList<String> comfirmType;
        public String transactionAwards;
        public String settlementProcess;
        public String promoteCityJson;
        public String name;
        public String reward;
    }

    /**
     * A different type from BuildingDetailMoreResult.BuildingMarket even though the simple name is
     * the same; its fields match AdResult.Ad instead.
     */
    public static class BuildingMarket implements Serializable {
        public String imageId;
        public String url;
        public String targeUrl;
    }

    public static class ProjectNews implements Serializable {
        public ArrayList<String> imagesId;
        public ArrayList<String> showPosition;
        public ArrayList<String> imagesUrl;
        public String subject;
        public String title;
        public String projectId;
        public String createTime;
        public String id;
        public String content;
    }

    public static class ProjectCity implements Serializable {
        public String status;
        public String city;

    }

}
