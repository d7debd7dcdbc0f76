/*
 * Holds a BuildingResult.BuildingDetail and an int type, both stored as given in public mutable
 * fields with no null check.
 */
package com.velnono.mobile.event;

import com.velnono.mobile.model.BuildingResult;

public class CustomerBuildingSelecteEvent {
    public BuildingResult.BuildingDetail buildingDetail;
    public int type;
    public CustomerBuildingSelecteEvent(BuildingResult.BuildingDetail buildingDetail,int type){
        this.buildingDetail = buildingDetail;
        this.type = type;
    }
}
