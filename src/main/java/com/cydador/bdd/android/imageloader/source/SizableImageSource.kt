/*
 * Base class for image sources that carry an ImageSizeEnum, which it writes into the URI as the
 * size parameter.
 */
package com.cydador.bdd.android.imageloader.source

import android.net.Uri
import com.ralvovo.ama.data.ImageSizeEnum
import javax.annotation.OverridingMethodsMustInvokeSuper

abstract class SizableImageSource(
        open var size: ImageSizeEnum) : IImageSource() {

    /**
     * Overrides must call super to keep the size parameter. The constant's name is written, so
     * renaming a constant changes the URI.
     */
    @OverridingMethodsMustInvokeSuper
    override fun appendUriParams(builder: Uri.Builder): Uri.Builder {
        return builder.appendQueryParameter("size", size.name)
    }
}
