/*
 * A function object returning the slf4j logger named after ImageDownloaderImpl.
 */
package com.ralvovo.ama.util

internal object ImageDownloaderImplLoggerProvider : () -> org.slf4j.Logger {
    override fun invoke(): org.slf4j.Logger {
        return org.slf4j.LoggerFactory.getLogger(com.ralvovo.ama.util.ImageDownloaderImpl::class.java)
    }
}
