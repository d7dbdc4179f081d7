/*
 * Stand-in for BitmapDescriptor of the Baidu map SDK (not served here): a marker image, here the
 * drawable resource it comes from.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
