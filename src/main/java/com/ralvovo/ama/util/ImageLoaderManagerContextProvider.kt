/*
 * Supplies the application singleton as the lazy initializer for ImageLoaderManager's context
 * property.
 */
package com.ralvovo.ama.util

internal object ImageLoaderManagerContextProvider : () -> com.ralvovo.ama.CoreApplication {
    override fun invoke(): com.ralvovo.ama.CoreApplication {
        return com.ralvovo.ama.CoreApplication_.getInstance()
    }
}
