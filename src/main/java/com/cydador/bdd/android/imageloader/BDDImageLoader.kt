/*
 * Loads images through Glide for the models callers pass in, which are either IImageSource objects
 * or strings that IImageSource.parse turns into one. Every call first takes a new task id,
 * resolves the model to an image source and may compute a reference key. Bitmap and drawable loads
 * do this on the calling thread, and a factory or action object then builds the request. Photo
 * loads instead stamp the ImageView with the task id and finish on threadForImageLoader, so
 * validateTag can drop results for a view that has since been given a newer load. The
 * RequestBuilder extensions add per-source presets, SVG fill CSS, listeners, fallback models and
 * the reference key to a request, and the code that builds the request calls them.
 */
package com.cydador.bdd.android.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.webkit.URLUtil
import android.widget.ImageView
import com.belvalia.coreui.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.cydador.bdd.android.imageloader.source.AppIconSVGSource
import com.cydador.bdd.android.imageloader.source.AppIconSVGUrlSource
import com.cydador.bdd.android.imageloader.source.GroupPhotoSource
import com.cydador.bdd.android.imageloader.source.GroupPhotoUrlSource
import com.cydador.bdd.android.imageloader.source.IImageSource
import com.cydador.bdd.android.imageloader.source.ILetterAvatar
import com.cydador.bdd.android.imageloader.source.IMemberPhoto
import com.cydador.bdd.android.imageloader.source.ISVGSource
import com.cydador.bdd.android.imageloader.source.IUserPhoto
import com.cydador.bdd.android.imageloader.source.MemberPhotoUrlSource
import com.cydador.bdd.android.imageloader.source.SVGUrlSource
import com.cydador.bdd.android.imageloader.source.StickerUrlSource
import com.cydador.bdd.android.imageloader.source.SystemUserPhotoSource
import com.cydador.bdd.android.imageloader.source.UserPhotoUrlSource
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView
import com.cydador.bdd.android.imageloader.svg.SVGUtil
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.launch
import com.ralvovo.ama.util.threadForImageLoader
import com.ralvovo.ama.util.warn
import java.util.concurrent.atomic.AtomicInteger
import org.slf4j.Logger

/**
 * A process-wide singleton, so lastTaskId, referenceKeyHandler and enableReferenceKeyGenerator are
 * shared by every caller and every thread.
 */
object BDDImageLoader {
    /**
     * Created the first time it is used, with BDDImageLoaderLoggerProvider as the lazy
     * initializer.
     */
    internal val logger: Logger by lazy(BDDImageLoaderLoggerProvider)

    /**
     * Feeds both the option's key bytes and the string value, encoded with Key.CHARSET, into the
     * digest. Two requests that differ only in this value therefore get different disk cache keys.
     */
    private val stringCacheKeyUpdater: Option.CacheKeyUpdater<String> = Option.CacheKeyUpdater<String> { key, value, messageDigest ->
        messageDigest.update(key)
        messageDigest.update(value.toByteArray(Key.CHARSET))
    }

    /**
     * Memory options travel with the request but do not change the disk cache key. Prefixing them
     * with the class's canonical name keeps their keys apart from other options.
     */
    val taskIdOption = Option.memory<Int>("${BDDImageLoader::class.java.canonicalName}-taskId")
    val svgCSSOption = Option.memory<String>("${BDDImageLoader::class.java.canonicalName}-svgCSS")
    /**
     * Because this is a disk option with stringCacheKeyUpdater, setting a reference key makes a
     * separate disk cache entry for each key value.
     */
    private val referenceKeyOption = Option.disk<String>("${BDDImageLoader::class.java.canonicalName}-referenceKey", stringCacheKeyUpdater)

    // for override letter avatar
    internal val overrideLetterAvatarUidOption = Option.disk<String>("${BDDImageLoader::class.java.canonicalName}-overrideLetterAvatarUid", stringCacheKeyUpdater)
    internal val overrideLetterAvatarNameOption = Option.disk<String>("${BDDImageLoader::class.java.canonicalName}-overrideLetterAvatarName", stringCacheKeyUpdater)

    /**
     * These getters expose the internal override options to code outside this module, which cannot
     * see internal members.
     */
    fun getOverrideLetterAvatarUidOption() : Option<String> { return overrideLetterAvatarUidOption }
    fun getOverrideLetterAvatarNameOption() : Option<String> { return overrideLetterAvatarNameOption }

    /**
     * Shared counter for task ids. It starts at 0, and getAndAdd returns the value before the
     * increment, so ids run 0, 1, 2 and so on.
     */
    private val lastTaskId = AtomicInteger(0)

