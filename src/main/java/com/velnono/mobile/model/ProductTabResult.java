/*
 * Product intro tab response whose payload sits in data, not result.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.util.ArrayList;

/**
 * 产品简介Tab返回结果
 */
public class ProductTabResult extends TResult {

    public ArrayList<String> data;

}
