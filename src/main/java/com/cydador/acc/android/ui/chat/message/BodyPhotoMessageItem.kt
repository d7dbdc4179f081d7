/*
 * Photo bubble built on the media-load base. It is marked non-video and uploadable, and it uses
 * the default image drawable as its placeholder.
 */
package com.cydador.acc.android.ui.chat.message

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.cydador.acc.android.ui.chat.ChatMessageWrapper
import com.cydador.acc.android.ui.chat.MessageListAdapter
import com.cydador.bdd.android.imageloader.loadPhoto
import com.ralvovo.ama.util.isNotNull

class BodyPhotoMessageItem(context: Context, msgItemView: View) : BodyMediaLoadMessageItem(context, msgItemView) {
    override val isVideo: Boolean = false
    override val uploadAble: Boolean = true
    override val defaultImageResource: Int
        get() = com.belvalia.bdd.R.drawable.ic_image_default

    private val ivPhoto: ImageView by lazy { rootView.findViewById<ImageView>(com.belvalia.bdd.R.id.iv_photo) }

    /**
     * This getter calls findViewById on every call. The base class caches the result through
     * mRootView.
     */
    override val gRootView: View
        get() = rootView.findViewById(com.belvalia.bdd.R.id.view_photoMsgItem)

    override fun setViews(wrapper: ChatMessageWrapper, listAdapter: MessageListAdapter) {
        // The parent binds first, so the bubble is sized and its overlays are set before the image
        // request can call the listeners.
        super.setViews(wrapper, listAdapter)
        // With no image attached, no request is made. The bubble then keeps whatever state the
        // parent's updateViewState chose.
        if (wrapper.cm.image.isNotNull()) {
            ivPhoto.loadPhoto(wrapper.cm.image.smallUrl, imageRequestListener, imageProgressListener)
        }
    }
}