    /**
     * Consulted only by generateReferenceKey, and only when the generator is enabled and the
     * source type is not excluded. A null handler or a null return means the request gets no
     * reference key.
     */
    var referenceKeyHandler: ((source: IImageSource)->String?)? = null
    var enableReferenceKeyGenerator = false

    /**
     * Safe to call from many threads at once; two concurrent calls never get the same id unless
     * the counter wraps past Int.MAX_VALUE.
     */
    private fun newTaskId() = lastTaskId.getAndAdd(1)

    /**
     * applyListeners calls onLoadStart while the request is still being configured, not when Glide
     * actually starts loading.
     */
    interface ImageRequestListener {
        fun onLoadStart()
        fun onLoadFailed(model: Any?, e: GlideException?)
        fun onResourceReady(model: Any?)
    }

    /**
     * Runs the block and logs any Exception, returning null in its place. Throwables that are not
     * Exceptions still propagate. Callers cannot tell a failure from a block that simply returned
     * null.
     */
    internal fun <T> catchAll(block: ()->T?): T? {
        val ret = try {
            block()
        }
        catch (ex: Exception) {
            logger.warn(ex)
            null
        }
        return ret
    }

    //region Load Bitmap
    // Simple APIs
    /**
     * @return
     *   FutureTarget/null
     *   null if the source is an SVG source or an exception occurred when creating the FutureTarget
     */
    @JvmStatic
    @JvmOverloads
    fun loadBitmap(context: Context, model: Any, width: Int, height: Int, requestOptions: RequestOptions? = null): FutureTarget<Bitmap>? {
        // The task id, image source and reference key are computed on the caller's thread before
        // the action runs.
        return prepareReferenceKeySync(model) { taskId: Int, imageSource: IImageSource?, referenceKey: String? ->
            when (imageSource) {
                is ISVGSource -> {
                    // SVG sources are refused here and the method returns null; no request is made
                    // for them.
                    logger.error("SVG source ${imageSource} should not be loaded as Bitmap, please use loadDrawable instead.")
                    null
                }
                else -> {
                    // The factory is passed as the block itself, so any exception it throws while
                    // building the FutureTarget turns into a null return.
                    catchAll(BDDImageLoaderSizedBitmapFutureFactory(context, model, imageSource, taskId, referenceKey, width, height, requestOptions))
                }
            }
        }
    }

    // Advanced APIs
    @JvmStatic
    @JvmOverloads
    fun loadBitmap(context: Context, model: Any, imageTarget: Target<Bitmap>, requestListener: ImageRequestListener? = null, progressListener: ProgressOkHttpClient.ImageProgressListener? = null) {
        // Any return value is discarded; results reach the caller only through imageTarget and the
        // listeners.
        prepareReferenceKeySync(model) { taskId: Int, imageSource: IImageSource?, referenceKey: String? ->
            when (imageSource) {
                is ISVGSource -> {
                    logger.error("SVG source ${imageSource} should not be loaded as Bitmap, please use loadDrawable instead.")
                    null
                }
                else -> {
                    catchAll(BDDImageLoaderBitmapIntoTargetAction(context, model, imageSource, taskId, referenceKey, requestListener, progressListener, imageTarget))
                }
            }
        }
    }
    //endregion Load Bitmap

    //region Load Drawable
    // Simple APIs
    /**
     * @return FutureTarget/null, null if exception occurred when creating the FutureTarget
     */
    @JvmStatic
    @JvmOverloads
    fun loadDrawable(context: Context, model: Any, width: Int, height: Int, requestOptions: RequestOptions? = null): FutureTarget<Drawable>? {
        // Unlike loadBitmap, SVG sources are not rejected here, because a Drawable can carry them.
        return prepareReferenceKeySync(model) { taskId: Int, imageSource: IImageSource?, referenceKey: String? ->
            catchAll(BDDImageLoaderSizedDrawableFutureFactory(context, model, imageSource, taskId, referenceKey, width, height, requestOptions))
        }
    }

    // Advanced APIs
    @JvmStatic
    @JvmOverloads
    fun loadDrawable(context: Context, model: Any, imageTarget: Target<Drawable>, requestListener: ImageRequestListener? = null, progressListener: ProgressOkHttpClient.ImageProgressListener? = null) {
        prepareReferenceKeySync(model) { taskId: Int, imageSource: IImageSource?, referenceKey: String? ->
            catchAll(BDDImageLoaderDrawableIntoTargetAction(context, model, imageSource, taskId, referenceKey, requestListener, progressListener, imageTarget))
        }
    }
    //endregion Load Drawable

