/*
 * Stand-in for PoiNearbySearchOption of the Baidu search SDK (not served here): a keyword search
 * around a position.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiNearbySearchOption {

    private LatLng location;
    private String keyword;
    private int radius;
    private PoiSortType sortType;

    public PoiNearbySearchOption() {
    }

    public PoiNearbySearchOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public PoiNearbySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /** Search radius in metres. */
    public PoiNearbySearchOption radius(int radius) {
        this.radius = radius;
        return this;
    }

    public PoiSortType getSortType() {
        return sortType;
    }

    public void setSortType(PoiSortType sortType) {
        this.sortType = sortType;
    }
}
