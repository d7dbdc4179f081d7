package com.cydador.bdd.android.provider

import android.net.Uri
import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.UploadState
import com.ralvovo.ama.data.T3FileSet

class ChatMessageDaoSetUploadedVideoTransaction(private val cmId: String, private val t3FileSet: T3FileSet) : () -> ChatMessage? {

    override fun invoke(): ChatMessage? {
        val cm = ChatMessageDao.queryForId(cmId)
        if (cm != null) {
            cm.uploadState = UploadState.Done
            // Image entries set the thumbnail url and others the video url; with several of a kind
            // the last one wins.
            for (f in t3FileSet.t3Files) {
                if (f.image)
                    cm.videoFile.imageUrl = Uri.parse(f.url)
                else
                    cm.videoFile.videoUrl = Uri.parse(f.url)
            }
            ChatMessageDao.update(cm)
        }
        return cm
    }
}
