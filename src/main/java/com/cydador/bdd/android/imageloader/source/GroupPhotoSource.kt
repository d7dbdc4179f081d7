/*
 * Identifies a group photo by tid and ImageSizeEnum size; SizableImageSource appends its
 * parameters before tid is added to the query.
 */
package com.cydador.bdd.android.imageloader.source

import android.net.Uri
import com.ralvovo.ama.data.ImageSizeEnum

data class GroupPhotoSource(
        val tid: String,
        override var size: ImageSizeEnum
) : SizableImageSource(size) {
    override fun appendUriParams(builder: Uri.Builder): Uri.Builder =
        super.appendUriParams(builder).
                appendQueryParameter("tid", tid)

}
