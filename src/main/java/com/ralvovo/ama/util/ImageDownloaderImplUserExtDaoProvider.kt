/*
 * Keeps a context and on each call returns UserExtDao_.getInstance_ for it, so the lookup waits
 * until needed.
 */
package com.ralvovo.ama.util

internal class ImageDownloaderImplUserExtDaoProvider(
    private val context: android.content.Context) : () -> com.cydador.bdd.android.data.cache.UserExtDao_ {
    override fun invoke(): com.cydador.bdd.android.data.cache.UserExtDao_ {
        return com.cydador.bdd.android.data.cache.UserExtDao_.getInstance_(context)
    }
}
