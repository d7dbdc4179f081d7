package com.cydador.bdd.android.imageloader

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.caverock.androidsvg.SVG
import com.cydador.bdd.android.imageloader.glide.ImageSourceModelLoader
import com.cydador.bdd.android.imageloader.glide.ImageSourceUrlModelLoader
import com.cydador.bdd.android.imageloader.glide.svg.SvgDecoder
import com.cydador.bdd.android.imageloader.glide.svg.SvgDrawableTranscoder
import com.cydador.bdd.android.imageloader.source.IImageSource
import com.github.penfeizhou.animation.glide.AnimationDecoderOption
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.util.FormatTools_
import com.ralvovo.ama.util.TextDrawableUtil_
import java.io.InputStream

@GlideModule
class BddAppGlideModule : AppGlideModule() {
    private val sourceHandler by lazy {
        ImageSourceHandler(CoreApplication_.getInstance())
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val requestOptions = RequestOptions()
        // Sets the animation decoder option to disable its GIF decoder for every request by
        // default.
        requestOptions.options.set(AnimationDecoderOption.DISABLE_ANIMATION_GIF_DECODER, true)
        builder.setDefaultRequestOptions(requestOptions)
        // Resolves an image source to its cache reference key
        BDDImageLoader.referenceKeyHandler = { source ->
            sourceHandler.handle(source)?.referenceKey
        }
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The letter avatars' beans are made here, where Glide is set up, and not first on a load's
        // thread: making a bean swaps AndroidAnnotations' one view notifier, and a view that the main
        // thread builds at that moment is left with its fields unset.
        TextDrawableUtil_.getInstance_(context)
        FormatTools_.getInstance_(context)
        registry
            .append(
                IImageSource::class.java, InputStream::class.java,
                ImageSourceModelLoader.Factory(context.applicationContext, sourceHandler)
            )
            .prepend(
                String::class.java, InputStream::class.java,
                ImageSourceUrlModelLoader.Factory(context.applicationContext, sourceHandler)
            )
            .register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            .append(InputStream::class.java, SVG::class.java, SvgDecoder())

    }

}
