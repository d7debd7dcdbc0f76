/*
 * Paged suggestion list response: result holds a SuugestResult page of Suugest items, each
 * Serializable.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 建议列表返回结果
 */
public class SuugestListResult extends TResult {

	public SuugestResult result;

	/**
	 * totalPage and totalRecord read 0 when never set.
	 */
	public static class SuugestResult implements Serializable {
		public ArrayList<Suugest> list;
		public int totalPage;
		public int totalRecord;
	}

	/**
	 * imageIds and imageUrls are separate lists, and nothing here ties an id to a url by position.
	 */
	public static class Suugest implements Serializable {
		public String answer;
		public String answerTime;
		public String createTime;
		public String status;
		public String typeName;
		public String answerUserName;
		public String logo;
		public String id;
		public String submitUserId;
		public String submitUserName;
		public String content;
		public ArrayList<String> imageIds;
		public ArrayList<String> imageUrls;

	}
}
