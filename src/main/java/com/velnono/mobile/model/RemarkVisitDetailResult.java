/*
 * Remark visit detail response, shaped like RemarkDetailResult with one Remark in result.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

/**
 * 留言详情返回结果
 */
public class RemarkVisitDetailResult extends TResult {
	public RemarkListResult.Remark result;
}
