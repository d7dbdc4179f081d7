/*
 * Stand-in for BDLocation of the Baidu location SDK (com.baidu.lbsyun:BaiduMapSDK_Location, not
 * served here): one location result, with the values the app reads. The stand-in LocationClient makes one
 * of each fix of the device's location providers.
 */
package com.baidu.location;

public class BDLocation {

    /** locType of a fix from GPS. */
    public static final int TypeGpsLocation = 61;
    /** locType of a fix from the network. */
    public static final int TypeNetWorkLocation = 161;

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

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public void setLocTypeDescription(String locTypeDescription) {
        this.locTypeDescription = locTypeDescription;
    }
}
