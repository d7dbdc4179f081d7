/*
 * Lets Glide load plain string models. Strings that IImageSource.parse understands go through
 * ImageSourceModelLoader, and any other string is fetched as a URL over ProgressOkHttpClient.
 */
package com.cydador.bdd.android.imageloader.glide

import android.content.Context
import android.webkit.URLUtil

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.cydador.bdd.android.imageloader.ImageSourceHandler
import com.cydador.bdd.android.imageloader.ProgressOkHttpClient
import com.cydador.bdd.android.imageloader.source.IImageSource

import java.io.InputStream

internal class ImageSourceUrlModelLoader(val context: Context, private val sourceHandler: ImageSourceHandler)
    : ModelLoader<String, InputStream> {
    /**
     * Created on first use and reused for every parsed source this loader sees.
     */
    private val modelLoader: ImageSourceModelLoader by lazy { ImageSourceModelLoader(context, sourceHandler) }

    /**
     * Only strings that start with imageSource or are network (http or https) URLs are claimed.
     * Other strings are left for Glide's other loaders.
     */
    override fun handles(model: String): Boolean = model.startsWith("imageSource") || URLUtil.isNetworkUrl(model)

    override fun buildLoadData(model: String, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        // A parsed source is cached under its resolved DataSource key, not under the original
        // string.
        val source = IImageSource.parse(model)
        if (source != null) {
            return modelLoader.buildLoadData(source, width, height, options)
        } else {
            return ModelLoader.LoadData(ObjectKey(model),
                    BddOkHttpStreamFetcher(
                            { request -> ProgressOkHttpClient.newCall(request, options) },
                            GlideUrl(model)))
        }
    }

    class Factory(val context: Context, private val sourceHandler: ImageSourceHandler)
        : ModelLoaderFactory<String, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
            return ImageSourceUrlModelLoader(context, sourceHandler)
        }

        override fun teardown() {
        }
    }
}
