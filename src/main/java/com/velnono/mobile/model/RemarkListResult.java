/*
 * Paged remark list response: result holds a RemarkResult page whose list items are Remark
 * records. Each Remark may embed proof images as UploadImages and one ProjectPromotionPlan. The
 * detail, verify, delete-image and upload-image results reuse these nested types. Every nested
 * type implements Serializable, and its fields are strings, ints, lists or other nested types from
 * here, so a whole Remark can be serialized.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 签到列表model
 */
public class RemarkListResult extends TResult {

	public RemarkResult result;

	/**
	 * totalPage and totalRecord are primitive ints, so they read 0 when never set.
	 */
	public static class RemarkResult implements Serializable {
		public ArrayList<Remark> list;
		public int totalPage;
		public int totalRecord;
	}

	/**
	 * visitNumberOfTimes, houseId and remarkNumberOfTimes are the only ints, and every other
	 * scalar field is a String.
	 */
	public static class Remark implements Serializable {
		public String timeOfArrival;
		public String createTime;
		public String id;
		public String clientId;
		public String visitId;
		public String message;
		public int visitNumberOfTimes;
		public String houseManagerTel;
		public String houseManagerName;
		public int houseId;
		public String visitTime;
		public String state;
		public String houseName;
		public String brokerUserTel;
		public String name;
		public int remarkNumberOfTimes;
		public String brokerUserName;
		public String tel;

		public String sex;
		public String idCard;
		public ArrayList<String> proof;//证明材料缩略图
		public ArrayList<UploadImages> proofImages;//证明材料图片
		public String storeId;
		public String qrCode;
		public String newVisitTime;
		public String takeLookCode;
		public String totalPrice;
		public String proofInfo;//备注信息

		public String brokerCompanyName;
		public String storeName;
		public String visitNo;
		public String firstImageUrl;
		public String uploadTime;
		public ProjectPromotionPlan projectPromotionPlan;
	}
	/**
	 * Unlike RemarkPromotionPlanResult.RemarkPromotionPlan, needAppointment and spanTime are
	 * Strings here and there is no serverTime, so one cannot be assigned to the other.
	 */
	public static class ProjectPromotionPlan implements Serializable {
		public ArrayList<String> comfirmType;
		public String createTime;
		public String				expiryDate;
		public String				hideAppointment;
		public String				name;
		public String				instruction;
		public String				isDefault;
		public String				needAppointment;
		public String				needIdCard;
		public String				projectId;
		public String				reward;
		public String				salePeoples;
		public String				settlementProcess;
		public String				spanProtendTime;
		public String				spanTime;
		public String				status;
		public String				appointmentRemark;
		public String				transactionAwards;
		public boolean tel;
	}
	/**
	 * Proof image record in which even downLoadCount and position are strings.
	 */
	public static class UploadImages implements Serializable {
		public String name;
		public String status;
		public String uploadUser;
		public String relateId;
		public String id;
		public String type;
		public String subType;
		public String downLoadCount;
		public String fileName;
		public String path;
		public String url;
		public String position;
		public String remark;
	}
}
