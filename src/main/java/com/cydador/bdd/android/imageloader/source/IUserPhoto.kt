/*
 * User photo base: appends did after the SizableImageSource parameters. Overrides must call super
 * so parse() still finds did for UserPhotoSource and UserOidPhotoSource.
 */
package com.cydador.bdd.android.imageloader.source

import android.net.Uri
import com.ralvovo.ama.data.ImageSizeEnum
import javax.annotation.OverridingMethodsMustInvokeSuper

abstract class IUserPhoto(open val did: String, size: ImageSizeEnum) : SizableImageSource(size) {
    @OverridingMethodsMustInvokeSuper
    override fun appendUriParams(builder: Uri.Builder): Uri.Builder {
        return super.appendUriParams(builder).appendQueryParameter("did", did)
    }
}
