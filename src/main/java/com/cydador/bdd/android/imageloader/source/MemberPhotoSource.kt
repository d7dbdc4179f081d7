/*
 * Describes a member photo by string uid, passing tid and size to IMemberPhoto.
 */
package com.cydador.bdd.android.imageloader.source

import android.net.Uri
import com.ralvovo.ama.data.ImageSizeEnum

data class MemberPhotoSource(
        val uid: String,
        override val tid: String,
        override var size: ImageSizeEnum) : IMemberPhoto(tid, size) {

    override fun appendUriParams(builder: Uri.Builder): Uri.Builder {
        // Calls the parent first, so its parameters precede the uid parameter.
        return super.appendUriParams(builder)
                .appendQueryParameter("uid", uid)
    }
}
