/*
 * Stand-in for LocationClient of the Baidu location SDK (not served here). Baidu's location
 * service is not rebuilt: the client keeps its listeners, options and started state, but gives no
 * location (no result reaches the listeners and there is no last known location), so the app goes
 * on waiting or falls back as it does when Baidu finds no fix.
 */
package com.baidu.location;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option;
    private volatile boolean started;

    public LocationClient(Context context) {
        this(context, new LocationClientOption());
    }

    public LocationClient(Context context, LocationClientOption option) {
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
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** There is none here. */
    public BDLocation getLastKnownLocation() {
        return null;
    }
}
