/*
 * Describes an SVG fetched from a URL, with a color string for ISVGSource that defaults to empty.
 */
package com.cydador.bdd.android.imageloader.source

import android.content.Context
import android.net.Uri

data class SVGUrlSource(
        val url: String,
        override val color: String = ""
) : ISVGSource(color) {
    /**
     * The parent's parameters come first, then the url parameter.
     */
    override fun appendUriParams(builder: Uri.Builder): Uri.Builder = super.appendUriParams(builder)
            .appendQueryParameter("url", url)

    companion object {
        @JvmStatic
        fun fromColorRes(context: Context, url: String, colorRes: Int): SVGUrlSource {
            val color = IImageSource.getHexColorFromRes(context, colorRes)
            return SVGUrlSource(url, color)
        }
    }
}
