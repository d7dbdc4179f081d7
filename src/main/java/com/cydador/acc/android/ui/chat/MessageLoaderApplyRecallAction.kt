/*
 * Marks a message that is already shown as recalled. It copies the type of the incoming message cm
 * onto the wrapper's message, picks a recalled view type and drops any quoted reply. It then
 * records a single-row change at the wrapper's current position in the caller's shared updatedInfo
 * list and does not notify the loader itself.
 */
package com.cydador.acc.android.ui.chat

import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.ChatMessageType

internal class MessageLoaderApplyRecallAction(
    private val cm: ChatMessage,
    private val loader: MessageLoader,
    private val updatedInfo: MutableList<MessageLoader.ItemUpdatedAction>,
): (ChatMessageWrapper) -> Unit {
    override fun invoke(containsThen: ChatMessageWrapper) {
        containsThen.cm.type = cm.type
        // Only Recalled gets the plain recalled view; every other type gets the admin-recalled
        // view.
        if(cm.type == ChatMessageType.Recalled) {
            containsThen.viewType = MessageViewType.TYPE_RECALLED_MSG
        } else {
            containsThen.viewType = MessageViewType.TYPE_ADMIN_RECALLED_MSG
        }
        // Clears the reply link on the shown message and on the wrapper so no quoted reply
        // remains.
        containsThen.cm.replyId = null
        containsThen.repliedMessageWrapper = null
        // indexOf gives -1 when the wrapper is no longer in currentWrapperList, and that value is
        // recorded unchanged.
        val indexOf = loader.currentWrapperList.indexOf(containsThen)
        updatedInfo.add(MessageLoader.ItemUpdatedAction(MessageLoader.UpdatedAction.ChangedSingle, indexOf))
    }
}
