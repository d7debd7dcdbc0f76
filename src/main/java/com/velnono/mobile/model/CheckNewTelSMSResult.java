/*
 * Returns two int counts in CheckNewTelSmS; both read 0 when never assigned.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;

public class CheckNewTelSMSResult extends TResult {
    public CheckNewTelSmS result;

    public static class CheckNewTelSmS implements Serializable {
        public int houseCount;
        public int clientCount;
    }

}
