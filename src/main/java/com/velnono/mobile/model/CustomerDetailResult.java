/*
 * Holds one customer record. Customer also serves as the list entry type of CustomerListResult, so
 * a field change here affects both responses. Apart from the int id, every field is a String.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;

public class CustomerDetailResult extends TResult {
    public Customer result;

    public static class Customer implements Serializable{
        /**
         * id is an int, while brokerId, projectId and buildingId are strings.
         */
        public int id;
        public String name;
        public String sex;
        public String use;
        public String level;
        /**
         * Budgets are strings, so range checks must parse both values and handle null or
         * non-numeric text.
         */
        public String minBudget;
        public String maxBudget;
        public String maritalStatue;
        public String identity;
        public String numberOfPeople;
        public String phone;
        public String idcard;
        public String webChat;
        public String payment;
        public String houseProperty;
        public String brokerPhone;
        public String remark;
        public String aim;
        public String requireLayout;
        public String brokerCompanyId;
        public String brokerCompanyName;
        public String brokerId;
        public String brokerName;
        public String requireAreaSize;
        public String requireArea;
        public String createTime;
        public String company;
        public String companyCode;
        public String projectId;
        public String source;
        public String buildingStructure;
        public String story;
        public String orientations;
        public String elevator;
        public String decoration;
        public String buildingName;
        public String buildingId;
        public String registeredResidence;
        public String status;
    }

}
