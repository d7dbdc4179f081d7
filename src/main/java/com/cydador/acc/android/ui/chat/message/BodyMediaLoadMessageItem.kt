/*
 * Keeps a media chat bubble's placeholder, mask, play icon, failure icon and progress bars in step
 * with its download and upload progress. Glide load events set downloading and isLoaded, byte
 * counts set downloadProgress, and updateUploadProgress sets uploadProgress; every one of these
 * then calls updateViewState. updateViewState reduces the flags to one ViewState and shows or
 * hides each overlay from it. Subclasses supply the root view, placeholder drawable and video
 * flag, and pass both listeners to their own image load so the overlays follow it.
 */
package com.cydador.acc.android.ui.chat.message

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.load.engine.GlideException
import com.cydador.acc.android.data.chat.UploadState
import com.cydador.acc.android.ui.chat.ChatMessageWrapper
import com.cydador.acc.android.ui.chat.MessageListAdapter
import com.cydador.acc.android.ui.chat.ProgressButton
import com.cydador.acc.android.ui.chat.message.BodyMediaLoadMessageItem.ViewState.*
import com.cydador.bdd.android.imageloader.BDDImageLoader
import com.cydador.bdd.android.imageloader.ProgressOkHttpClient
import com.cydador.bdd.android.util.UiUtils
import com.ralvovo.ama.util.`in`
import com.ralvovo.ama.util.show
import org.slf4j.Logger
import org.slf4j.LoggerFactory

abstract class BodyMediaLoadMessageItem(context: Context, msgItemView: View) : BodyMessageItem(context, msgItemView) {
    var isLoaded: Boolean = false
    var downloading: Boolean = false
    /**
     * Fraction from 0 to 1, written only by imageProgressListener after clamping.
     */
    var downloadProgress: Float = 0.toFloat()
    /**
     * Read only together with isVideo, so a non-video item never reaches VIDEO_FAILED.
     */
    open val videoFailed: Boolean = false

    /**
     * The lazy delegate reads gRootView once, so a subclass getter that calls findViewById runs a
     * single time.
     */
    private val mRootView: View by lazy { gRootView }
    private val viewDefaultBackground: View by lazy { rootView.findViewById<View>(com.belvalia.bdd.R.id.view_defaultBackground) }
    private val ivDefaultDefaultImage: ImageView by lazy { rootView.findViewById<ImageView>(com.belvalia.bdd.R.id.iv_defaultDefaultImage) }
    private val viewMask: View by lazy { rootView.findViewById<View>(com.belvalia.bdd.R.id.view_mask) }
    private val progressSmallLoading: ProgressButton by lazy { rootView.findViewById<ProgressButton>(com.belvalia.bdd.R.id.pb_smallLoading) }
    private val ivVideoPlay: View by lazy { rootView.findViewById<View>(com.belvalia.bdd.R.id.iv_videoPlay) }
    private val progressLargeLoading: ProgressButton by lazy { rootView.findViewById<ProgressButton>(com.belvalia.bdd.R.id.pb_largeLoading) }
    private val ivVideoFailed: View by lazy { rootView.findViewById<View>(com.belvalia.bdd.R.id.iv_videoFailed) }
    private var uploadProgress: Float = 0.toFloat()
    /**
     * updateViewState never assigns INITIALIZATION, so this value lasts only until the first
     * update.
     */
    private var currentViewState: ViewState = INITIALIZATION

    abstract val defaultImageResource: Int

    abstract val gRootView: View

    abstract val isVideo: Boolean

    abstract val uploadAble: Boolean

    /**
     * Each callback sets the flags before updateViewState reads them. A finished load leaves
     * COMPLETE and a failed one leaves DOWNLOAD_FAILED, unless an upload or failed video takes
     * precedence.
     */
    protected val imageRequestListener: BDDImageLoader.ImageRequestListener by lazy {
        object : BDDImageLoader.ImageRequestListener {
            override fun onLoadStart() {
                downloading = true
                isLoaded = false
                updateViewState()
            }

            override fun onResourceReady(model: Any?) {
                downloading = false
                isLoaded = true
                updateViewState()
                // Runs after the views are refreshed, so a subclass hook sees the COMPLETE layout.
                this@BodyMediaLoadMessageItem.onResourceReady()
            }

            override fun onLoadFailed(model: Any?, e: GlideException?) {
                downloading = false
                isLoaded = false
                updateViewState()
            }
        }
    }

