/*
 * Runs a start-only service on Android versions before O and logs each creation's start time and
 * memory info through bgSilent. stop() also cancels the IMKeepAliveJobService schedule. When the
 * settings report that starts are too frequent, onStartCommand clears the start log and cancels
 * that schedule. It then returns START_NOT_STICKY so the system does not recreate the service;
 * otherwise it returns START_STICKY.
 */
package com.cydador.acc.android.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import com.cydador.bdd.android.util.Utils
import com.ralvovo.ama.util.AppDefaultPreference
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.bgSilent

import org.slf4j.LoggerFactory

class KeepBackgroundService : Service() {
    companion object {
        /**
         * True only below API 26 (O); from O on, start() does nothing and stop() only cancels the
         * job schedule.
         */
        private val usingKeepBackgroundService: Boolean
            get() = (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)

        @JvmStatic
        fun start(context: Context) {
            if (usingKeepBackgroundService)
                context.startService(Intent(context, KeepBackgroundService::class.java))
        }

        @JvmStatic
        fun stop(context: Context) {
            if (usingKeepBackgroundService)
                context.stopService(Intent(context, KeepBackgroundService::class.java))
            // This runs on every API level, unlike the stopService call above.
            IMKeepAliveJobService.cancelSchedule()
        }

        @JvmStatic
        val START_LOOP_TIME_THRESHOLD = 10 * 60 * 1000 // 10mins
        @JvmStatic
        val START_LOOP_COUNT_THRESHOLD = 10
    }

    private val logger = LoggerFactory.getLogger(KeepBackgroundService::class.java)

    private val settings by lazy { SkyMobileSetting_.getInstance_(this) }

    /**
     * Returning null means clients cannot bind, so the service only runs through start().
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        logger.info("onCreate()")
        // Each creation, including one the system makes after START_STICKY, adds one start-time
        // entry.
        recordStartInfo()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        logger.info("onStartCommand(), intent: ${Utils.intentToString(intent)}, flags: $flags, startId: $startId")

        val loop = settings.isIMStartOverFrequency()
        // On over-frequency the start log is cleared and the job schedule is cancelled before
        // START_NOT_STICKY is returned.
        if (loop) {
            logger.debug("IM start times is over frequency, reset it")
            resetIMStartInfo()
            IMKeepAliveJobService.cancelSchedule()
        }

        logger.debug("onStartCommand(), return: " + (if (loop) "START_NOT_STICKY" else "START_STICKY"))
        return if (loop) START_NOT_STICKY else START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.info("onDestroy()")
    }

    private fun recordStartInfo() = bgSilent {
        AppDefaultPreference.addNewIMStartTime()
        AppDefaultPreference.addMemoryInfoLog()
    }

    private fun resetIMStartInfo() = bgSilent {
        AppDefaultPreference.resetIMStartTimeLog()
    }
}
