/*
 * Proof image upload response returning one RemarkListResult.UploadImages in result.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

/**
 * 上传留言证明材料返回结果
 */
public class RemarkVisitUploadImageResult extends TResult {
	public RemarkListResult.UploadImages result;
}