    //region Load Photo
    @JvmStatic
    @JvmOverloads
    fun loadPhoto(imageView: ImageView, model: Any, requestListener: ImageRequestListener? = null, progressListener: ProgressOkHttpClient.ImageProgressListener? = null) {
         // Each public photo method funnels into doLoadPhoto. They differ only in requestOptions,
         // the asBitmap flag and modelOnError.
         doLoadPhoto(imageView, model, null, requestListener, progressListener, false, null)
    }

    /**
     * Same as loadPhoto, with requestOptions applied to the request.
     */
    @JvmStatic
    @JvmOverloads
    fun loadPhotoWithOptions(imageView: ImageView, model: Any, requestOptions: RequestOptions? = null, requestListener: ImageRequestListener? = null, progressListener: ProgressOkHttpClient.ImageProgressListener? = null) {
        doLoadPhoto(imageView, model, requestOptions, requestListener, progressListener, false, null)
    }

    /**
     * Same as loadPhoto, with modelOnError used as the fallback model on error.
     */
    @JvmStatic
    @JvmOverloads
    fun loadPhotoWithError(imageView: ImageView, model: Any, modelOnError: Any?, requestListener: ImageRequestListener? = null, progressListener: ProgressOkHttpClient.ImageProgressListener? = null) {
        doLoadPhoto(imageView, model, null, requestListener, progressListener, false, modelOnError)
    }

    /**
     * Same as loadPhoto, but loads the image as a static bitmap.
     */
    @JvmStatic
    @JvmOverloads
    fun loadStaticPhoto(imageView: ImageView, model: Any, requestListener: ImageRequestListener? = null, progressListener: ProgressOkHttpClient.ImageProgressListener? = null) {
        // asBitmap is true here, so the request is built as a static bitmap rather than a possibly
        // animated drawable.
        doLoadPhoto(imageView, model, null, requestListener, progressListener, true, null)
    }

    internal fun doLoadPhoto(imageView: ImageView,
                            model: Any,
                            requestOptions: RequestOptions? = null,
                            requestListener: ImageRequestListener? = null,
                            progressListener: ProgressOkHttpClient.ImageProgressListener? = null,
                            asBitmap: Boolean = false,
                            modelOnError: Any? = null) {
        // Returns at once. Preparation and the request start happen later on threadForImageLoader,
        // driven by the action object.
        prepareReferenceKeyAsync(imageView, model,
            BDDImageLoaderStartPhotoRequestAction(imageView, model, modelOnError, requestListener, progressListener, asBitmap, requestOptions))
    }
    //endregion Load Photo

    @JvmStatic
    fun clearDrawable(imageView: ImageView) {
        // Any exception thrown by Glide.with or clear, for example for a view whose host is gone,
        // is logged and swallowed.
        catchAll {
            Glide.with(imageView).clear(imageView)
        }
    }

    @JvmStatic
    fun clearFutureTarget(context: Context, futureTarget: FutureTarget<*>) {
        // As with clearDrawable, failures are only logged.
        catchAll {
            Glide.with(context).clear(futureTarget)
        }
    }

    @JvmStatic
    fun replayAnimationDrawable(imageView: ImageView?) {
        // Does nothing for a null view, a view without a drawable, or a drawable that is neither
        // APNG nor GIF.
        val drawable = imageView?.drawable
        when (drawable) {
            is APNGDrawable -> {
                // For APNG the drawable is reset and then started, so playback restarts from the
                // beginning.
                drawable.reset()
                drawable.start()
            }
            is GifDrawable -> {
                // For GIF, stop followed by startFromFirstFrame restarts from frame zero even if
                // the drawable was mid-loop.
                drawable.stop()
                drawable.startFromFirstFrame()
            }
        }
    }

    @JvmStatic
    fun keepClearCache(vararg any: Any?) {
        // intentionally empty
    }

    fun clearCache(context: Context, finished: ()->Unit) {
        // Cache clearing runs through bgSilent rather than on the caller's thread. The finished
        // callback is handed to the block and is not called here.
        bgSilent(BDDImageLoaderClearCachesBlock(context, finished))
    }

