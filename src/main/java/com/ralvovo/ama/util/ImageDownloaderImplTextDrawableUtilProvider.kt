/*
 * Keeps a context and, on each call, returns TextDrawableUtil_.getInstance_ for that context.
 */
package com.ralvovo.ama.util

internal class ImageDownloaderImplTextDrawableUtilProvider(
    private val context: android.content.Context) : () -> com.ralvovo.ama.util.TextDrawableUtil_ {
    override fun invoke(): com.ralvovo.ama.util.TextDrawableUtil_ {
        return com.ralvovo.ama.util.TextDrawableUtil_.getInstance_(context)
    }
}
