/*
 * Supplies, on each call, the SLF4J logger named after BaseSearchProvider's class.
 */
package com.ralvovo.ama.provider

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object BaseSearchProviderLoggerProvider : () -> Logger {

    override fun invoke(): Logger = LoggerFactory.getLogger(BaseSearchProvider::class.java)
}
