package com.cydador.acc.android.ui.boomButton

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Builds the BoomButtonManager logger on demand.
 */
internal object BoomButtonManagerCompanionLoggerClosure2 : () -> Logger {
    override fun invoke(): Logger {
        return LoggerFactory.getLogger(BoomButtonManager::class.java)
    }
}
