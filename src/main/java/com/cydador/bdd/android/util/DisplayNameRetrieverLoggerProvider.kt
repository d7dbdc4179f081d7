/*
 * Creates the slf4j logger named after DisplayNameRetriever, asking LoggerFactory again on each
 * call.
 */
package com.cydador.bdd.android.util

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Obtains [Logger]
 *
 */
internal object DisplayNameRetrieverLoggerProvider: () -> Logger {
    override fun invoke() = LoggerFactory.getLogger(DisplayNameRetriever::class.java)
}
