/*
 * Stream handler for the la URL scheme; each openConnection call returns a new
 * LetterAvatarURLConnection for the given URL.
 */
package com.belvalia.conference.ui.avatar

import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler

internal class LetterAvatarURLStreamHandler : URLStreamHandler() {
    override fun openConnection(u: URL?): URLConnection {
        return LetterAvatarURLConnection(u)
    }

    companion object {

        const val PROTOCOL = "la"
    }
}
