/*
 * Refers to a sticker by URL and passes persist to ISticker. It appends only url and does not call
 * the parent.
 */
package com.cydador.bdd.android.imageloader.source

import android.net.Uri

data class StickerUrlSource(
        val url: String,
        override val persist: Boolean) : ISticker(persist) {

    override fun appendUriParams(builder: Uri.Builder): Uri.Builder {
        return builder.appendQueryParameter("url", url)
    }
}
