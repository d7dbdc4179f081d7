/*
 * Serves as a suspend block on a CoroutineScope; it ignores the scope it receives and passes its
 * five stored values to the announce step unchanged.
 */
package com.cydador.acc.android.gcm

import com.ralvovo.ama.data.NotifyData
import kotlinx.coroutines.experimental.CoroutineScope

/**
 * Coroutine body that announces a non-IM notification and then refreshes all notifications.
 */
internal class GcmNotificationUtilAnnounceNonImAndRefreshBlock(private val notifyData: NotifyData,
                                                                   private val isOnline: Boolean,
                                                                   private val playSound: Boolean,
                                                                   private val numOfCount: Int?,
                                                                   private val wid: String) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The callback given here cancels the shown non-IM notification for the data's domain did
        // through the shared gcmNotifier, unlike the no-op
        // GcmNotificationUtilSkipNonIMCancelCallback.
        GcmNotificationUtil.doAnnounceNonImNotification(notifyData, isOnline, playSound,
                numOfCount, wid) { GcmNotificationUtil.gcmNotifier.cancelNonIMNotify(it.did) }
        // Starts only after the announce call has returned.
        GcmNotificationUtil.updateAllNotificationsSilent()
    }
}
