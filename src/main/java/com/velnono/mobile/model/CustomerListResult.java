/*
 * Paged wrapper whose list reuses CustomerDetailResult.Customer.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomerListResult extends TResult {
    public CustomerResult result;

    public static class CustomerResult implements Serializable{
        public int totalPage;
        public int totalRecord;
        public ArrayList<CustomerDetailResult.Customer> list;

    }

}
