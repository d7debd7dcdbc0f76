/*
 * Holds three int counts in MainBean, each 0 if never assigned.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;

public  class MainBeanResult extends TResult {
    public MainBean result;

    /**
     * Non-static inner class, created only through a MainBeanResult instance.
     */
    public class MainBean implements Serializable {
        public int visitCount;
        public int dealCount;
        public int remarkCount;
    }

}
