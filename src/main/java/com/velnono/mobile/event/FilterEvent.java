/*
 * Carries a single int index, stored as given in a public field.
 */
package com.velnono.mobile.event;

public class FilterEvent {
    public int index;
    public FilterEvent(int index){
        this.index = index;
    }
}
