/*
 * Adapts a cookie store held by SkyHttpClient_ to the CookiePersistor interface of
 * PersistentCookieJar, converting cookies between the OkHttp and Apache HttpClient forms in both
 * directions. Loading reads every stored Apache cookie and rebuilds it as an OkHttp cookie. Saving
 * and removing wrap each OkHttp cookie in an anonymous Apache Cookie view and pass it to the
 * store. The store is looked up lazily, so SkyHttpClient_ is not touched until a persistor method
 * first runs.
 */
package com.ralvovo.ama.http

import android.content.Context
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import java.net.URL
import java.util.Date
import okhttp3.Cookie
import org.slf4j.LoggerFactory

class HttpCookiePersistent(context: Context) : CookiePersistor {
    private val logger = LoggerFactory.getLogger(HttpCookiePersistent::class.java)
    /**
     * Lazy, so the client singleton is resolved on the first load, save, remove or clear, and all
     * four then share this one store.
     */
    private val cookieStore: PersistentCookieStore by lazy {
        SkyHttpClient_.getInstance_(context).cookieStore
    }

    override fun loadAll(): List<Cookie> {
        logger.debug("loadAll()")
        val cookies = cookieStore.cookies.map { cookie -> toOkHttpCookie(cookie) }
        cookies.forEach { cookie -> logger.debug("Load cookie: $cookie") }
        return cookies
    }

    override fun saveAll(cookies: Collection<Cookie>) {
        logger.debug("saveAll()")
        cookies.forEach { cookie ->
            cookieStore.addCookie(toApacheCookie(cookie))
        }
    }

    override fun removeAll(cookies: Collection<Cookie>) {
        cookies.forEach { cookie ->
            cookieStore.remove(toApacheCookie(cookie))
        }
    }

    override fun clear() {
        cookieStore.clear()
    }

    private fun toOkHttpCookie(apacheCookie: org.apache.http.cookie.Cookie): Cookie {
        val okHttpCookie = Cookie.Builder()
                .name(apacheCookie.name)
                .value(apacheCookie.value)
                .domain(apacheCookie.domain)
                .path(apacheCookie.path)

        // An Apache cookie with no expiry date never calls expiresAt, so the builder yields a
        // session cookie rather than a persistent one.
        apacheCookie.expiryDate?.let { expiry -> okHttpCookie.expiresAt(expiry.time) }

        if (apacheCookie.isSecure) {
            okHttpCookie.secure()
        }

        return okHttpCookie.build()
    }

    private fun toApacheCookie(cookie: Cookie): org.apache.http.cookie.Cookie {
        // Each getter reads through to the wrapped OkHttp cookie on every call instead of copying
        // fields up front; comment and comment URL are fixed at null, persistence at true and
        // version at 1.
        return object : org.apache.http.cookie.Cookie {
            override fun getComment(): String? {
                return null
            }

            override fun getName(): String {
                return cookie.name()
            }

            override fun getValue(): String {
                return cookie.value()
            }

            override fun getCommentURL(): String? {
                return null
            }

            override fun isPersistent(): Boolean {
                return true
            }

            override fun getDomain(): String {
                return cookie.domain()
            }

            override fun getExpiryDate(): Date {
                return Date(cookie.expiresAt())
            }

            override fun isSecure(): Boolean {
                return cookie.secure()
            }

            /**
             * URL() is given the domain prefixed with an http scheme.
             */
            override fun getPorts(): IntArray {
                // java.net.URL returns -1 from getPort when the string has no explicit port, so a
                // domain such as example.com gives the one-element array [-1].
                val url = URL("http://" + cookie.domain())
                val ports = IntArray(1)
                ports[0] = url.port
                return ports
            }

            override fun getPath(): String {
                return cookie.path()
            }

            /**
             * Compares the given date against the cookie's expiry; a null date counts as not expired.
             */
            override fun isExpired(date: Date?): Boolean {
                // Expiry is inclusive: with expiresAt 1000 and date.time 1000 this returns true,
                // while date.time 999 returns false.
                return date != null && cookie.expiresAt() <= date.time
            }

            override fun getVersion(): Int {
                return 1
            }
        }
    }
}
