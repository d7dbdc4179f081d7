/*
 * Sets a wrapper's upload state and progress without notifying the loader.
 */
package com.cydador.acc.android.ui.chat

import com.cydador.acc.android.data.chat.UploadState

internal class MessageLoaderSetUploadProgressAction(private val uploadState: UploadState?, private val progress: Float): (ChatMessageWrapper) -> Unit {
    override fun invoke(containsThen: ChatMessageWrapper) {
        containsThen.cm.uploadState = uploadState
        // A null state means no upload is running, so upload and compression progress both reset
        // to 0 and the given progress is ignored.
        if(uploadState == null) {
            containsThen.uploadProgress = 0f
            containsThen.compressionProgress = 0f
        } else {
            containsThen.uploadProgress = progress
        }
    }
}
