/*
 * Store detail response, reusing StoreListResult.Store as its single result.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

/**
 * 商铺详情返回结果
 */
public class StoreDetailResult extends TResult {
	public StoreListResult.Store result;
}
