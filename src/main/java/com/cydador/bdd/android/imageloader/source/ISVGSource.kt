/*
 * SVG source base: appends color to the URI query. Overrides must call super so that parse() can
 * read color back.
 */
package com.cydador.bdd.android.imageloader.source

import android.net.Uri
import javax.annotation.OverridingMethodsMustInvokeSuper

abstract class ISVGSource(open val color: String = ""): IImageSource() {
    @OverridingMethodsMustInvokeSuper
    override fun appendUriParams(builder: Uri.Builder): Uri.Builder {
        return builder.appendQueryParameter("color", color)
    }
}
