/*
 * Turns an SVG app icon request into Uri query parameters: the ISVGSource parent appends its own
 * first, then appCode follows, so the resulting query order is parent parameters, then appCode.
 */
package com.cydador.bdd.android.imageloader.source

import android.content.Context
import android.net.Uri
import kotlin.jvm.JvmStatic

data class AppIconSVGSource(
        val appCode: String,
        override val color: String = ""
) : ISVGSource(color) {
    override fun appendUriParams(builder: Uri.Builder): Uri.Builder =
            super.appendUriParams(builder)
                    .appendQueryParameter("appCode", appCode)

    companion object {
        @JvmStatic
        fun fromColorRes(context: Context, appCode: String, colorRes: Int): AppIconSVGSource =
                AppIconSVGSource(appCode, IImageSource.getHexColorFromRes(context, colorRes))
    }
}
