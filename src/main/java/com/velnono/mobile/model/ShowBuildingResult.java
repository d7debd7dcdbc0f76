/*
 * Building list response whose result is a bare list of BuildingResult.BuildingDetail, with no
 * paging counts.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.util.ArrayList;

/**
 * 楼盘列表result
 */
public class ShowBuildingResult extends TResult {
	public ArrayList<BuildingResult.BuildingDetail> result;
}
