/*
 * Serializable push payload pairing a user's id, name and mobile with pulse, systolic and
 * siastolic readings, all kept as strings.
 */
package com.velnono.mobile.model;

import java.io.Serializable;

public class PushBean implements Serializable {
    public String mobile;
    public String pulse;
    public String systolic;
    public String siastolic;
    public String userId;
    public String userName;
}
