/*
 * Stand-in for BDLocation of the Baidu location SDK: the fix LocationClient hands on, with the
 * phone's coordinates, the city (Address.getLocality()) and, as the area code, the postal code
 * (Address.getPostalCode()) from the phone's Geocoder.
 */
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String adCode;

    BDLocation(double latitude, double longitude, String city, String adCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.adCode = adCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }
}
