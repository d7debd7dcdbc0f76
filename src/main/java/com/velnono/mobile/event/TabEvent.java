/*
 * Carries a single int index, stored as given in a public field.
 */
package com.velnono.mobile.event;

public class TabEvent {
    public int index;
    public TabEvent(int index){
        this.index = index;
    }
}
