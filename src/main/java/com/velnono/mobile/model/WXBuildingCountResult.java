/*
 * Building count response whose result is a bare int, 0 when never set.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

/**
 * 楼盘数量返回model
 */
public class WXBuildingCountResult extends TResult {

    public int result;

}
