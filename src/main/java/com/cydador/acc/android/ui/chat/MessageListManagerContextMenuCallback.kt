/*
 * Carries out chat room context-menu actions for a MessageListManager. Single-message actions
 * (resend, sticker favourite, copy, save, recall, report, reply) and list actions (forward,
 * delete, post to note or task) are either done here or passed to manager.callback. When that
 * callback is null, the passed-on actions do nothing. While messages are multi-selected for
 * forwarding, each selected photo, video or audio message is checked once through
 * forwardMediaAsync. mediaCheckedMsgList records the settled ids until stopMultiSelection clears
 * them.
 */
package com.cydador.acc.android.ui.chat

import android.content.ClipData
import android.net.Uri

import com.belvalia.bdd.api.android.data.MediaInfoForwardMediaArgData
import com.belvalia.bdd.api.android.resource.BDD791MRsc
import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.ChatMessageType
import com.cydador.acc.android.service.SkyMessagingManagerProxy
import com.cydador.common.android.widget.mention.MentionUtils
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.http.LongTermApiCallback
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.DownloadUtil
import com.ralvovo.ama.util.FileUtil
import com.ralvovo.ama.util.warn

import java.sql.SQLException

class MessageListManagerContextMenuCallback internal constructor(private val manager: MessageListManager) : ChatRoomContextMenuManager.OnContextMenuCallback {
    /**
     * Holds ids already settled in the current forwarding selection: non-media messages, media the
     * check allowed and media it refused. An id listed here is not checked again. Ids of failed
     * checks are left out, so selecting such a message again retries the check.
     */
    private val mediaCheckedMsgList = mutableListOf<String>()

    override fun resend(wrapper: ChatMessageWrapper) {
        SkyMessagingManagerProxy.resendMessage(wrapper.cm.id)
    }

    override fun addToFavor(wrapper: ChatMessageWrapper) {
        // Only sticker messages are added; any other message is ignored.
        if (wrapper.cm.sticker != null) {
            manager.stickerService.addUserFavorSticker(wrapper.cm.sticker.stickerId)
        }
    }

    override fun copy(wrapper: ChatMessageWrapper) {
        // The text is run through MentionUtils for the message's tid and placed on the clipboard
        // under the label "chat_message".
        val clip = ClipData.newPlainText("chat_message", MentionUtils.parserMentionStringForTextView(manager.activity, wrapper.message, wrapper.cm.tid));
        manager.clipboardManager.primaryClip = clip;
    }

    override fun save(wrapper: ChatMessageWrapper) {
        try {
            val cmDao = manager.cmDao

            // The message is reloaded by id, so the download uses the stored URL. A missing row, a
            // missing URL or a null activity ends without downloading.
            val cm: ChatMessage? = cmDao.queryForId(wrapper.cm.id)

            if (null == cm) {
                return;
            }

            when (cm.type) {
                ChatMessageType.Photo -> {
                    val uri = Uri.parse(cm.image?.url ?: return)
                    DownloadUtil.downloadJpeg(manager.activity ?: return, null, uri)
                }
                ChatMessageType.VideoFile -> {
                    val uri = cm.videoFile?.videoUrl ?: return
                    DownloadUtil.downloadMp4(manager.activity ?: return, null, uri)
                }
                else -> {
                    // Only photos and video files can be saved; other types are logged.
                    manager.logger.error("Download type not supported: ${cm.type}")
                }
            }
        } catch (e: SQLException) {
            // Only an SQLException from the query is caught, and it is logged as a warning.
            manager.logger.warn(e);
        }
    }

    override fun forward(cmIdList: List<String>) {
        manager.callback?.doForward(cmIdList)
    }

    override fun postToNote(wrapperList: List<ChatMessageWrapper>) {
        if (wrapperList.isEmpty()) {
            return
        }
        var content = buildPostString(wrapperList)
        // Mentions are parsed once over the whole joined text rather than per message.
        val messageForPost = MentionUtils.parserMentionStringForTextView(manager.context, content, manager.tid).toString()
        manager.callback?.doPostToNote(messageForPost)
    }

    override fun postToTask(wrapperList: List<ChatMessageWrapper>) {
        if (wrapperList.isEmpty()) {
            return
        }
        // parsing the first line of message as task title
        var msg = wrapperList.first().message ?: ""
        if (msg.isNotBlank()) {
            // Leading line breaks are dropped first, so a message starting with blank lines does
            // not give an empty title.
            msg = msg.replace(Regex("^\\n+"), "")
            // The pattern must match the whole text, and "." does not cross line breaks. So only a
            // two-line text is cut: "\n\nBuy milk\nby Friday" gives "Buy milk", while any other
            // text is used whole.
            if (msg.matches(Regex("(.*)\\n.*"))) {
                msg = Regex("(.*)\\n.*").find(msg)?.groupValues?.let {
                    if (it.size > 1) {
                        it[1]
                    } else {
                        msg
                    }
                } ?: msg
            }
        }

        val messageForTitle = MentionUtils.parserMentionStringForTextView(manager.context, msg, manager.tid).toString()
        // The description joins every selected message, including the first one used for the
        // title.
        val messageForDescription = MentionUtils.parserMentionStringForTextView(manager.context, buildPostString(wrapperList), manager.tid).toString()
        manager.callback?.doPostToTask(messageForTitle, messageForDescription)
    }

