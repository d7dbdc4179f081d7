/*
 * Gives the slf4j logger named after BoomButtonManager to whoever invokes this function object.
 */
package com.cydador.acc.android.ui.boomButton

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object BoomButtonManagerLoggerProvider : () -> Logger {
    override fun invoke(): Logger {
        return LoggerFactory.getLogger(BoomButtonManager::class.java)
    }
}
