/*
 * Stand-in for PoiSortType of the Baidu search SDK (not served here): how nearby results are
 * ordered.
 */
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    distance_from_near_to_far
}
