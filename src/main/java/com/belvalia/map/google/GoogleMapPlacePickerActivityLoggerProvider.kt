/*
 * Returns the SLF4J logger named after GoogleMapPlacePickerActivity on each call.
 */
package com.belvalia.map.google

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object GoogleMapPlacePickerActivityLoggerProvider : () -> Logger {

    override fun invoke(): Logger =
            LoggerFactory.getLogger(GoogleMapPlacePickerActivity::class.java)

}
