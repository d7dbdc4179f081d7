/*
 * Installs a JVM-wide factory that gives la URLs a LetterAvatarURLStreamHandler; for any other
 * scheme it returns null, so the default handlers stay in use.
 */
package com.belvalia.conference.ui.avatar

import java.net.URL
import java.net.URLStreamHandler
import java.net.URLStreamHandlerFactory

internal class LetterAvatarURLStreamHandlerFactory : URLStreamHandlerFactory {
    override fun createURLStreamHandler(protocol: String?): URLStreamHandler? {
        return if (protocol == "la") LetterAvatarURLStreamHandler() else null
    }

    companion object {

        private var setup = false

        @JvmStatic
        @Synchronized
        fun setup() {
            // URL.setURLStreamHandlerFactory throws an Error if a factory is already set, so this
            // flag stops a second call.
            if (setup) {
                return
            }
            URL.setURLStreamHandlerFactory(LetterAvatarURLStreamHandlerFactory())
            setup = true
        }
    }
}
