/*
 * Response type that adds one string result on top of TResult.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

public class AddVisitResult extends TResult {
    public String result;
}
