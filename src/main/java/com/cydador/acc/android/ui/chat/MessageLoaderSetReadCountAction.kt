/*
 * Applies a new read count to a shown message, resets its delivery status according to who sent
 * it, and asks the loader to redraw that single row.
 */
package com.cydador.acc.android.ui.chat

import com.cydador.acc.android.data.chat.DeliverStatus

internal class MessageLoaderSetReadCountAction(private val loader: MessageLoader, private val readCount: Int): (ChatMessageWrapper) -> Unit {
    override fun invoke(containsThen: ChatMessageWrapper) {
        val indexOf = loader.currentWrapperList.indexOf(containsThen)
        val cm = containsThen.cm
        cm.readCount = readCount
        val userOid = cm.from
        val myUserOid = containsThen.myUserOid
        // Own messages, whose sender equals myUserOid, become Sent; all others, including those
        // with a null sender, become Replied.
        cm.status = if(userOid != null && userOid == myUserOid) DeliverStatus.Sent else DeliverStatus.Replied

        loader.notifyNewData(updatedInfo = listOf(MessageLoader.ItemUpdatedAction(MessageLoader.UpdatedAction.ChangedSingle, indexOf)))
    }
}
