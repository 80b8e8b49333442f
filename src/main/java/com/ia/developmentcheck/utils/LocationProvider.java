package com.ia.developmentcheck.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Gives the device's location through the platform's LocationManager: connect() asks every enabled
 * provider for updates, each of which goes to the callback, disconnect() stops them, and
 * getLastKnownLocation() gives the newest fix any enabled provider holds. Without the location
 * permission it gives nothing and only logs.
 */
public class LocationProvider implements LocationListener {

    /**
     * Receives each new location while connected.
     */
    public interface LocationCallback {
        void handleNewLocation(Location location);
    }

    /**
     * At most one update per provider every ten seconds or ten metres.
     */
    private static final long MIN_TIME_MS = 10000;
    private static final float MIN_DISTANCE_M = 10;

    private final LocationManager locationManager;
    private final LocationCallback callback;
    private boolean connected = false;

    public LocationProvider(Context context, LocationCallback callback) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.callback = callback;
    }

    public void connect() {
        if (locationManager == null || connected) {
            return;
        }
        try {
            for (String provider : locationManager.getProviders(true)) {
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
            }
            connected = true;
        } catch (SecurityException e) {
            Logger.e("LocationProvider", "no location permission: " + e.getMessage());
        }
    }

    public void disconnect() {
        if (locationManager == null || !connected) {
            return;
        }
        locationManager.removeUpdates(this);
        connected = false;
    }

    /**
     * The most recent fix among the enabled providers, or null when none has one.
     */
    public Location getLastKnownLocation() {
        if (locationManager == null) {
            return null;
        }
        Location newest = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            Logger.e("LocationProvider", "no location permission: " + e.getMessage());
        }
        return newest;
    }

    @Override
    public void onLocationChanged(Location location) {
        callback.handleNewLocation(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
