/*
 * Paged staff list response whose page items reuse UserResult.User.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 获取员工列表result
 */
public class UserListResult extends TResult {
	public UserList result;

	/**
	 * totalPage and totalRecord read 0 when never set.
	 */
	public static class UserList implements Serializable {
		public int totalPage;
		public ArrayList<UserResult.User> list;
		public int totalRecord;
	}

}