    /**
     * The URL is pulled out only so it can be checked; the request loads the parsed source if
     * there is one, and otherwise the raw model.
     */
    internal fun <T> RequestBuilder<T>.loadResourceModel(model: Any, imageSource: IImageSource?): RequestBuilder<T> {
        val url = imageSource?.let {
            when (it) {
                is UserPhotoUrlSource -> it.url
                is MemberPhotoUrlSource -> it.url
                is GroupPhotoUrlSource -> it.url
                is AppIconSVGUrlSource -> it.url
                is StickerUrlSource -> it.url
                is SVGUrlSource -> it.url
                else -> null
            }
        }

        url?.let {
            if (it.isNotBlank() && !URLUtil.isNetworkUrl(it)) {
                logger.warn("The parameter URL in image source should start with 'http' or 'https'. imageSource: ${imageSource}")
            }
        }

        return this.load(imageSource ?: model) // if imageSource is not parsable, we still want to give it a chance using the original model to be able to handle it
    }

    /**
     * Only the first matching branch of the when applies, so a source matching several types gets
     * only one preset.
     */
    internal fun <T> RequestBuilder<T>.applyImageResourceOptions(taskId: Int,
                                                                 imageView: ImageView?,
                                                                 imageSource: IImageSource?,
                                                                 referenceKey: String?,
                                                                 hasErrorModel: Boolean,
                                                                 onError: (model: Any) -> Unit): RequestBuilder<T> {
        var requestBuilder: RequestBuilder<T> = this
        when (imageSource) {
            is IUserPhoto, is IMemberPhoto, is UserPhotoUrlSource, is MemberPhotoUrlSource -> {
                requestBuilder = requestBuilder.apply(BDDImageLoaderConstraint.optionsForUser)
            }
            is GroupPhotoSource, is GroupPhotoUrlSource -> {
                requestBuilder = requestBuilder.apply(BDDImageLoaderConstraint.optionsForGroup)
            }
            is AppIconSVGSource, is AppIconSVGUrlSource -> {
                // The app-icon placeholder listener is added only when the caller gave no fallback
                // model and the source has a color. Otherwise a failure is left to the other
                // listeners.
                if (!hasErrorModel) {
                    // Repeating the type check gives smart-cast access to color; the else branch
                    // cannot be reached from the outer branch.
                    val color = when (imageSource) {
                        is AppIconSVGSource -> imageSource.color
                        is AppIconSVGUrlSource -> imageSource.color
                        else -> null
                    }
                    if (null != color) {
                        requestBuilder = requestBuilder.addListener(BDDImageLoaderAppIconErrorPlaceholderListener(imageView, taskId, onError, color))
                    }
                }
            }
            else -> {
                // nothing to do
            }
        }

        // the reference key becomes part of the disk cache key through stringCacheKeyUpdater
        if (null != referenceKey) {
            requestBuilder = requestBuilder.set(referenceKeyOption, referenceKey)
        }

        return requestBuilder
    }

    /**
     * A non-blank color on an SVG source takes priority over the view's own svgFillColorCSS. For
     * example, a source with a blank color shown in a BddSVGImageView uses the view's CSS, and in
     * a plain ImageView it gets no CSS.
     */
    internal fun <T> RequestBuilder<T>.applyImageViewOptions(imageView: ImageView,
                                                             imageSource: IImageSource?): RequestBuilder<T> {
        var requestBuilder: RequestBuilder<T> = this

        val svgSourceFillColor: String? = when {
            imageSource is ISVGSource && !imageSource.color.isBlank() -> {
                // it's in overriding the model's color case
                SVGUtil.cssFromFillColor(imageSource.color)
            }
            imageView is BddSVGImageView -> imageView.svgFillColorCSS
            else -> null
        }

        // The CSS option and the software-layer listener are added together, and only when there
        // is non-blank CSS to apply.
        if (null != svgSourceFillColor && !svgSourceFillColor.isBlank()) {
            requestBuilder = requestBuilder
                                    .set(svgCSSOption, svgSourceFillColor)
                                    .addListener(BDDImageLoaderSvgSoftwareLayerListener())
        }

        return requestBuilder
    }

    /**
     * The GIF loop listener is added to every request built through this helper.
     */
    internal fun <T> RequestBuilder<T>.applyDefaultListeners(): RequestBuilder<T> = this.addListener(BDDImageLoaderGifIntrinsicLoopListener())

    /**
     * Side effects happen right here, at configuration time: the progress listener is registered
     * and onLoadStart fires before the request is started.
     */
    internal fun <T> RequestBuilder<T>.applyListeners(taskId: Int,
                                                      requestListener: ImageRequestListener?,
                                                      progressListener: ProgressOkHttpClient.ImageProgressListener?): RequestBuilder<T> {
        var requestBuilder: RequestBuilder<T> = this
        if (null != progressListener) {
            // the task id links the request to its registered progress listener
            requestBuilder = requestBuilder.set(taskIdOption, taskId)

            // The progress listener is registered under the same task id that was put into
            // taskIdOption, which lets the HTTP layer find it.
            ProgressOkHttpClient.registerProgressListener(taskId, progressListener)
        }

        if (null != requestListener) {
            logger.debug("requestListener#onLoadStart()")
            requestListener.onLoadStart()

            // The caller's listener is wrapped in a Glide request listener that carries the task
            // id.
            requestBuilder = this.addListener(BDDImageLoaderForwardingRequestListener(taskId, requestListener))
        }

        return requestBuilder
    }

