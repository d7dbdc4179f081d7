/*
 * Extends PersistentCookieJar so that Set-Cookie headers from an Apache HttpClient response are
 * parsed against the request URL and written into the same persistor the jar reads from.
 */
package com.ralvovo.ama.http

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.CookieCache
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import okhttp3.Cookie
import okhttp3.HttpUrl
import org.apache.http.Header

private const val HEADER_SET_COOKIE: String = "set-cookie"


class HttpPersistentCookieJar(cache: CookieCache, val persistor: CookiePersistor) : PersistentCookieJar(cache, persistor) {
    fun putApacheHttpHeaders(stateCode: Int, url: String, headers: Array<out Header>) {
        // Names are lowercased so that any capitalisation of Set-Cookie matches; Cookie.parse
        // returns null for a malformed value, and mapNotNull drops it.
        val cookies = headers
                .filter { header -> header.name.toLowerCase() == HEADER_SET_COOKIE }
                .mapNotNull { header -> Cookie.parse(HttpUrl.get(url), header.value) }
        persistor.saveAll(cookies)
        // Called only after saveAll, so the session is reset once the new cookies are already
        // persisted.
        clearSession()
    }
}
