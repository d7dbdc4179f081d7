/*
 * Starts the Baidu map SDK at most once and records whether that attempt succeeded. initializeInCN
 * calls initialize only when the location client type check returns Baidu for the context.
 * initialize runs under the companion's lock, so concurrent callers cannot both start the SDK. A
 * failure is logged, written to Crashlytics and reported to AssertReportService, and initialized
 * stays false when either SDK call throws, so a later call tries again. isInitializeSuccessfully
 * reads both flags and never starts an attempt itself.
 */
package com.cydador.bdd.android.util

import android.content.Context
import android.util.Log
import com.ralvovo.ama.util.toNotBlankOrNull
import java.util.LinkedHashMap

class BaiduSDKUtil {
    companion object {
        private val logger: org.slf4j.Logger by lazy { org.slf4j.LoggerFactory.getLogger(BaiduSDKUtil::class.java) }

        /**
         * Set only after both SDK calls return; once it is true, initialize returns true without
         * calling the SDK again.
         */
        private var initialized = false
        /**
         * Set when an attempt throws and cleared by the next successful attempt;
         * isInitializeSuccessfully checks it together with initialized.
         */
        private var failed = false

        @JvmStatic
        fun initializeInCN(context: Context) {
            // Any other client type leaves the SDK untouched, and the Boolean from initialize is
            // discarded here.
            if (com.belvalia.map.BddLocationClient.checkClientType(context, true) == com.belvalia.map.BDDLocationClientType.Baidu) {
                logger.debug(
                    "Try to initialize Baidu map SDK according to user is in China"
                )
                initialize(context)
            }
        }

        @JvmStatic
        fun initialize(context: Context): Boolean {
            // Locks the companion object so callers run one at a time; the block's Boolean is the
            // return value.
            return synchronized(this) {
                // If already initialized, this returns true at once; otherwise run's final value,
                // !failed, is returned.
                initialized || run {
                    logger.debug(
                        "Start to initialize Baidu map SDK"
                    )
                    try {
                        // Passes the application context rather than the given one, which may be
                        // an Activity.
                        com.baidu.mapapi.SDKInitializer.initialize(context.applicationContext)
                        com.baidu.mapapi.SDKInitializer.setHttpsEnable(true)
                        initialized = true
                        failed = false
                        logger.debug(
                            "Baidu map SDK initialized successfully"
                        )
                        com.ralvovo.ama.util.CrashlyticsUtil.log(
                            "Baidu map SDK initialized successfully"
                        )
                    } catch (t: Throwable) {
                        // The failure is recorded before any logging, and each logging step below
                        // has its own try.
                        failed = true
                        // A throwing logger is caught here, so the Crashlytics and report steps
                        // still run.
                        try {
                            logger.error(
                                "Baidu map SDK initialized failed", t
                            )
                        } catch (t1: Throwable) {
                            t1.printStackTrace()
                        }
                        try {
                            // Also record the failure reason in Crashlytics
                            val reason  = t.localizedMessage.toNotBlankOrNull()
                                ?: t.message.toNotBlankOrNull()
                                ?: Log.getStackTraceString(t)
                            com.ralvovo.ama.util.CrashlyticsUtil.log(
                                "Baidu map SDK initialized failed: $reason"
                            )
                        } catch (t1: Exception) {
                            t1.printStackTrace()
                            // If building the reason threw, the secondary exception's message is
                            // logged instead; the original throwable is still the one reported
                            // below.
                            com.ralvovo.ama.util.CrashlyticsUtil.log(
                                "Baidu map SDK initialized failed with unknown reason: ${t1.localizedMessage.toNotBlankOrNull() ?: t1.message.toNotBlankOrNull()}"
                            )
                        }
                        // Reported under code 563 with an empty map, after the log attempts.
                        com.cydador.bdd.android.service.AssertReportService.report(context, t,
                            "563",
                            LinkedHashMap()
                        )
                    }
                    // True after a successful attempt, false after a caught failure.
                    !failed
                }
            }
        }

        @JvmStatic
        fun isInitializeSuccessfully(): Boolean {
            // False before any attempt, and also false after a failed one until a later attempt
            // succeeds.
            return initialized && !failed
        }
    }
}
