package com.belvalia.map.here

import android.content.Context
import com.belvalia.map.StaticMapUtil
import com.belvalia.map.google.GoogleMapService

/**
 * HERE serves no static map images of its own here, so the Google static map is used, like the
 * other non-search calls of this service.
 */
internal object HereMapServiceGoogleStaticMapUtilFactory : (Context) -> StaticMapUtil {
    override fun invoke(context: Context): StaticMapUtil = GoogleMapService.staticMapUtil.invoke(context)
}
