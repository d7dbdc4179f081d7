package com.cydador.bdd.android.data.cache

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Returns an SLF4J logger named after the CacheRevampUtil class, requested from LoggerFactory on
 * each call.
 */
internal object CacheRevampUtilLoggerProvider : () -> Logger {
    override fun invoke(): Logger {
        return LoggerFactory.getLogger(CacheRevampUtil::class.java)
    }
}
