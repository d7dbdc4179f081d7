/*
 * Stand-in for BDLocationListener of the Baidu location SDK (not served here): told each location
 * result.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
