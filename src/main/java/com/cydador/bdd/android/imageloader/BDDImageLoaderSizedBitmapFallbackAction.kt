/*
 * A fallback action that reloads a given model as a bitmap at the width and height fixed at
 * construction.
 */
package com.cydador.bdd.android.imageloader

import android.content.Context

class BDDImageLoaderSizedBitmapFallbackAction(private val context: Context, private val width: Int, private val height: Int): Function1<Any, Unit> {
    override fun invoke(model: Any) {
        BDDImageLoader.loadBitmap(context, model, width, height)
    }
}
