/*
 * Refers to a sticker by id and passes persist to ISticker. It appends only stickerId and does not
 * call the parent.
 */
package com.cydador.bdd.android.imageloader.source

import android.net.Uri

data class StickerIdSource(
        val stickerId: String,
        override val persist: Boolean) : ISticker(persist) {

    override fun appendUriParams(builder: Uri.Builder): Uri.Builder {
        return builder.appendQueryParameter("stickerId", stickerId)
    }
}
