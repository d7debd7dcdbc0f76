/*
 * Unpaged list of BuildingResult.BuildingDetail, the same entry type as in BuildingResult's paged
 * list.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.util.ArrayList;

public class BuildingRecommendResult extends TResult {
    public ArrayList<BuildingResult.BuildingDetail> result;
}
