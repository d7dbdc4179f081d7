/*
 * Keeps a context and, on each call, returns PhotoUrlManager_.getInstance_ for that context.
 */
package com.ralvovo.ama.util

internal class ImageDownloaderImplPhotoUrlManagerProvider(
    private val context: android.content.Context) : () -> com.ralvovo.ama.photo.PhotoUrlManager_ {
    override fun invoke(): com.ralvovo.ama.photo.PhotoUrlManager_ {
        return com.ralvovo.ama.photo.PhotoUrlManager_.getInstance_(context)
    }
}
