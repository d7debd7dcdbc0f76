/*
 * Simple filter option with a title, a selected flag, an int type and a min and max kept as
 * strings. Its three constructors each set a different subset of fields.
 */
package com.velnono.mobile.model;

public class FitleBean {
    public String title;
    public boolean selected;
    public int type;
    public String max;
    public String min;

    /**
     * type stays 0, and min and max stay null.
     */
    public FitleBean(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }
    /**
     * Parameter order is title, min, max, selected; type stays 0.
     */
    public FitleBean(String title,String min, String max, boolean selected) {
        this.title = title;
        this.selected = selected;
        this.min=min;
        this.max=max;
    }

    /**
     * min and max stay null.
     */
    public FitleBean(String title, int type,boolean selected) {
        this.title = title;
        this.selected = selected;
        this.type = type;
    }
}
