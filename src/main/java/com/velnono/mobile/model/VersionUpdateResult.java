/*
 * Version update response whose page sits in data, not result, as a VersionUpdateBean holding a
 * list of VersionUpdate entries.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 版本更新返回结果
 */
public class VersionUpdateResult extends TResult {

	public VersionUpdateBean data;

	public static class VersionUpdateBean implements Serializable {
		public ArrayList<VersionUpdate> list;
		public int totalPage;
		public int totalRecord;
	}

	public static class VersionUpdate implements Serializable {
		public String platform;
		public String remark;
		/**
		 * forceUpdate is a primitive boolean, so it reads false when never set.
		 */
		public boolean forceUpdate;
		public String url;
	}

}
