package com.ralvovo.ama.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

class KotlinThreads {
    companion object {
        /**
         * The declared type is a read-only Map, so callers cannot add entries through this
         * reference.
         */
        val jobMap: Map<CoroutineDispatcher, Map<String, Job>> = mutableMapOf()

        @JvmStatic
        fun cancelAllThreads() {
            threadForBackgroundSilent.cancelAll()
            threadForChatMessageLoader.cancelAll()
            threadForImProxy.cancelAll()
            threadForImageLoader.cancelAll()
            cancelAllNotifyThreads()
        }

        @JvmStatic
        fun cancelAllNotifyThreads() {
            threadForNotification.cancelAll()
        }
    }
}
