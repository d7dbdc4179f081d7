/*
 * Serves as OkHttp's cookie jar, keeping cookies in an in-memory java.net store that accepts every
 * cookie and copying each saved one into the WebView cookie manager so web pages share the
 * session. Requests read cookies only from the java.net store, and clearAllCookies empties both
 * stores.
 */
package com.ralvovo.ama.http

import android.os.Build
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.ralvovo.ama.AmaApplication
import com.ralvovo.ama.util.error
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.JavaNetCookieJar
import org.slf4j.LoggerFactory
import java.net.CookiePolicy

class JavaNetCookieJarProxy : CookieJar {
    private val logger = LoggerFactory.getLogger(JavaNetCookieJarProxy::class.java)
    private val jarCookieManager: java.net.CookieManager by lazy {
        java.net.CookieManager().apply {
            setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        }
    }
    private val cookieJar: JavaNetCookieJar by lazy {
        JavaNetCookieJar(jarCookieManager)
    }
    /**
     * Null when creating the WebKit manager throws; every WebKit step is then skipped while the
     * java.net store keeps working.
     */
    private val webkitCookieManager: CookieManager? by lazy {
        try {
            CookieSyncManager.createInstance(AmaApplication.getInstance())
            CookieManager.getInstance()
        } catch (e: Exception) {
            logger.error(e)
            null
        }
    }

    override fun saveFromResponse(url: HttpUrl, cookies: MutableList<Cookie>) {
        cookieJar.saveFromResponse(url, cookies)
        for (cookie in cookies) {
            webkitCookieManager?.setCookie(url.toString(), cookie.toString())
        }
    }

    override fun loadForRequest(url: HttpUrl): MutableList<Cookie> = cookieJar.loadForRequest(url)

    fun clearAllCookies() {
        jarCookieManager.cookieStore.removeAll()
        // removeAllCookies exists from API 21 on, so older releases use the deprecated
        // removeAllCookie.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webkitCookieManager?.removeAllCookies(null)
        } else {
            webkitCookieManager?.removeAllCookie()
        }
    }
}
