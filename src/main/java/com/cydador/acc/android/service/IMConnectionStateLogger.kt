/*
 * Writes connection-state log lines to a logger named ConnectionState, choosing the level by kind:
 * State at info, Info and None at debug, and Error at warn. The public methods build the text and
 * pass it to appendLog, which prefixes the kind in brackets (except for None) and sends any
 * throwable to the class logger at the same level. Failures while logging are caught and reported
 * at debug on the class logger.
 */
package com.cydador.acc.android.service

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object IMConnectionStateLogger {

    const val loggerName = "ConnectionState"

    private val imLogger: Logger by lazy { LoggerFactory.getLogger(loggerName) }
    private val normalLogger: Logger by lazy { LoggerFactory.getLogger(IMConnectionStateLogger::class.java) }

    fun logState(msg: String) {
        appendLog(LogType.State, msg)
    }

    @JvmOverloads
    fun logInfo(msg: String, t: Throwable? = null) {
        // A throwable's localized message is appended after " ,"; for example, logInfo("connect",
        // IOException("reset")) logs "[Info] connect ,reset".
        appendLog(LogType.Info, msg + (t?.localizedMessage?.let { " ,$it" } ?: ""), t)
    }

    /**
     * A null or blank msg becomes empty, and ", " is always added, so logError("login") logs
     * "[Error] login, ".
     */
    fun logError(msg: String? = null, t: Throwable? = null) {
        appendLog(LogType.Error,
                (if (msg.isNullOrBlank()) "" else msg!!)
                        + ", " + (t?.localizedMessage?.let { " ,$it" } ?: ""),
                t)
    }

    fun logNone(msg: String) {
        appendLog(LogType.None, msg)
    }

    private fun appendLog(type: LogType, msg: String, t: Throwable? = null) {
        val preparedMsg = "[$type] $msg"
        try {
            when (type) {
                LogType.State -> {
                    imLogger.info(preparedMsg)
                    t?.run {
                        normalLogger.info("", this)
                    }
                }
                LogType.Info -> {
                    imLogger.debug(preparedMsg)
                    t?.run {
                        normalLogger.debug("", this)
                    }
                }
                LogType.Error -> {
                    imLogger.warn(preparedMsg)
                    t?.run {
                        normalLogger.warn("", this)
                    }
                }
                LogType.None -> {
                    imLogger.debug(msg)
                    t?.run {
                        normalLogger.debug("", this)
                    }
                }
                else -> {
                    // Ignore
                }
            }
        } catch (e: Throwable) {
            normalLogger.debug("Print log failed: $msg", e)
        }
    }

}
