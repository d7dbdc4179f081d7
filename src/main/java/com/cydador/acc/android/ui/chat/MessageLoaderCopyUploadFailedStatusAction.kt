/*
 * Copies the status of an incoming message onto the matching shown message. It then asks the
 * loader to redraw only that row, which it finds by its position in currentWrapperList.
 */
package com.cydador.acc.android.ui.chat

import com.cydador.acc.android.data.chat.ChatMessage

internal class MessageLoaderCopyUploadFailedStatusAction(private val cm: ChatMessage, private val loader: MessageLoader): (ChatMessageWrapper) -> Unit {
    override fun invoke(containsThen: ChatMessageWrapper) {
        containsThen.cm.status = cm.status
        val indexOf = loader.currentWrapperList.indexOf(containsThen)
        loader.notifyNewData(updatedInfo = listOf(MessageLoader.ItemUpdatedAction(MessageLoader.UpdatedAction.ChangedSingle, indexOf)))
    }
}
