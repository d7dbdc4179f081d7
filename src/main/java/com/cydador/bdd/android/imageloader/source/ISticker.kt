/*
 * Sticker base: writes persist as "true" or "false", which parse() reads back with toBoolean().
 */
package com.cydador.bdd.android.imageloader.source

import android.net.Uri

abstract class ISticker(open val persist: Boolean) : IImageSource() {
    override fun appendUriParams(builder: Uri.Builder): Uri.Builder {
        return builder.appendQueryParameter("persist", persist.toString())
    }
}
