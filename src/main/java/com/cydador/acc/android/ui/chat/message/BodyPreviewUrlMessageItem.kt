/*
 * Binds a chat message that carries a link preview: the message text is set up through the
 * inherited setupTextView, then the preview area is filled in asynchronously. setupPreview hides
 * everything first and then asks PreviewUrlManager to load the message's previewUrl. On success,
 * the listener stores the returned UrlPreviewFileData on the wrapper and drawPreview shows only
 * the parts that have content. On failure, or when there is no URL, clearPreview hides every
 * preview view and resets the wrapper's stored preview data to null.
 */
package com.cydador.acc.android.ui.chat.message

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.belvalia.bdc.android.data.UrlPreviewFileData
import com.belvalia.bdd.R
import com.cydador.acc.android.ui.chat.ChatMessageWrapper
import com.cydador.acc.android.ui.chat.MessageListAdapter
import com.cydador.acc.android.ui.widget.LinkTouchTextView
import com.cydador.acc.android.util.UrlDispatcher
import com.cydador.bdd.android.imageloader.loadPhoto
import com.ralvovo.ama.util.hide
import com.ralvovo.ama.util.isNotNullOrBlank
import com.ralvovo.ama.util.show
import com.ralvovo.ama.util.PreviewUrlManager

class BodyPreviewUrlMessageItem(context: Context, msgItemView: View, holder: MessageViewHolder) : BodyTextMessageItem(context, msgItemView, holder) {


    private val tvMessage: LinkTouchTextView by lazy { rootView.findViewById<LinkTouchTextView>(R.id.tv_message) }
    private val ivPreviewImage: ImageView by lazy { rootView.findViewById<ImageView>(R.id.iv_previewImage) }
    private val ivPlayButton: View by lazy { rootView.findViewById<View>(R.id.iv_playButton) }
    private val tvPreviewTitle: TextView by lazy { rootView.findViewById<TextView>(R.id.tv_previewTitle) }
    private val tvPreviewDesc: TextView by lazy { rootView.findViewById<TextView>(R.id.tv_previewDesc) }
    private val viewUrlInfo: View by lazy { rootView.findViewById<View>(R.id.view_url_info)  }

    /**
     * Text binding runs before the preview load, so the message text is in place whatever the load
     * outcome.
     */
    override fun setViews(wrapper: ChatMessageWrapper, listAdapter: MessageListAdapter) {
        setupTextView(tvMessage, wrapper, listAdapter)
        ivPreviewImage.setRatioHeightMaximumWidth()
        setupPreview(wrapper)
    }

    private fun setupPreview(wrapper: ChatMessageWrapper) {
        // Hides the preview views up front, so nothing from an earlier binding stays visible while
        // the load is pending.
        clearPreview()

        wrapper.cm.previewUrl?.let {
            PreviewUrlManager.load(rootView, it, object : PreviewUrlManager.PreviewUrlListener {
                override fun onResourceReady(imageBytes: ByteArray?, previewFileData: UrlPreviewFileData) {
                    // Keeps the loaded preview data on the wrapper; clearPreview is the only place
                    // in this class that sets it back to null.
                    wrapper.urlPreviewFileData = previewFileData
                    drawPreview(imageBytes, previewFileData)
                }

                override fun onLoadingFailed(e: Exception) {
                    clearPreview()
                }
            })
        } ?: clearPreview()
    }

    private fun drawPreview(imageBytes: ByteArray?, previewData: UrlPreviewFileData) {
        // show(Boolean) toggles visibility, so a null or blank title hides the title view.
        tvPreviewTitle.show(previewData.title.isNotNullOrBlank())
        tvPreviewTitle.setText(previewData.title)

        tvPreviewDesc.show(previewData.description.isNotNullOrBlank())
        tvPreviewDesc.setText(previewData.description)

        // The info container appears if either text exists; for example, a blank title with a
        // description "x" shows the container and the description but hides the title.
        viewUrlInfo.show(previewData.title.isNotNullOrBlank() || previewData.description.isNotNullOrBlank())

        // The play overlay is shown only when UrlDispatcher reports the preview as playable in the
        // client.
        ivPlayButton.show(UrlDispatcher.isSupportedClientVideoPlay(previewData))

        // With no image bytes, the image view is hidden and only the text parts can appear.
        if (imageBytes != null) {
            ivPreviewImage.show()
            ivPreviewImage.loadPhoto(imageBytes)
        } else {
            ivPreviewImage.hide()
        }
        ivPreviewImage.setRatioHeightMaximumWidth(0f, true)
    }

    private fun clearPreview() {
        wrapper?.urlPreviewFileData = null
        ivPreviewImage.hide()
        ivPlayButton.hide()
        tvPreviewTitle.hide()
        tvPreviewDesc.hide()
        viewUrlInfo.hide()
    }

}
