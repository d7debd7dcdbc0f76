/*
 * Stand-in for LocationClient of the Baidu location SDK, whose location service we can't have.
 * The phone supplies the fix: start() takes the newest last known location of Android's
 * LocationManager and the city and postal code of Android's Geocoder, and calls the listener once
 * on the main thread with them, or with null when the phone has no location. stop() drops a call
 * not yet made. The Geocoder is one for the process (getGeocoder), so the host can give it its
 * addresses (in tests, Robolectric's ShadowGeocoder).
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.List;

public class LocationClient {
    private static final String TAG = "LocationClient";
    private static Geocoder geocoder;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BDLocationListener listener;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            listener.onReceiveLocation(locate());
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public static Geocoder getGeocoder(Context context) {
        if (geocoder == null) {
            geocoder = new Geocoder(context.getApplicationContext());
        }
        return geocoder;
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        this.listener = listener;
    }

    public void start() {
        handler.post(locate);
    }

    public void stop() {
        handler.removeCallbacks(locate);
    }

    private BDLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        for (String provider : manager.getAllProviders()) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        if (last == null) {
            Log.i(TAG, "no last known location");
            return null;
        }
        Address address = null;
        try {
            List<Address> addresses = getGeocoder(context).getFromLocation(last.getLatitude(), last.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                address = addresses.get(0);
            }
        } catch (IOException e) {
            Log.w(TAG, "geocoder: " + e.getMessage());
        }
        String city = address == null ? null : address.getLocality();
        String adCode = address == null ? null : address.getPostalCode();
        Log.i(TAG, "fix " + last.getLatitude() + "," + last.getLongitude() + " " + city + " " + adCode);
        return new BDLocation(last.getLatitude(), last.getLongitude(), city, adCode);
    }
}
