/*
 * Acts as the lazy initializer for ImageLoaderManager's logger, creating an SLF4J logger named
 * after that class.
 */
package com.ralvovo.ama.util

internal object ImageLoaderManagerLoggerProvider : () -> org.slf4j.Logger {
    override fun invoke(): org.slf4j.Logger {
        return org.slf4j.LoggerFactory.getLogger(com.ralvovo.ama.util.ImageLoaderManager::class.java)
    }
}
