/*
 * Suggestion image upload response returning the image's url and id in a Serializable
 * SuugestUploadBean.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;

/**
 * 建议图片上传返回结果
 */
public class SuugestUploadResult extends TResult {

	public SuugestUploadBean result;

	public static class SuugestUploadBean implements Serializable {
		public String url;
		public String id;
	}
}
