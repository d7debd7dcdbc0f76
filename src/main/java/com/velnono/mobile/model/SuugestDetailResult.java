/*
 * Suggestion detail response, reusing SuugestListResult.Suugest as its result.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

/**
 * 建议详情返回结果
 */
public class SuugestDetailResult extends TResult {
	public SuugestListResult.Suugest result;
}
