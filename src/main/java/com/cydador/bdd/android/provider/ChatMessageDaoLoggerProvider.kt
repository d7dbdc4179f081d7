package com.cydador.bdd.android.provider

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Zero-argument function returning the slf4j logger named after ChatMessageDao.
 */
internal object ChatMessageDaoLoggerProvider : () -> Logger {
    override fun invoke(): Logger {
        return LoggerFactory.getLogger(ChatMessageDao::class.java)
    }
}
