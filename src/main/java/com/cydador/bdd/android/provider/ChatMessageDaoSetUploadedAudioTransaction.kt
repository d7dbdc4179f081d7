package com.cydador.bdd.android.provider

import android.net.Uri
import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.UploadState
import com.ralvovo.ama.data.T3File

/**
 * Takes the url of the uploaded audio file and marks the upload done; a missing id returns null.
 */
class ChatMessageDaoSetUploadedAudioTransaction(private val cmId: String, private val t3File: T3File) : () -> ChatMessage? {

    override fun invoke(): ChatMessage? {
        val cm = ChatMessageDao.queryForId(cmId)
        if (cm != null) {
            cm.uploadState = UploadState.Done
            cm.audioFile.uri = Uri.parse(t3File.url)
            ChatMessageDao.update(cm)
        }
        return cm
    }
}
