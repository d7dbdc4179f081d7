/*
 * Stand-in for CityInfo of the Baidu search SDK (not served here): a city suggested when a keyword
 * matches elsewhere.
 */
package com.baidu.mapapi.search.core;

public class CityInfo {
    public String city;
}
