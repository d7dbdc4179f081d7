/*
 * Stand-in for DistanceUtil of the Baidu map SDK (not served here): the distance in metres between
 * two positions, computed by Android's Location.distanceBetween.
 */
package com.baidu.mapapi.utils;

import android.location.Location;

import com.baidu.mapapi.model.LatLng;

public class DistanceUtil {

    private DistanceUtil() {
    }

    /** Metres between the two positions, or -1 when one is missing. */
    public static double getDistance(LatLng from, LatLng to) {
        if (from == null || to == null) {
            return -1;
        }
        float[] results = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[0];
    }
}
