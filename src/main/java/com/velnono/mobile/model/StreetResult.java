/*
 * Street list response holding a bare, unpaged list of Street entries in result.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 街道列表返回结果
 */
public class StreetResult extends TResult {

	public ArrayList<Street> result;

	public static class Street implements Serializable {
		public String streetCode;
		public String areaCode;
		public String streetId;
		public String streetName;
		public String lng;
		public String lat;
		public String shortName;
		public String sort;

		/**
		 * selected is a primitive boolean, so it starts false on each new Street until something
		 * sets it.
		 */
		public boolean selected;
	}
}
