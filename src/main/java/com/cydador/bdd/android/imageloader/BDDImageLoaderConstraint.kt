/*
 * Holds shared Glide request options, fallback image sources and a 32 dp pixel size for image
 * loading. The option sets and the size are built on first read and then reused, while the
 * drawable-source getters build a new source on each read. The size uses an application context
 * that is also fetched lazily from AmaApplication.
 */
package com.cydador.bdd.android.imageloader

import android.content.Context
import com.belvalia.coreui.R
import com.bumptech.glide.request.RequestOptions
import com.cydador.bdd.android.imageloader.source.DrawableSource
import com.cydador.bdd.android.imageloader.source.IImageSource
import com.cydador.bdd.android.imageloader.source.SVGRawIdSource
import com.ralvovo.ama.AmaApplication
import com.ralvovo.ama.util.ViewUtil

object BDDImageLoaderConstraint {

    private val context: Context by lazy {
        AmaApplication.getInstance()
    }

    /**
     * Takes the color along with the raw SVG id and builds a new source on each call.
     */
    fun getErrorPlaceholderForAppIcon(color: String): IImageSource = SVGRawIdSource(R.raw.ic_svc_default, color)
    @JvmStatic
    val optionsForUser: RequestOptions by lazy {
        // Lazy, so defaultMemberDrawableSourceId, declared below, is already set when this runs;
        // unlike optionsForOfficialAccount, no error drawable is set.
        RequestOptions().placeholder(defaultMemberDrawableSourceId)
    }
    @JvmStatic
    val optionsForGroup: RequestOptions by lazy {
        RequestOptions().placeholder(R.drawable.img_bdd731m_default_group)
    }
    @JvmStatic
    val optionsForOfficialAccount: RequestOptions by lazy {
        requestOptionWithPlaceholders(R.drawable.img_bdd731m_default_official_account)
    }

    private val appDefaultIconDrawableId = R.drawable.buddy_do_logo
    /**
     * A getter, so each read builds a new DrawableSource.
     */
    val appDefaultIconDrawableSource get() = DrawableSource(appDefaultIconDrawableId)

    @JvmField
    internal val defaultMemberDrawableSourceId = R.drawable.img_bdd731m_default_member
    val defaultMemberDrawableSource get() = DrawableSource(defaultMemberDrawableSourceId)

    @JvmStatic
    val size32Dp by lazy { ViewUtil.dpToPx(context, 32).toInt() }

    // Same drawable is shown while loading and on error
    @JvmStatic
    fun requestOptionWithPlaceholders(drawableId: Int): RequestOptions {
        return RequestOptions()
            .placeholder(drawableId)
            .error(drawableId)
    }


}
