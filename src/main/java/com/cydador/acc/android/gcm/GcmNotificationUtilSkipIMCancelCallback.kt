/*
 * A no-op cancel callback for chat messages: invoking it does nothing.
 */
package com.cydador.acc.android.gcm

import com.cydador.acc.android.data.chat.ChatMessage

internal object GcmNotificationUtilSkipIMCancelCallback: (ChatMessage) -> Unit {
    override fun invoke(cm: ChatMessage) {
    }
}
