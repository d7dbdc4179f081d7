/*
 * Stand-in for PoiDetailInfo of the Baidu search SDK (not served here): details of one place.
 */
package com.baidu.mapapi.search.core;

public class PoiDetailInfo {

    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
