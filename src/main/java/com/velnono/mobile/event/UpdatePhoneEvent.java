/*
 * Wraps one phone String, kept as given in a public field.
 */
package com.velnono.mobile.event;

public class UpdatePhoneEvent {
    public String phone;
    public UpdatePhoneEvent(String phone){
        this.phone = phone;
    }
}
