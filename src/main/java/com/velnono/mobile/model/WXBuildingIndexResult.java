/*
 * Promoted building index response: result holds one WxSaleHouseBean with building and community
 * lists plus customer counters.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 推广楼盘
 */
public class WXBuildingIndexResult extends TResult {
    public WxSaleHouseBean result;

    /**
     * The counters are primitive ints, so a value that is never set reads 0 rather than null. The
     * lists stay null when unset.
     */
    public static class WxSaleHouseBean implements Serializable {
        public ArrayList<BuildingResult.BuildingDetail> showList; //热搜楼盘列表

        /**
         * 我推荐的楼盘列表
         */
        public ArrayList<BuildingResult.BuildingDetail> myShowBuilding;
        /**
         * 我推荐的小区列表
         */
        public ArrayList<DistrictResult.DistrictDetail> myShowCommunity;
        /**
         *  我的客户统计
         */
        public int followMeCount;//我的关注
        public int visitCountForAll;//我的到访
        public int selectBuildingCount;//推荐楼盘
        public int visitCountInSevenDay;//一周到访
        public int popularizeCount;//推广中
        public int myBuildingCount;//推荐商圈
    }
}
