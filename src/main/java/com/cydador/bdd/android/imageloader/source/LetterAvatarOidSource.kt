/*
 * Letter avatar keyed by a numeric user id. After the inherited displayName and parent parameters,
 * it writes userOid in decimal, which parse() reads back with toLong().
 */
package com.cydador.bdd.android.imageloader.source

import android.net.Uri
import com.ralvovo.ama.data.ImageSizeEnum

data class LetterAvatarOidSource(
        val userOid: Long,
        override val displayName: String,
        override var size: ImageSizeEnum
) : ILetterAvatar(displayName, size) {
    override fun appendUriParams(builder: Uri.Builder): Uri.Builder {
        return super.appendUriParams(builder).appendQueryParameter("userOid", userOid.toString())
    }
}
