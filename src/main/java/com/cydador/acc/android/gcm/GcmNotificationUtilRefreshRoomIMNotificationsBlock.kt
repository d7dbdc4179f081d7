package com.cydador.acc.android.gcm

import kotlinx.coroutines.experimental.CoroutineScope

// Refreshes the IM notifications silently for the given room
internal class GcmNotificationUtilRefreshRoomIMNotificationsBlock(private val roomIdForIM: String) : suspend CoroutineScope.() -> Unit {
    /**
     * Runs on the caller's coroutine scope, so the silent refresh shares that scope's lifetime and
     * cancellation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        with(GcmNotificationUtil) { scope.doUpdateNotificationsSilent(roomIdForIM = roomIdForIM) }
    }
}
