/*
 * Defines two map providers, each paired with a fixed string key.
 */
package com.belvalia.map

enum class MapType(val mapType: String) {
    /** 百度地图 */
    BaiduMap("mapTypeBaidu"),

    /** 谷歌地图 */
    GoogleMap("mapTypeGoogle")
}
