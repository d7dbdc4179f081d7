/*
 * Describes an SVG from a raw resource id, with a color string for ISVGSource that defaults to
 * empty.
 */
package com.cydador.bdd.android.imageloader.source

import android.content.Context
import android.net.Uri

data class SVGRawIdSource(
        val rawId: Int,
        override val color: String = ""
) : ISVGSource(color) {
    /**
     * The parent's parameters come first, then rawId as a decimal string.
     */
    override fun appendUriParams(builder: Uri.Builder): Uri.Builder = super.appendUriParams(builder)
            .appendQueryParameter("rawId", rawId.toString())

    companion object {
        @JvmStatic
        fun fromColorRes(context: Context, rawId: Int, colorRes: Int): SVGRawIdSource {
            val color = IImageSource.getHexColorFromRes(context, colorRes)
            return SVGRawIdSource(rawId, color)
        }
    }
}
