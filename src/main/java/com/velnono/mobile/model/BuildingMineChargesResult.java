/*
 * Describes brokerage charges: BuildingMineCharges holds paid and outstanding totals as strings
 * plus a list of Trade entries with per-trade amounts. No code here sums the trades or checks them
 * against the totals.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class BuildingMineChargesResult extends TResult {
    public BuildingMineCharges result;

    /**
     * Non-static inner class, so code outside the enclosing type can only create it through a
     * BuildingMineChargesResult instance.
     */
    public class BuildingMineCharges implements Serializable {
        public String paidBrokeragCharges;
        public ArrayList<Trade> tradeList;
        public String arrearageBrokeragCharges;
    }

    /**
     * Amounts are strings, so totals computed from tradeList need parsing and null handling.
     */
    public static class Trade implements Serializable {
        public String buildingId;
        public String id;
        public String arrearageBrokeragCharges;
        public String buildingName;
        public String sumBrokeragCharges;
        public String dealTime;
        public String tel;
        public String name;
        public String paidBrokeragCharges;
        public String state;
    }

}
