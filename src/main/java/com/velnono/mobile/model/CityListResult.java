/*
 * Unpaged list of CityBean entries, ready to feed the indexable list.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.util.ArrayList;

public class CityListResult extends TResult {
    public ArrayList<CityBean> result;

}
