/*
 * Points at a drawable resource; its integer id is written as a decimal string under drawableId.
 */
package com.cydador.bdd.android.imageloader.source

import android.net.Uri

data class DrawableSource(
        val drawableId: Int
) : IImageSource() {
    override fun appendUriParams(builder: Uri.Builder): Uri.Builder {
        return builder.appendQueryParameter("drawableId", drawableId.toString())
    }
}