    private fun buildPostString(wrapperList: List<ChatMessageWrapper>): String {
        // One message per line, with a null message giving an empty line: ["a", null, "b"] gives
        // "a\n\nb".
        return wrapperList.joinToString(separator = "\n") { it.message ?: "" }
    }

    override fun recall(wrapper: ChatMessageWrapper) {
        manager.callback?.doRecall(wrapper.cm.id)
    }

    override fun delete(wrapperList: List<ChatMessageWrapper>) {
        manager.callback?.doDelete(wrapperList)
    }

    override fun report(wrapper: ChatMessageWrapper) {
        manager.callback?.doReport(wrapper)
    }

    override fun reply(wrapper: ChatMessageWrapper) {
        manager.callback?.doReply(wrapper)
    }

    override fun startMultiSelection(menuAction: ChatRoomContextMenuManager.MenuAction) {
        manager.callback?.startMultiSelection(menuAction)
        // The callback is told first, then the whole list is refreshed.
        manager.listAdapter.notifyDataSetChanged()
    }

    override fun onItemSelectedChanged(menuAction: ChatRoomContextMenuManager.MenuAction, selectedCount: Int, item: ChatMessageWrapper, selected: Boolean) {
        // The callback gets the new count for every change, selected or not. Only a newly selected
        // item under FORWARD is checked further.
        manager.callback?.onMultiSelectItemSelectedChanged(menuAction, selectedCount);

        if (selected) {
            when (menuAction) {
                ChatRoomContextMenuManager.MenuAction.FORWARD -> {
                    if (!mediaCheckedMsgList.contains(item.cm.id)) {
                        when(item.cm.type) {
                            ChatMessageType.Photo,
                            ChatMessageType.VideoFile,
                            ChatMessageType.AudioFile -> {
                                checkMediaMsg(item)
                            }
                            else -> {
                                // Non-media messages need no check and are marked settled at once.
                                mediaCheckedMsgList.add(item.cm.id)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun checkMediaMsg(wrapper: ChatMessageWrapper) {
        // Without a fragment to own the API callback, the check is skipped and the message stays
        // selected.
        val fragment = manager.fragment ?: return
        // 1. find original message of wrapper
        val cm: ChatMessage? = manager.cmDao.queryForId(wrapper.cm.id)

        if (cm == null) return

        // 2. get url
        val url = when(cm.type) {
            // Each media type gives its URL from a different field; other types give null and end
            // in the invalid-URL branch.
            ChatMessageType.Photo      -> cm.image.url
            ChatMessageType.VideoFile  -> cm.videoFile.videoUrl.toString()
            ChatMessageType.AudioFile  -> cm.audioFile.uri.toString()
            else                       -> null
        }

        // 3. trim host part
        val path = url?.let { FileUtil.getFilePathWithoutHost(it) }

        if (path != null) {
            // 4. call API to check
            val forwardMedia = MediaInfoForwardMediaArgData().apply {
                this.fileNameList = listOf(path)
            }

            RestRscHolder
                .getObjectMap(BDD791MRsc::class.java)
                .forwardMediaAsync(forwardMedia, Ids().tid(manager.tid), object : LongTermApiCallback<List<String>>(fragment) {
                    override fun onSuccess(result: RestResult<List<String>>) {
                        (result.entity as List<String>).let {
                            if (it.contains(path)) {
                                // ok to forward
                                markCmForwardAble(wrapper)
                            } else {
                                // not ok to forward
                                manager.logger.error("Message is not allow to forward, cm: $cm")
                                manager.errorMessageUtil.showMessageByClientErrorCode(manager.activity, 507, null);
                                // mark to disable
                                markCmDisabled(wrapper)
                            }
                        }
                    }

                    override fun onFailed(result: RestResult<List<String>>?) {
                        super.onFailed(result)
                        // A failed call deselects the message but does not record its id, so
                        // selecting it again retries.
                        markCmUnselected(wrapper)
                    }
                })
        }
        else {
            // wrong url
            manager.logger.error("The url is invalid for forwarding, cm: ${cm}")
            markCmUnselected(wrapper)
        }
    }

    fun markCmForwardAble(wrapper: ChatMessageWrapper) {
        // Records the id so later selections of this message skip the check.
        mediaCheckedMsgList.add(wrapper.cm.id)
    }

    fun markCmDisabled(wrapper: ChatMessageWrapper) {
        // A refused message is disabled and deselected, and its id is recorded so it is never
        // checked again. Its row is then redrawn at once.
        manager.menuManager.setMsgIdEnabledState(wrapper, false)
        manager.menuManager.setMsgIdSelectedState(wrapper, false)
        mediaCheckedMsgList.add(wrapper.cm.id)

        manager.listAdapter.notifyListItemUpdatedImmediately(wrapper)
    }

    fun markCmUnselected(wrapper: ChatMessageWrapper) {
        // Deselects the message without recording its id and redraws its row.
        manager.menuManager.setMsgIdSelectedState(wrapper, false)

        manager.listAdapter.notifyListItemUpdatedImmediately(wrapper)
    }

    override fun stopMultiSelection() {
        // Clearing first means the next multi-selection checks every media message again.
        mediaCheckedMsgList.clear()
        manager.callback?.stopMultiSelection()
        manager.listAdapter.notifyDataSetChanged()
    }
}
