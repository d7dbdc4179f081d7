/*
 * Same flow as the app-code SVG source but keyed by a url: ISVGSource appends its parameters, then
 * url is added, and color must always be passed because it has no default.
 */
package com.cydador.bdd.android.imageloader.source

import android.content.Context
import android.net.Uri
import kotlin.jvm.JvmStatic

data class AppIconSVGUrlSource(
        val url: String,
        override val color: String
) : ISVGSource(color) {
    override fun appendUriParams(builder: Uri.Builder): Uri.Builder =
            super.appendUriParams(builder)
                    .appendQueryParameter("url", url)

    companion object {
        @JvmStatic
        fun fromColorRes(context: Context, url: String, colorRes: Int): AppIconSVGUrlSource =
                AppIconSVGUrlSource(url, IImageSource.getHexColorFromRes(context, colorRes))
    }
}
