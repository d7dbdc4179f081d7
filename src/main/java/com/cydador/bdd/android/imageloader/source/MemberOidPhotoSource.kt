/*
 * Describes a member photo by numeric user oid, passing tid and size to IMemberPhoto.
 */
package com.cydador.bdd.android.imageloader.source

import android.net.Uri
import com.ralvovo.ama.data.ImageSizeEnum

data class MemberOidPhotoSource(
        val userOid: Long,
        override val tid: String,
        override var size: ImageSizeEnum) : IMemberPhoto(tid, size) {

    override fun appendUriParams(builder: Uri.Builder): Uri.Builder {
        // The parent's parameters come first; the Long oid is then written as its decimal string.
        return super.appendUriParams(builder)
                .appendQueryParameter("userOid", userOid.toString())

    }
}
