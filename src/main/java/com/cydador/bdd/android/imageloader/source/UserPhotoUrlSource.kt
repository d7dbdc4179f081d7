/*
 * Source for a photo given by a direct url, added as a url query parameter with no base
 * parameters.
 */
package com.cydador.bdd.android.imageloader.source

import android.net.Uri

data class UserPhotoUrlSource(val url: String) : IImageSource() {
    override fun appendUriParams(builder: Uri.Builder): Uri.Builder {
        return builder.appendQueryParameter("url", url)
    }
}
