/*
 * Stand-in for PoiIndoorResult of the Baidu search SDK (not served here); the stand-in search never
 * produces one.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
