/*
 * Each call returns a new millisecond timestamp formatter in US locale, never a shared one.
 */
package com.ralvovo.ama.util

import java.text.SimpleDateFormat
import java.util.Locale

internal object KotlinExtensionsTimestampFormatterFactory: () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
    }
}
