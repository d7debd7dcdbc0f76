/*
 * Paged system message list response: result holds a SystemMessageResult page of SystemMessage
 * items.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 系统消息列表返回结果
 */
public class SystemMessageListResult extends TResult {

	public SystemMessageResult result;

	public static class SystemMessageResult implements Serializable {
		public ArrayList<SystemMessage> list;
		public int totalPage;
		public int totalRecord;
	}

	/**
	 * id is an int, so it reads 0 when never set, while targetId and receiverId stay Strings.
	 */
	public static class SystemMessage implements Serializable {
		public String createTime;
		public String messageType;
		public int id;
		public String messageContent;
		public String title;
		public String targetId;
		public String senderName;
		public String receiverId;
		public String receiverName;
	}
}