    protected val imageProgressListener: ProgressOkHttpClient.ImageProgressListener by lazy {
        object : ProgressOkHttpClient.ImageProgressListener {
            override val getGranualityPercentage: Float = 1.0f

            override fun onProgress(byteRead: Long, expectedLength: Long) {
                // For example, 512 of 2048 bytes gives 0.25. If the length is reported as
                // negative, the result is negative and is raised to 0 below.
                var progress = byteRead.toFloat() / expectedLength
                logger.info("Image downloading, progress: $progress, current: $byteRead, total: $expectedLength")
                progress = if (0.0 > progress) 0.0f else progress
                progress = if (progress > 1) 1.0f else progress
                downloadProgress = progress
                updateViewState()
            }
        }
    }

    open fun onResourceReady() {
    }

    override fun setViews(wrapper: ChatMessageWrapper, listAdapter: MessageListAdapter) {
        // Reuses the existing params when they carry margins, otherwise replaces them, so the
        // margins below can always be set.
        var params: ViewGroup.LayoutParams? = mRootView.layoutParams
        if (params != null && params is ViewGroup.MarginLayoutParams) {
            params.width = wrapper.photoWidth
            params.height = wrapper.photoHeight
        } else {
            params = ViewGroup.MarginLayoutParams(wrapper.photoWidth, wrapper.photoHeight)
        }
        // A bubble with a reply gets a 12dp inset on the sides and 8dp on the top and bottom.
        // Otherwise the margins are reset to zero, because a recycled view may still carry them
        // from an earlier bind.
        if (hasRepliedItem) {
            params.leftMargin = UiUtils.getPxFromDp(context, 12).toInt()
            params.rightMargin = params.leftMargin
            params.topMargin = UiUtils.getPxFromDp(context, 8).toInt()
            params.bottomMargin = params.topMargin
        } else {
            params.leftMargin = 0
            params.rightMargin = 0
            params.topMargin = 0
            params.bottomMargin = 0
        }
        mRootView.layoutParams = params
        ivDefaultDefaultImage.setImageResource(defaultImageResource)
        updateViewState()
    }

    fun updateUploadProgress(progress: Float) {
        uploadProgress = progress
        updateViewState()
    }

    fun updateViewState() {
        val cm = wrapper?.cm
        // Gives false when the wrapper, its message or its upload state is null, because the
        // comparison with true fails on null.
        val uploading = cm?.uploadState?.`in`(UploadState.NeedCompression, UploadState.InProgress) == true
        // Uploading wins over downloading, then a failed video, then the load result
        currentViewState = if (uploading) UPLOADING else if (downloading) DOWNLOADING else if (isVideo && videoFailed) VIDEO_FAILED else if (isLoaded) COMPLETE else DOWNLOAD_FAILED
        // The grey background stays up until content is ready or an upload starts. The placeholder
        // icon shows only before loading and after a failed download.
        viewDefaultBackground.show(currentViewState.`in`(INITIALIZATION, DOWNLOADING, DOWNLOAD_FAILED))
        ivDefaultDefaultImage.show(currentViewState.`in`(INITIALIZATION, DOWNLOAD_FAILED))
        viewMask.show(isVideo && currentViewState.`in`(UPLOADING, COMPLETE, VIDEO_FAILED))
        // The small bar tracks any download in progress, and tracks uploads only for photos. Video
        // uploads use the large bar instead.
        progressSmallLoading.show(
                isDownloading
                        || !isVideo && isUploading)
        ivVideoPlay.show(isVideo && currentViewState.`in`(UPLOADING, COMPLETE))
        progressLargeLoading.show(isVideo && isUploading)
        ivVideoFailed.show(isVideo && videoFailed)
        // The progress value follows the same rule as the bar's visibility: downloadProgress for
        // downloads, uploadProgress for uploads.
        if (isDownloading) {
            progressSmallLoading.setProgress(downloadProgress)
        } else if (isUploading) {
            if (isVideo) {
                progressLargeLoading.setProgress(uploadProgress)
            } else {
                progressSmallLoading.setProgress(uploadProgress)
            }
        }
    }

    /**
     * The bounds are strict, so at exactly 0 or 1 no upload bar shows even in UPLOADING. For
     * example, uploadProgress 1.0 leaves the play icon and mask but hides the large bar.
     */
    private val isUploading: Boolean
        get() = currentViewState == UPLOADING && uploadProgress > 0 && uploadProgress < 1

    private val isDownloading: Boolean
        get() = currentViewState == DOWNLOADING && downloadProgress > 0 && downloadProgress < 1

    enum class ViewState {
        INITIALIZATION,
        DOWNLOADING,
        DOWNLOAD_FAILED,
        UPLOADING,
        COMPLETE,
        VIDEO_FAILED
    }

    companion object {
        /**
         * One logger in the companion object serves every item and every subclass.
         */
        protected val logger: Logger = LoggerFactory.getLogger(Companion::class.java)
    }
}
