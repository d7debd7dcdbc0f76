/*
 * Paged store list response: result holds a StoreBean page of Store items. Both nested types
 * implement Serializable, and Store's fields are strings, one int and a nested list of string
 * lists.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商铺列表返回结果
 */
public class StoreListResult extends TResult {

	public StoreBean result;

	public static class StoreBean implements Serializable {
		public ArrayList<Store> list;
		public int totalPage;
		public int totalRecord;
	}

	public static class Store implements Serializable {

		/**
		 * managerList nests lists of strings with no typed structure, so readers must index into
		 * each inner list themselves.
		 */
		public ArrayList<ArrayList<String>> managerList;
        public String cityId;
        public String cooperate;
        public String cityName;
        public String lastVisitDate;
        public String companyNo;
        public String lastTelVisitMonth;
        public String brokerUserCount;
        public String lastTelVisitDate;
        public String businessUserName;
        public String chainInfo;
		public String lastOverVisitDate;
		public String distance;
		public String infoPercent;
		public String storeAddress;
		public String id;
		public String companyName;
		public String keyManState;
		public String storeRegion;
		public String businessUserId;
		public String lastVisitMonth;
		public String storeRegionCode;
		public String orgNo;
		public String busineseLicenseInfo;
		public String cityCode;
		public String isStore;
		public String storeName;
		public String businessUserNo;
		public String busineseLicenseUrl;
		/**
		 * memberCount is the only int. Counts such as brokerUserCount and infoPercent are Strings.
		 */
		public int memberCount;
	}
}
