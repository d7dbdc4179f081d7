/*
 * Returns the slf4j logger named after the BDDImageLoader class each time it is invoked.
 */
package com.cydador.bdd.android.imageloader

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object BDDImageLoaderLoggerProvider : () -> Logger {
    override fun invoke(): Logger {
        return LoggerFactory.getLogger(BDDImageLoader::class.java)
    }
}
