/*
 * Enum of Google and Here, each built with its matching MapTypeEnum.
 */
package com.belvalia.map

import com.belvalia.bdd.api.android.data.MapTypeEnum

enum class GlobalGeoService(mapType: MapTypeEnum) {
    Google(MapTypeEnum.Google),
    Here(MapTypeEnum.Here)
}
