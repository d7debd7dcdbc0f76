/*
 * Wraps a PushBean in data, and unlike the result classes around it, it does not extend TResult.
 */
package com.velnono.mobile.model;

import java.io.Serializable;

public class PushResult implements Serializable{
	public PushBean data;
}
