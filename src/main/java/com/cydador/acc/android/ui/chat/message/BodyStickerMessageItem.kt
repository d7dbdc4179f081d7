/*
 * Sticker message item built on the media-loading base class. It reports to the base that stickers
 * cannot be uploaded, which drawable is the default and which view is the root. setViews runs the
 * base binding first, then loads the sticker URL into the image view with the base class's request
 * and progress listeners. playAgain restarts an animated sticker that is already loaded.
 */
package com.cydador.acc.android.ui.chat.message

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.belvalia.bdd.R
import com.cydador.acc.android.ui.chat.ChatMessageWrapper
import com.cydador.acc.android.ui.chat.MessageListAdapter
import com.cydador.bdd.android.imageloader.BDDImageLoader
import com.cydador.bdd.android.imageloader.loadPhoto
import com.cydador.bdd.android.imageloader.source.StickerUrlSource

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BodyStickerMessageItem(context: Context, msgItemView: View) : BodyMediaLoadMessageItem(context, msgItemView) {

    private var videoFlag:Boolean = false
    override val uploadAble: Boolean = false
    override val defaultImageResource: Int
        get() = R.drawable.ic_sticker_default

    override val isVideo: Boolean
       get() = videoFlag

    /**
     * Looks up the view again on every access, because it is a getter and not a cached lazy value.
     */
    override val gRootView: View
        get() = rootView.findViewById(R.id.view_stickerMsgItem)

    private val logger: Logger by lazy { LoggerFactory.getLogger(BodyStickerMessageItem::class.java) }

    private val ivSticker: ImageView by lazy { rootView.findViewById<ImageView>(R.id.iv_sticker) }

    override fun setViews(wrapper: ChatMessageWrapper, listAdapter: MessageListAdapter) {
        super.setViews(wrapper, listAdapter)

        // A message with no sticker, or a sticker with a null url, stops after the base binding
        // and loads nothing into ivSticker.
        val url = wrapper.cm.sticker?.url ?: return
        ivSticker.loadPhoto(StickerUrlSource(url, wrapper.isMyMessage), imageRequestListener, imageProgressListener)
    }

    override fun onResourceReady() {
        super.onResourceReady()
    }

    fun playAgain() {
        BDDImageLoader.replayAnimationDrawable(ivSticker)
    }
}
