/*
 * Letter-avatar base: appends displayName after whatever SizableImageSource writes, which parse()
 * reads back for both letter-avatar types.
 */
package com.cydador.bdd.android.imageloader.source

import android.net.Uri
import com.ralvovo.ama.data.ImageSizeEnum

abstract class ILetterAvatar(open val displayName: String, size: ImageSizeEnum) : SizableImageSource(size) {
    override fun appendUriParams(builder: Uri.Builder): Uri.Builder {
        return super.appendUriParams(builder).appendQueryParameter("displayName", displayName)
    }
}