    internal fun <T> RequestBuilder<T>.applyModelOnError(taskId: Int,
                                                         imageView: ImageView,
                                                         modelOnError: Any?): RequestBuilder<T> {
        var requestBuilder: RequestBuilder<T> = this
        if (null != modelOnError) {
            // A fallback listener is attached only when a fallback model exists; with null, a
            // failure falls through to the other listeners.
            requestBuilder = requestBuilder.addListener(BDDImageLoaderFallbackModelOnErrorListener(imageView, taskId, modelOnError))
        }
        return requestBuilder
    }

    /**
     * Everything runs on the caller's thread, including referenceKeyHandler if
     * generateReferenceKey reaches it.
     */
    private fun <T> prepareReferenceKeySync(model: Any, action:(taskId: Int, imageSource: IImageSource?, referenceKey: String?)->T?): T? {
        val taskId = newTaskId()
        val imageSource = model.toIImageSource()
        val referenceKey = imageSource?.generateReferenceKey()
        return action(taskId, imageSource, referenceKey)
    }

    private fun prepareReferenceKeyAsync(imageView: ImageView,
                                 model: Any,
                                         action:(taskId: Int, imageSource: IImageSource?, referenceKey: String?)->Unit) {
        // mark the view with the latest task id, checked by validateTag
        val taskId: Int = newTaskId()
        // The tag is written synchronously, before the background work is queued, so a second load
        // on the same view overwrites the first id at once.
        imageView.setTag(R.id.image_loader_task_id, taskId)
        // The action and the view are handed to BDDImageLoaderAsyncReferenceKeyBlock, which runs
        // on threadForImageLoader.
        launch(threadForImageLoader, BDDImageLoaderAsyncReferenceKeyBlock(imageView, taskId, model, action))
    }

    /**
     * getTag returns Any?, so == compares the boxed value by equality. For example, after loads
     * with ids 5 and then 6 on one view, validateTag(5) is false and validateTag(6) is true.
     */
    internal fun ImageView.validateTag(taskId: Int) = this.getTag(R.id.image_loader_task_id) == taskId

    /**
     * Strings are parsed and any other type gives null. Callers then fall back to loading the raw
     * model.
     */
    internal fun Any?.toIImageSource(): IImageSource? {
        return when (this) {
            is IImageSource -> this
            is String -> IImageSource.parse(this)
            else -> null
        }
    }

    /**
     * Sources identified by a URL, letter avatars and system user photos never get a reference
     * key. Other sources get one only while the generator is enabled and the handler returns a
     * value.
     */
    internal fun IImageSource.generateReferenceKey(): String? {
        return if (!enableReferenceKeyGenerator
            || this is ILetterAvatar
            || this is UserPhotoUrlSource
            || this is MemberPhotoUrlSource
            || this is SystemUserPhotoSource
            || this is GroupPhotoUrlSource
            || this is StickerUrlSource
            || this is SVGUrlSource
            || this is AppIconSVGUrlSource
        ) {
            null
        }
        else {
            referenceKeyHandler?.invoke(this)
        }
    }
}

/**
 * Kotlin extension that forwards to the static loadPhoto with this view.
 */
fun ImageView.loadPhoto(model: Any, requestListener: BDDImageLoader.ImageRequestListener? = null, progressListener: ProgressOkHttpClient.ImageProgressListener? = null) {
    BDDImageLoader.loadPhoto(this, model, requestListener, progressListener)
}

/**
 * Forwards to loadPhotoWithError, so modelOnError becomes the fallback model.
 */
fun ImageView.loadPhotoWithError(model: Any, modelOnError: Any?, requestListener: BDDImageLoader.ImageRequestListener? = null, progressListener: ProgressOkHttpClient.ImageProgressListener? = null) {
    BDDImageLoader.loadPhotoWithError(this, model, modelOnError, requestListener, progressListener)
}

/**
 * Forwards to clearDrawable, so failures are logged, not thrown.
 */
fun ImageView.clearDrawable() {
    BDDImageLoader.clearDrawable(this)
}
