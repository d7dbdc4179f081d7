/*
 * Stand-in for BDLocation of the Baidu location SDK (com.baidu.lbsyun:BaiduMapSDK_Location, not
 * served here): one location result, with the values the app reads. The stand-in LocationClient
 * never produces one.
 */
package com.baidu.location;

public class BDLocation {

    private double latitude;
    private double longitude;
    private float radius;
    private int locType;
    private String locTypeDescription;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        return locTypeDescription;
    }
}
