/*
 * Identifies a user photo by its numeric user oid, together with did and size.
 */
package com.cydador.bdd.android.imageloader.source

import android.net.Uri

import com.ralvovo.ama.data.ImageSizeEnum

data class UserOidPhotoSource(
        val userOid: Long,
        override val did : String,
        override var size : ImageSizeEnum) : IUserPhoto(did, size) {

    override fun appendUriParams(builder: Uri.Builder): Uri.Builder {
        // The base parameters come first, then userOid is appended as its decimal string.
        return super.appendUriParams(builder).appendQueryParameter("userOid", userOid.toString())
    }
}
