/*
 * Member photo base: appends tid after the SizableImageSource parameters. Overrides must call
 * super, or parse() will not find tid.
 */
package com.cydador.bdd.android.imageloader.source

import android.net.Uri
import com.ralvovo.ama.data.ImageSizeEnum
import javax.annotation.OverridingMethodsMustInvokeSuper

abstract class IMemberPhoto(open val tid: String, size: ImageSizeEnum) : SizableImageSource(size) {
    @OverridingMethodsMustInvokeSuper
    override fun appendUriParams(builder: Uri.Builder): Uri.Builder {
        return super.appendUriParams(builder).appendQueryParameter("tid", tid)
    }
}
