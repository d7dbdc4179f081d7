/*
 * Describes a letter avatar by uid, passing displayName and size to ILetterAvatar.
 */
package com.cydador.bdd.android.imageloader.source

import android.net.Uri
import com.ralvovo.ama.data.ImageSizeEnum

data class LetterAvatarSource(
        val uid: String,
        override val displayName: String,
        override var size: ImageSizeEnum) : ILetterAvatar(displayName, size) {

    override fun appendUriParams(builder: Uri.Builder): Uri.Builder {
        // The parent's parameters are appended first, so the uid query parameter always follows
        // them.
        return super.appendUriParams(builder)
                .appendQueryParameter("uid", uid)

    }
}
