/*
 * Holds one slider's settings: its id, the hex value it sends at its maximum, and the max and min
 * texts passed to the constructor.
 */
package com.quavaria.bluetoothcommunication.object;

/**
 * One colour slider (id 0 red, 1 green, 2 blue): the hex value it sends at 100%.
 */
public class IntervalInfo {
    /**
     * Text form of the maximum; rows read from the database leave it null.
     */
    private String max;
    private String min;
    private String maxHex;
    private int id;

    public IntervalInfo(String max, String min, String maxHex, int id) {
        this.max = max;
        this.min = min;
        this.maxHex = maxHex;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMaxHex() {
        return maxHex;
    }

    public void setMaxHex(String maxHex) {
        this.maxHex = maxHex;
    }
}
