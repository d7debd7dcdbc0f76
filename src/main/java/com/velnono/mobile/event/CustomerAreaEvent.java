/*
 * Wraps one String of areas, kept as given in a public mutable field.
 */
package com.velnono.mobile.event;

public class CustomerAreaEvent {
    public String areas;

    public CustomerAreaEvent(String areas) {
        this.areas = areas;
    }
}
