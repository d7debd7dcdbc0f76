/*
 * Payload is a bare int result, which stays 0 if it is never set.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

public class BuildingDetailInterestResult extends TResult {
    public int result;
    
}
