/*
 * Each call starts a fresh HandlerThread and returns a Handler bound to its looper.
 */
package com.ralvovo.ama.util

import android.os.Handler
import android.os.HandlerThread

internal object KotlinExtensionsTimerThreadHandlerFactory: () -> Handler {
    override fun invoke(): Handler {
        val t = HandlerThread("TimerHandler")
        t.start()
        return Handler(t.looper)
    }
}
