/*
 * Stand-in for LocationClientOption of the Baidu location SDK (not served here): the location
 * request settings the app makes.
 */
package com.baidu.location;

public class LocationClientOption {

    /** Whether simulated (mock) GPS positions are accepted. */
    public boolean enableSimulateGps;

    private boolean openGps;
    private String coorType = "gcj02";
    private int scanSpan;

    public LocationClientOption() {
    }

    public boolean isOpenGps() {
        return openGps;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Milliseconds between results; 0 asks for a single one. */
    public int getScanSpan() {
        return scanSpan;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
