/*
 * Passes the holder's wrapper to its onUserNameClicked callback, and yields null when no callback
 * is set.
 */
package com.cydador.acc.android.ui.chat.message

internal class MessageViewHolderUserNameClickAction(private val holder: MessageViewHolder): () -> Unit? {
    override fun invoke(): Unit? {
        return holder . onUserNameClicked ?. invoke(holder.wrapper)
    }
}
