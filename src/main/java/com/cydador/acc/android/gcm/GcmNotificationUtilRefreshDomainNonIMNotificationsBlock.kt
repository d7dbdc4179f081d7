package com.cydador.acc.android.gcm

import kotlinx.coroutines.experimental.CoroutineScope

// Refreshes the non-IM notifications silently for the given did
internal class GcmNotificationUtilRefreshDomainNonIMNotificationsBlock(private val didForNonIM: String) : suspend CoroutineScope.() -> Unit {
    /**
     * Passes the did as roomIdForNonIM, so only the non-IM side is refreshed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        with(GcmNotificationUtil) { scope.doUpdateNotificationsSilent(roomIdForNonIM = didForNonIM) }
    }
}
