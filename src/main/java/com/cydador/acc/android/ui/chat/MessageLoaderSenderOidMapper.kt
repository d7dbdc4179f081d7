/*
 * Maps a chat message to its sender oid, or to null when from is unset.
 */
package com.cydador.acc.android.ui.chat

import com.cydador.acc.android.data.chat.ChatMessage

internal object MessageLoaderSenderOidMapper: (ChatMessage) -> Long? {
    override fun invoke(it: ChatMessage): Long? = it.from
}
