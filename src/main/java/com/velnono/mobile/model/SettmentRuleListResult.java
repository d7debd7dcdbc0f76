/*
 * Paged settlement rule list response: result holds a SettmentRuleResult page of SettmentRule
 * items, and each item embeds one ProjectCooperationPlan. All three nested types implement
 * Serializable, so a rule can be serialized together with its plan.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 结佣规则列表Result
 */
public class SettmentRuleListResult extends TResult {

	public SettmentRuleResult result;

	/**
	 * totalPage and totalRecord default to 0 when never set.
	 */
	public static class SettmentRuleResult implements Serializable {
		public ArrayList<SettmentRule> list;
		public int totalPage;
		public int totalRecord;
	}

	public static class SettmentRule implements Serializable {
		public String id;
		public String name;
		public String status;
		public String projectId;
		public String createTime;
		public String showOnBroker;//是否向经纪人隐藏  1 隐藏   2不隐藏

		public String showTitleOnBroker;//是否向经纪人隐藏标题  1 隐藏   2不隐藏
		public String showContentOnBroker;//是否向经纪人隐藏内容  1 隐藏   2不隐藏


		/**
		 * enableMember, enableDeveloper and allowFlash are primitive booleans that default to
		 * false.
		 */
		public boolean enableMember;
		public boolean enableDeveloper;
		public boolean       allowFlash;
		/**
		 * Member and developer terms differ in type. memberReceivePercent and memberReceiveAdd are
		 * floats, but their developer counterparts are Strings. The give percents are ints, while
		 * the give adds are floats. Each one has to be converted on its own.
		 */
		public int       memberGivePercent;
		public int developerGivePercent;
		public float memberGiveAdd;
		public float developerGiveAdd;
		public float memberReceivePercent;
		public String developerReceivePercent;
		public float memberReceiveAdd;
		public String developerReceiveAdd;
		public ArrayList<String> memberFlashCommissionsCondition;
		public ArrayList<String> memberCommissionsCondition;
		public ArrayList<String> developerCommissionsCondition;
		public ProjectCooperationPlan   projectCooperationPlan ;
	}
	public static class ProjectCooperationPlan implements Serializable {
		public String name;
		public String createTime;
		public String cooperationEmail;
		public String cooperationPeople;
		public String  cooperationEndTime;
		public String cooperationStartTime ;
		public String averagePrice;
		public String cooperationPhone ;
		public String id ;
		public String saleType;//沙盘，联合，自带客户
		public String controlType;//周边区域，城市保护
		public String isSole ;
		public String projectId;
		public String status ;
		public String cooperationName;
	}
}
