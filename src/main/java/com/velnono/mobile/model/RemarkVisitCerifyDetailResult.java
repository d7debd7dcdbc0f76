/*
 * Verify-remark detail response, reusing RemarkListResult.Remark as its result.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

/**
 * 验证留言详情返回结果
 */
public class RemarkVisitCerifyDetailResult extends TResult {
	public RemarkListResult.Remark result;
}
