package com.ralvovo.ama.util

import com.ralvovo.ama.CoreApplication_

object PerformanceTuningUtils {
    private val isDevelopmentAppValue by lazy { PackageUtils.isDevelopmentMode(CoreApplication_.getInstance()) }
    private val isDevelopmentApp get() = isDevelopmentAppValue

    var enablePerformanceTuning = false

    private const val start = 1000
    private const val end = 2000

    /**
     * The toggle takes effect only in a development build; elsewhere this is always false.
     */
    fun getEnabled() = enablePerformanceTuning && isDevelopmentApp

    fun toggle(): Boolean {
        enablePerformanceTuning = !enablePerformanceTuning
        return getEnabled()
    }

    // When enabled, the task runs once with the start degree and is then repeated
    // in the background for every degree after it up to the end of the range.
    fun <T> send(task: (Boolean, Int) -> T): T {
        return if (getEnabled()) {
            val te = task(true, start)
            bgSilent {
                // With start 1000 and end 2000, the background run covers degrees 1001 through
                // 1999, 999 calls.
                for (testDegree in start + 1 until end) {
                    task(true, testDegree)
                }
            }
            // Only the start-degree result is returned; the background results are dropped.
            te
        } else {
            task(false, 0)
        }
    }
}
