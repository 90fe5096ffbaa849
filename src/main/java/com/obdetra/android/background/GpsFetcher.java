package com.obdetra.android.background;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Reads the device's last known position and turns it into an address. The house number, street,
 * city, state and PIN code (keys gps_houseno, gps_street, gps_city, gps_state, gps_pincode) reach the callback on the main thread; without a
 * position, a location permission or an address, the callback is not called.
 */
public class GpsFetcher {

    /** The address found; each form hands on to the next, so the one a screen overrides is reached. */
    public interface GpsCallback {
        default void onGpsDataReceived(HashMap<String, String> contract) { fillAddressFromGps(contract); }
        default void fillAddressFromGps(HashMap<String, String> contract) { }
    }

    public GpsFetcher(Context context, GpsCallback callback) {
        Context appContext = context.getApplicationContext();
        new Thread(() -> {
            HashMap<String, String> data = fetch(appContext);
            if (data != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onGpsDataReceived(data));
            }
        }).start();
    }

    private static HashMap<String, String> fetch(Context context) {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                return null;
            }
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best == null || !Geocoder.isPresent()) {
                return null;
            }
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            Address address = addresses.get(0);
            HashMap<String, String> data = new HashMap<>();
            data.put("gps_houseno", address.getSubThoroughfare());
            data.put("gps_street", address.getThoroughfare());
            data.put("gps_city", address.getLocality());
            data.put("gps_state", address.getAdminArea());
            data.put("gps_pincode", address.getPostalCode());
            return data;
        } catch (SecurityException | java.io.IOException e) {
            return null;
        }
    }
}
