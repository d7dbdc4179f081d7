/*
 * Turns each ChatMessage of a loaded batch into a ChatMessageWrapper, using the loader's room,
 * user and name data and the cached names and user types. The wrapper also gets the message it
 * replies to, looked up in repliedMsgList. The shared previous reference carries the last message
 * mapped so far from one call to the next. Calls must therefore run in list order for date
 * separators to go in the right place. A message that fails to map yields null and is logged, and
 * the rest of the mapping goes on.
 */
package com.cydador.acc.android.ui.chat

import com.cydador.acc.android.data.chat.ChatMessage
import com.ralvovo.ama.data.TenantUserTypeEnum
import java.util.concurrent.atomic.AtomicReference

internal class MessageLoaderMessageWrapperMapper(
    private val repliedMsgList: List<ChatMessage>,
    private val loader: MessageLoader,
    private val nameCache: Map<Long, String>,
    private val userTypeCache: Map<Long, TenantUserTypeEnum>,
    private val setupDataInfo: Boolean,
    private val previous: AtomicReference<ChatMessage?>,
    private val hasOlderData: Boolean,
): (ChatMessage) -> ChatMessageWrapper? {
    /**
     * The reply lookup, the wrapper build and setupDateInfo all sit in one try, so any failure
     * ends as a logged null for this message only.
     */
    override fun invoke(cm: ChatMessage): ChatMessageWrapper? = try {
        // Query replied message
        val rMsg = repliedMsgList.firstOrNull { it.id == cm.replyId }

        // Create ChatMessageWrapper
        val cmWrapper = try {
            ChatMessageWrapper(cm, loader.room, loader.room.did, loader.myUserOid, loader.roomName, rMsg, nameCache, userTypeCache, mutableMapOf())
        } catch(ex: Throwable) {
            // Reports the failing message through the loader, then rethrows so that the outer
            // catch logs it and returns null.
            loader.sendAssertForBuildWrapperFailed(cm, ex)
            throw ex
        }
        // Add date info if it's a new day
        if(setupDataInfo) loader.setupDateInfo(previous.get(), cmWrapper, hasOlderData)
        // Set only after a successful build, so a message that failed never becomes the previous
        // one for the next date check.
        previous.set(cm)
        cmWrapper
    } catch(ex: Throwable) {
        // Ignore all errors of buildWrapper
        loader.logger.warn("Building ChatMessageWrapper failed, cm: $cm", ex)
        null
    }
}
