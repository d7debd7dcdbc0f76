package com.velnono.mobile.model;

/**
 * One row of a wheel picker: the label shown (key) and the range it stands for. Either bound may
 * be null, e.g. ("10万元以上", "100000", null).
 */
public class WheelBean {
    public String key;
    public String min;
    public String max;

    public WheelBean(String key, String min, String max) {
        this.key = key;
        this.min = min;
        this.max = max;
    }
}
