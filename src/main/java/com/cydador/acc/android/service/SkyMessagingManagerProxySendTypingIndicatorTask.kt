package com.cydador.acc.android.service

import com.cydador.acc.android.service.xmppext.ComposingExtension

/**
 * Sends a composing extension stanza rather than a chat message, so no message is created.
 */
internal class SkyMessagingManagerProxySendTypingIndicatorTask(private val roomId: String) : () -> Unit {
    override fun invoke() {
        SkyMessagingManagerProxy.messagingManager.sendExtensionStanzaAsync(roomId, ComposingExtension())
    }

}
