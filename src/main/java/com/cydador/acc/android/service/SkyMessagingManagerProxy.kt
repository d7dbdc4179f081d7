/*
 * Gives callers one object that forwards every instant-messaging request to SkyMessagingManager.
 * Each public method wraps its work in a lambda that calls the manager or in a prebuilt task
 * object, then hands it to exec. exec launches the work on threadForImProxy and returns the Job
 * without waiting for it. The manager instance is created on first access and shared by every
 * request. Because the work is launched rather than run inline, callers get no result value, and
 * loadChatRoom reports back only through its callback.
 */
package com.cydador.acc.android.service

import android.net.Uri
import com.belvalia.map.MapPickerResult
import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.Room
import com.ralvovo.ama.util.launch
import com.ralvovo.ama.util.threadForImProxy
import kotlinx.coroutines.Job

object SkyMessagingManagerProxy {
    /**
     * Kotlin's default lazy is synchronized, so even if several threads reach it at once,
     * getInstance is called only once here and every request sees the same manager.
     */
    internal val messagingManager by lazy {
        SkyMessagingManager.getInstance()
    }

    fun initIM(): Job {
        return exec {
            messagingManager.initAsync()
        }
    }

    fun enableIM(): Job {
        return exec {
            messagingManager.enableAsync()
        }
    }

    fun wakeUpIM(): Job {
        // Task objects such as this one go through the same exec, so each must be usable as a
        // no-argument function that returns Unit.
        return exec(SkyMessagingManagerProxyWakeUpIMTask)
    }

    fun disableIM(): Job {
        return exec {
            messagingManager.logoutAsync();
        }
    }

    fun restartIM(): Job {
        // Both calls are made from one task with logout first, so the re-enable is never started
        // before the logout.
        return exec {
            messagingManager.logoutAsync()
            messagingManager.enableAsync()
        }
    }

    fun loadChatRoom(tid: String, callback: ((Room) -> Unit)?): Job {
        return exec {
            // The optional callback is handed on to the manager, and the returned Job does not
            // carry the Room.
            messagingManager.downloadChatRoomDataAsync(tid, callback)
        }
    }

    fun startChat(roomId: String): Job {
        return exec(SkyMessagingManagerProxyStartChatTask(roomId))
    }

    fun stopChat(roomId: String): Job {
        return exec(SkyMessagingManagerProxyStopChatTask(roomId))
    }

    fun readMessage(msgId: String): Job {
        return exec {
            messagingManager.readMessageAsync(msgId)
        }
    }

    fun readAllMessage(roomId: String): Job {
        return exec {
            messagingManager.readAllMessageAsync(roomId)
        }
    }

    fun resendMessage(msgId: String): Job {
        return exec {
            messagingManager.resendMessageAsync(msgId, true)
        }
    }

    fun sendTextMessage(roomId: String, text: String, replyMessage: ChatMessage? = null): Job {
        return exec(SkyMessagingManagerProxySendTextMessageTask(roomId, text, replyMessage))
    }

    fun sendPhoto(roomId: String, uriList: List<Uri>, replyMessage: ChatMessage? = null): Job {
        // The task constructor takes the URI list before the room ID, the reverse of this method's
        // parameter order, and sendVideoFile follows the same pattern.
        return exec(SkyMessagingManagerProxySendPhotosTask(uriList, roomId, replyMessage))
    }

    fun sendVideoFile(roomId: String, uriList: List<Uri>, replyMessage: ChatMessage? = null): Job {
        return exec(SkyMessagingManagerProxySendVideoFilesTask(uriList, roomId, replyMessage))
    }

    fun cancelVideoCompressingTask(msgId: String): Job {
        return exec {
            messagingManager.cancelVideoCompressionTask(msgId)
        }
    }

    fun sendSticker(roomId: String, stickerId: String, replyMessage: ChatMessage? = null): Job {
        return exec(SkyMessagingManagerProxySendStickerTask(roomId, stickerId, replyMessage))
    }

    fun sendAudioFile(roomId: String, uri: Uri, length: Int, replyMessage: ChatMessage? = null): Job {
        return exec(SkyMessagingManagerProxySendAudioFileTask(roomId, uri, length, replyMessage))
    }

    fun sendLocation(roomId: String, result: MapPickerResult, replyMessage: ChatMessage? = null): Job {
        return exec(SkyMessagingManagerProxySendLocationTask(roomId, result, replyMessage))
    }

    /**
     * Copies only the reply's id into replyId, and a null reply leaves replyId as it was. It
     * returns the same message so the call can be chained: msg.setReplyMessage(null) returns msg
     * unchanged.
     */
    internal fun ChatMessage.setReplyMessage(replyMessage: ChatMessage?): ChatMessage {
        replyMessage?.also {
            replyId = it.id
        }
        return this
    }

    fun recallMessage(msgId: String): Job {
        return exec {
            messagingManager.sendRecallMessageAsync(msgId)
        }
    }

    fun forwardMessage(roomId: String, msgId: String): Job {
        return exec {
            messagingManager.forwardMessageAsync(roomId, msgId)
        }
    }

    fun sendSyncEvent(eventId: Int, did: String): Job {
        return exec(SkyMessagingManagerProxySendSyncEventTask(eventId, did))
    }

    fun sendSyncMessageDeletion(roomId: String, msgId: String?): Job {
        // msgId may be null and is passed to the task unchanged.
        return exec(SkyMessagingManagerProxySyncMessageDeletionTask(roomId, msgId))
    }

    fun removeChatRoom(roomIds: Array<String>): Job {
        return exec {
            messagingManager.removeChatRoomAsync(roomIds)
        }
    }

    fun retryIMImmediately(): Job {
        return exec {
            messagingManager.cancelAndRetryImmediately()
        }
    }

    fun markVideoMessagePlayFailed(cmId: String, isPlayFailed: Boolean): Job {
        return exec {
            messagingManager.markVideoMsgPlayFailedAsync(cmId, isPlayFailed)
        }
    }

    fun sendTyping(roomId: String): Job {
        return exec(SkyMessagingManagerProxySendTypingIndicatorTask(roomId))
    }

    // Runs the task on the dedicated IM proxy thread
    private fun exec(task: () -> Unit): Job {
        // The Job comes back to the caller at once, so a caller that needs the work finished must
        // join or track this Job.
        return launch(threadForImProxy) {
            task()
        }
    }
}
