/*
 * Shows a video message on top of the media-loading base class, marked as a video that can be
 * uploaded and using the play icon as its default image. After the base binding runs, the video's
 * preview image is loaded into iv_photo through the base class's request and progress listeners.
 * videoFailed reports the play-failed flag of the current wrapper.
 */
package com.cydador.acc.android.ui.chat.message

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.belvalia.bdd.R
import com.cydador.bdd.android.imageloader.loadPhoto
import com.ralvovo.ama.util.isNotNull
import com.cydador.acc.android.ui.chat.ChatMessageWrapper
import com.cydador.acc.android.ui.chat.MessageListAdapter

class BodyVideoMessageItem(context: Context, msgItemView: View) : BodyMediaLoadMessageItem(context, msgItemView) {
    override val isVideo: Boolean = true
    override val uploadAble: Boolean = true
    private val ivPhoto: ImageView by lazy { rootView.findViewById<View>(R.id.iv_photo) as ImageView }
    override val gRootView: View
        get() = rootView.findViewById(R.id.view_photoMsgItem)
    override val defaultImageResource: Int
        get() = R.drawable.ic_video_play

    override fun setViews(wrapper: ChatMessageWrapper, listAdapter: MessageListAdapter) {
        // The base binding runs before the preview load.
        super.setViews(wrapper, listAdapter)

        val imageUrl = wrapper.cm.videoFile?.imageUrl

        // If the video has no image URL, nothing is loaded here.
        if (imageUrl?.isNotNull() == true) {
            ivPhoto.loadPhoto(imageUrl.toString(), imageRequestListener, imageProgressListener)
        }

    }

    /**
     * This is false when wrapper, cm or videoFile is null.
     */
    override val videoFailed: Boolean
        get() = wrapper?.cm?.videoFile?.isPlayFailed ?: false

}
