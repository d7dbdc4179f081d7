/*
 * Tests whether a wrapper holds a message with the same id as cm.
 */
package com.cydador.acc.android.ui.chat

import com.cydador.acc.android.data.chat.ChatMessage

internal class MessageLoaderSameMessageIdPredicate(private val cm: ChatMessage): (ChatMessageWrapper) -> Boolean {
    override fun invoke(it: ChatMessageWrapper): Boolean = it.cm.id == cm.id
}
