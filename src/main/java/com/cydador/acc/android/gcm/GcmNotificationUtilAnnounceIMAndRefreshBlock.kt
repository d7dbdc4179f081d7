/*
 * Serves as a suspend block on a CoroutineScope; it ignores the scope it receives and passes its
 * five stored values to the announce step unchanged.
 */
package com.cydador.acc.android.gcm

import com.cydador.acc.android.data.chat.ChatMessage
import kotlinx.coroutines.experimental.CoroutineScope

/**
 * Coroutine body that announces an IM notification and then refreshes all notifications.
 */
internal class GcmNotificationUtilAnnounceIMAndRefreshBlock(private val cm: ChatMessage,
                                                                private val isOnline: Boolean,
                                                                private val forceSoundOff: Boolean,
                                                                private val numOfUnread: Int?,
                                                                private val wid: String) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The callback given here cancels the shown IM notification for the message's tid through
        // the shared gcmNotifier, unlike the no-op GcmNotificationUtilSkipIMCancelCallback.
        GcmNotificationUtil.doAnnounceIMNotification(cm, isOnline, forceSoundOff,
                numOfUnread, wid) { GcmNotificationUtil.gcmNotifier.cancelIMNotify(it.tid) }
        // Starts only after the announce call has returned.
        GcmNotificationUtil.updateAllNotificationsSilent()
    }
}
