/*
 * Response type that adds one string result on top of TResult.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

public class AddRemarkResult extends TResult {
    public String result;
}
