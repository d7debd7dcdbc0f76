/*
 * Promotion plan response for a property, carrying one RemarkPromotionPlan in result.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 楼盘推广策略 model
 */
public class RemarkPromotionPlanResult extends TResult {

	public RemarkPromotionPlan result;

	/**
	 * This is a non-static inner class, so constructing one in code needs an enclosing
	 * RemarkPromotionPlanResult instance. needAppointment and tel are booleans and spanTime is an
	 * int, so they default to false and 0 when never set.
	 */
	public class RemarkPromotionPlan implements Serializable {
		public String appointmentRemark;
		public String createTime ;
		public boolean needAppointment ;
		public String expiryDate ;
		public String salePeoples;
		public String hideAppointment ;
		public String name ;
		public int spanTime ;
		public String status ;
		public String projectId ;
		public boolean tel;
		public String transactionAwards ;
		public String instruction ;
		public String reward;
		public String isDefault ;
		public String needIdCard ;
		public String settlementProcess ;
		public String spanProtendTime ;
		public ArrayList<String> comfirmType ;
		public String serverTime ;

	}
}
