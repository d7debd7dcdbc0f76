/*
 * Carries two ints, index and currentindex, stored unchanged in public fields.
 */
package com.velnono.mobile.event;

public class PhotoCountUpdateEvent {
    public int index;
    public int currentindex;
    public PhotoCountUpdateEvent(int index,int currentindex){
        this.index = index;
        this.currentindex = currentindex;
    }
}
