/*
 * Receives media picked from the chat keyboard and sends it into the room through the fragment's
 * messageSendProxy. Photo URIs go out together in one sendPhoto call. onVideoSelected walks file
 * paths, skips picked files over the size limit with a toast, and sends each remaining file alone
 * as a video or a photo by its MIME type. The sending and toast handlers return at once when the
 * fragment is not available, so late callbacks do nothing.
 */
package com.cydador.acc.android.ui.chat

import android.net.Uri

import com.belvalia.bdd.R
import com.cydador.acc.android.ui.widget.KeyboardView
import com.cydador.acc.android.ui.widget.PhotoFuncListener
import com.cydador.bdd.android.ui.camera.CameraViewActivity
import com.ralvovo.ama.data.UploadFileInfo
import com.ralvovo.ama.util.FileUtil
import com.ralvovo.ama.util.MessageUtil
import com.ralvovo.ama.util.isAvailable

import java.io.File

class BDD761M1ChatRoomFragmentSelectedMediaListener(
    private val fragment: BDD761M1ChatRoomFragment,
    private val keyboardView: KeyboardView
) : PhotoFuncListener {
    override fun onPhotoUpdateReady(uriList: List<Uri>?) {
        if (!fragment.isAvailable()) return
        if (!uriList.isNullOrEmpty()) {
            // Jumps the list to the newest message before sending; a null or empty list sends
            // nothing.
            fragment.listManager.moveToNewestMessage()
            fragment.messageSendProxy.sendPhoto(uriList)
        }
    }

    override fun showWrongFileTypeToast() {
        if (!fragment.isAvailable()) return
        fragment.errorMessageUtil.showAToastNoTrack(
            keyboardView.context,
            R.string.bdd_761m_wrong_file_type
        )
    }

    override fun onPhotoUpdateClick() {
        // do nothing
    }

    override fun onUploadFinished(infos: List<UploadFileInfo>?) {
        // do nothing
    }

    /**
     *
     * Sends each selected media file as a video or a photo according to its MIME type
     *
     * @param filePaths selected media files
     */
    override fun onVideoSelected(filePaths: List<String>?) {
        // Null or empty input, or a fragment that is no longer available, sends nothing.
        if (!fragment.isAvailable()) return
        if (!filePaths.isNullOrEmpty()) {
            for (filePath in filePaths) {
                val file = File(filePath)
                // The limit is 200 × 1024 × 1024 = 209715200 bytes. A picked 209715201-byte file
                // is refused, while a camera capture of any size passes this check.
                if (
                // filePath is not captured by the app
                    !filePath.contains(CameraViewActivity.videoFilePrefix) &&
                    // the media chosen exceed file size limit (200 MB)
                    file.length() > 209715200L) {
                    MessageUtil.showToastNoTrack(
                        fragment.requireActivity(),
                        R.string.bdd_761m_1_ppContent_videoTooBig,
                        "200"
                    )
                    // Only the oversized file is skipped; the loop goes on with the rest.
                    continue
                }
                // The prefix test ignores case, so "VIDEO/mp4" counts as video. A null or other
                // MIME type is only logged, and the file is not sent.
                val mimeType = FileUtil.getMimeType(file)
                when {
                    mimeType?.startsWith("video", true) == true -> {
                        fragment.listManager.moveToNewestMessage()
                        // Each file is sent as its own one-item list, so three picked files make
                        // three send calls.
                        fragment.messageSendProxy.sendVideoFile(listOf(Uri.fromFile(file)))
                    }
                    mimeType?.startsWith("image", true) == true -> {
                        fragment.listManager.moveToNewestMessage()
                        fragment.messageSendProxy.sendPhoto(listOf(Uri.fromFile(file)))
                    }
                    else -> {
                        fragment.logger.error("User selected a media that can not be determined MIME type, MIME type: $mimeType, file path:$filePath")
                    }
                }
            }
        }
    }
}
