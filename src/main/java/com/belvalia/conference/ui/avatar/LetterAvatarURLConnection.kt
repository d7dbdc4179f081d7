/*
 * Connection returned for the la scheme; connect() is a no-op, so nothing is fetched.
 */
package com.belvalia.conference.ui.avatar

import java.net.URL
import java.net.URLConnection

internal class LetterAvatarURLConnection(url: URL?) : URLConnection(url) {

    override fun connect() {

    }
}
