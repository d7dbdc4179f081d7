package com.cydador.bdd.android.provider

import kotlin.jvm.internal.Lambda
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Zero-argument function returning the slf4j logger named after DomainDao.
 */
internal object DomainDaoLoggerProvider : Lambda<Logger>(0), () -> Logger {
    override fun invoke(): Logger {
        return LoggerFactory.getLogger(DomainDao::class.java)
    }
}
