package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.UploadState
import com.ralvovo.ama.data.T3File

/**
 * Copies every image size url from the uploaded file and marks the upload done; a missing id
 * returns null.
 */
class ChatMessageDaoSetUploadedImageTransaction(private val cmId: String, private val t3File: T3File) : () -> ChatMessage? {

    override fun invoke(): ChatMessage? {
        val cm = ChatMessageDao.queryForId(cmId)
        if (cm != null) {
            cm.uploadState = UploadState.Done
            val imageFile = cm.image
            imageFile.tinyUrl = t3File.tinyUrl
            imageFile.smallUrl = t3File.smallUrl
            imageFile.mediumUrl = t3File.mediumUrl
            imageFile.largeUrl = t3File.largeUrl
            imageFile.url = t3File.url
            ChatMessageDao.update(cm)
        }
        return cm
    }
}
