/*
 * Passes the holder's wrapper to onSenderPhotoLongClicked and returns its result, or null when
 * that callback is unset.
 */
package com.cydador.acc.android.ui.chat.message

internal class MessageViewHolderSenderPhotoLongClickAction(private val holder: MessageViewHolder): () -> Boolean? {
    override fun invoke(): Boolean? {
        return holder . onSenderPhotoLongClicked ?. invoke(holder.wrapper)
    }
}
