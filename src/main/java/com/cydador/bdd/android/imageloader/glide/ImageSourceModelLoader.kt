/*
 * Resolves an IImageSource through the ImageSourceHandler into a DataSource and gives Glide a load
 * keyed on that resolved value. The companion maps each kind of DataSource to its DataFetcher and
 * passes Glide's Options along to the fetchers that use them. The Factory builds a new loader on
 * each call, sharing its context and handler.
 */
package com.cydador.bdd.android.imageloader.glide

import android.content.Context

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.cydador.bdd.android.imageloader.BDDImageLoader
import com.cydador.bdd.android.imageloader.CacheRetrieveTask
import com.cydador.bdd.android.imageloader.DataSource
import com.cydador.bdd.android.imageloader.ImageSourceHandler
import com.cydador.bdd.android.imageloader.LetterAvatarDataSource
import com.cydador.bdd.android.imageloader.ProgressOkHttpClient
import com.cydador.bdd.android.imageloader.ResourceIdDataSource
import com.cydador.bdd.android.imageloader.StickerUrlDataSource
import com.cydador.bdd.android.imageloader.TempChatPhotoDataSource
import com.cydador.bdd.android.imageloader.UrlDataSource
import com.cydador.bdd.android.imageloader.source.IImageSource

import java.io.InputStream

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class ImageSourceModelLoader(val context: Context, private val sourceHandler: ImageSourceHandler)
    : ModelLoader<IImageSource, InputStream> {
    private val logger: Logger by lazy { LoggerFactory.getLogger(ImageSourceModelLoader::class.java) }

    /**
     * Accepts every IImageSource. A source the handler cannot resolve is turned away later, when
     * buildLoadData returns null.
     */
    override fun handles(model: IImageSource): Boolean = true

    override fun buildLoadData(model: IImageSource, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        val result = sourceHandler.handle(model)
        logger.debug("buildLoadData(), model: $model, width: $width, height: $height, options: $options, result: $result")
        // A null result means no load data, so Glide cannot load this model through this loader.
        if (result == null) return null

        val fetcher = obtainDataSourceFetcher(context, result, options, sourceHandler)
        // The cache key is the resolved DataSource, not the model, so two models that resolve to
        // equal sources share cached images.
        return ModelLoader.LoadData(ObjectKey(result), fetcher)
    }

    class Factory(val context: Context, private val sourceHandler: ImageSourceHandler)
        : ModelLoaderFactory<IImageSource, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<IImageSource, InputStream> {
            return ImageSourceModelLoader(context, sourceHandler)
        }

        /**
         * Nothing to release, since the factory holds no resources of its own.
         */
        override fun teardown() {
        }
    }

    companion object {
        /**
         * Values set for BDDImageLoader's letter-avatar override options take precedence over the
         * uid and display name stored in the source. For example, a source with uid A plus an
         * override uid B draws the avatar for B.
         */
        fun obtainDataSourceFetcher(context: Context, source: DataSource, options: Options, sourceHandler: ImageSourceHandler): DataFetcher<InputStream> {
            // Because this is a when expression with no else branch, it must cover every
            // DataSource subtype. A new subtype will not compile until a branch is added here.
            val fetcher: DataFetcher<InputStream> = when (source) {
                is UrlDataSource -> {
                    // Each request is built through ProgressOkHttpClient with the same Options
                    // Glide gave this load.
                    BddOkHttpStreamFetcher(
                            { request -> ProgressOkHttpClient.newCall(request, options) },
                            GlideUrl(source.url))
                }
                is ResourceIdDataSource -> ResourceFetcher(context.resources, source.resId)
                is LetterAvatarDataSource -> LetterAvatarDataFetcher(
                        context,
                        options.get(BDDImageLoader.overrideLetterAvatarUidOption) ?: source.uid,
                        options.get(BDDImageLoader.overrideLetterAvatarNameOption) ?: source.displayName,
                        source.size)
                is TempChatPhotoDataSource -> TempChatPhotoDataFetcher(context, source.uidList, source.tid, source.size, options, sourceHandler)
                is StickerUrlDataSource -> StickerDataFetcher(source.url, source.persist)
                is CacheRetrieveTask -> CacheRetrieveFetcher(context, source, options, sourceHandler)
            }
            return fetcher
        }
    }
}
