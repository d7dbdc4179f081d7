package com.belvalia.ccn.android.ui

import kotlinx.coroutines.CoroutineScope

// Refreshes the reminder info for the given tid once the clock config is obtained.
internal class CCNUtilsUpdateReminderInfoTask(private val tid: String) : suspend CoroutineScope.() -> Unit {
    /**
     * The coroutine scope is unused; only the stored tid is passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        CCNUtils.updateCCNReminderInfo(tid)
    }
}
