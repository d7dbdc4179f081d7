/*
 * Describes a group photo fetched by url, which is the only query parameter this override appends.
 */
package com.cydador.bdd.android.imageloader.source

import android.net.Uri

data class GroupPhotoUrlSource(
        val url: String
) : IImageSource() {
    override fun appendUriParams(builder: Uri.Builder): Uri.Builder =
            builder.appendQueryParameter("url", url)
}
