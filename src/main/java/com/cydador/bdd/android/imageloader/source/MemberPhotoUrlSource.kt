/*
 * Refers to a member photo by URL, appending only a url parameter without calling the parent.
 */
package com.cydador.bdd.android.imageloader.source

import android.net.Uri

data class MemberPhotoUrlSource(
        val url: String) : IImageSource() {

    override fun appendUriParams(builder: Uri.Builder): Uri.Builder {
        return builder.appendQueryParameter("url", url)
    }
}
