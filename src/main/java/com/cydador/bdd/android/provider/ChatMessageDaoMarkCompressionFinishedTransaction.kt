/*
 * Moves a message from compression to upload by setting its status to Sending and its upload state
 * to InProgress. A given compressed path replaces the video URL of video files or the audio URI of
 * audio files, and other types keep their media. A missing id writes nothing and returns null.
 */
package com.cydador.bdd.android.provider

import android.net.Uri
import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.ChatMessageType
import com.cydador.acc.android.data.chat.DeliverStatus
import com.cydador.acc.android.data.chat.UploadState

class ChatMessageDaoMarkCompressionFinishedTransaction(private val cmId: String, private val compressedPath: String?, private val type: ChatMessageType) : () -> ChatMessage? {
    override fun invoke(): ChatMessage? {
        val cm = ChatMessageDao.queryForId(cmId)
        if (cm != null) {
            cm.status = DeliverStatus.Sending
            cm.uploadState = UploadState.InProgress
            // A null path keeps the original media reference while the status still advances.
            if (compressedPath != null) {
                when (type) {
                    ChatMessageType.VideoFile -> cm.videoFile.videoUrl = Uri.parse(compressedPath)
                    ChatMessageType.AudioFile -> cm.audioFile.uri = Uri.parse(compressedPath)
                    else -> {
                    }
                }
            }
            ChatMessageDao.update(cm)
        }
        return cm
    }
}
