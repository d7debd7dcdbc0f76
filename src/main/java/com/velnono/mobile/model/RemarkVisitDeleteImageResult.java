/*
 * Proof image delete response carrying one RemarkListResult.UploadImages record in result.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

/**
 * 删除留言证明材料返回结果
 */
public class RemarkVisitDeleteImageResult extends TResult {
	public RemarkListResult.UploadImages result;
}
