/*
 * Stand-in for PoiCitySearchOption of the Baidu search SDK (not served here): a keyword search in a
 * city, one page at a time.
 */
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {

    private String city;
    private String keyword;
    private int pageNum;
    private int pageCapacity;

    public PoiCitySearchOption() {
    }

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }
}
