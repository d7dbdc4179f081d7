/*
 * Identifies an app icon by appCode at an ImageSizeEnum size; SizableImageSource appends its
 * parameters first, then appCode is added.
 */
package com.cydador.bdd.android.imageloader.source

import android.net.Uri
import com.ralvovo.ama.data.ImageSizeEnum

data class AppIconSource(
        val appCode: String,

        override var size: ImageSizeEnum
) : SizableImageSource(size) {
    override fun appendUriParams(builder: Uri.Builder): Uri.Builder =
            super.appendUriParams(builder)
                    .appendQueryParameter("appCode", appCode)
}
