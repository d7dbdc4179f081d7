/*
 * Passes the holder's wrapper to onSenderPhotoClicked; returns null when that callback is unset.
 */
package com.cydador.acc.android.ui.chat.message

internal class MessageViewHolderSenderPhotoClickAction(private val holder: MessageViewHolder): () -> Unit? {
    override fun invoke(): Unit? {
        return holder . onSenderPhotoClicked ?. invoke(holder.wrapper)
    }
}
