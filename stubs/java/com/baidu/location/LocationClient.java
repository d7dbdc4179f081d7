/*
 * Stand-in for LocationClient of the Baidu location SDK (not served here). Baidu's location
 * service is not rebuilt: the client hands on to the device's own location providers (Android's
 * LocationManager: GPS when the option opens it, and the network provider). While started, each
 * fix a provider gives reaches the listeners as a BDLocation (locType TypeGpsLocation or
 * TypeNetWorkLocation), every scanSpan milliseconds or once for a scanSpan of 0; the last known
 * location is the providers' newest. Coordinates are the providers' own: they are not converted
 * into the option's coorType.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    private final LocationManager locationManager;
    private LocationClientOption option;
    private volatile boolean started;

    /** Tells the listeners each fix of the device's providers. */
    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            BDLocation fix = toBDLocation(location);
            for (Object listener : listeners) {
                if (listener instanceof BDAbstractLocationListener) {
                    ((BDAbstractLocationListener) listener).onReceiveLocation(fix);
                } else {
                    ((BDLocationListener) listener).onReceiveLocation(fix);
                }
            }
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
    };

    public LocationClient(Context context) {
        this(context, new LocationClientOption());
    }

    public LocationClient(Context context, LocationClientOption option) {
        this.locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        this.option = option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        for (String provider : providers()) {
            if (option.getScanSpan() > 0) {
                locationManager.requestLocationUpdates(provider, option.getScanSpan(), 0, platformListener, Looper.getMainLooper());
            } else {
                locationManager.requestSingleUpdate(provider, platformListener, Looper.getMainLooper());
            }
        }
    }

    public void stop() {
        started = false;
        locationManager.removeUpdates(platformListener);
    }

    public boolean isStarted() {
        return started;
    }

    /** The newest fix that the device's providers hold, or null when none has one. */
    public BDLocation getLastKnownLocation() {
        Location newest = null;
        for (String provider : providers()) {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                newest = last;
            }
        }
        return newest == null ? null : toBDLocation(newest);
    }

    /** The device's providers that the option asks for: GPS when it opens GPS, and the network's. */
    private List<String> providers() {
        List<String> providers = new ArrayList<>();
        List<String> all = locationManager.getAllProviders();
        if (option.isOpenGps() && all.contains(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (all.contains(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        return providers;
    }

    private static BDLocation toBDLocation(Location location) {
        BDLocation fix = new BDLocation();
        fix.setLatitude(location.getLatitude());
        fix.setLongitude(location.getLongitude());
        fix.setRadius(location.getAccuracy());
        boolean gps = LocationManager.GPS_PROVIDER.equals(location.getProvider());
        fix.setLocType(gps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        fix.setLocTypeDescription(gps ? "GPS location" : "network location");
        return fix;
    }
}
