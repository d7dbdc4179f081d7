package com.cydador.acc.android.gcm

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.experimental.CoroutineScope

/**
 * Coroutine body that refreshes all notifications in the launching scope.
 */
internal class GcmNotificationUtilRefreshAllNotificationsBlock(
        private val onlyUpdateSummary: AtomicReference<Boolean?>) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read when the coroutine runs, not at launch; a null value throws
        // NullPointerException.
        GcmNotificationUtil.doUpdateNotificationsSilent(scope, onlyUpdateSummary.get()!!)
    }
}
