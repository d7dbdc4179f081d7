/*
 * Works out the device's country code and whether it is China by checking, in order, a preference
 * override, a server lookup and a cached code kept in preferences with its update time. getCountry
 * does that lookup. The isLocateAtChina overloads build on getCountry and fall back to the system
 * language when no code is found. The cache is written only after a successful, non-blank server
 * answer.
 */
package com.cydador.bdd.android.app

import com.belvalia.bdd.api.android.resource.BDD771MRsc
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.AppDefaultPreference
import com.ralvovo.ama.util.CountryRetriever
import com.ralvovo.ama.util.DeviceUtil
import com.ralvovo.ama.util.isNotNullOrBlank
import java.util.Locale
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object CountryRetrieverImpl : CountryRetriever {
    private val logger: Logger by lazy { LoggerFactory.getLogger(CountryRetrieverImpl::class.java) }

    private const val COUNTRY_CODE_CHINA = "CN"
    private const val LANG_ZH_CN = "zh_CN"

    /**
     * By country code only
     */
    fun isLocateAtChina(countryCode: String?): Boolean {
        // The match ignores case, so "cn" matches, and a null code gives false.
        return COUNTRY_CODE_CHINA.equals(other = countryCode, ignoreCase = true)
    }

    /**
     * If the country code is blank, [DeviceUtil.getSystemLanguageCode] is used instead.
     */
    override fun isLocateAtChina(): Boolean {
        return isLocateAtChina(cacheOnly = false)
    }

    fun isLocateAtChina(cacheOnly: Boolean): Boolean {
        val countryCode = getCountry(cacheOnly)
        // A blank code means getCountry found no override, server value or cache. In that case the
        // device counts as China only if the system language is zh_CN, in any case.
        return if (countryCode.isBlank()) {
            val langCode = DeviceUtil.getSystemLanguageCode()
            LANG_ZH_CN.equals(other = langCode, ignoreCase = true).also { isChina ->
                logger.debug("isLocateAtChina(), countryCode is blank, use langCode, [$langCode] == [$LANG_ZH_CN]: $isChina")
            }
        } else {
            isLocateAtChina(countryCode = countryCode)
        }
    }

    /**
     * @param autoHandleRestException passed to [Ids.autoHandleRestException], default `true`
     */
    @JvmOverloads
    fun getCountry(cacheOnly: Boolean = false, autoHandleRestException: Boolean = true): String {
        // A non-blank override wins over both cache and server, even when cacheOnly is true.
        AppDefaultPreference.getHackCountryCode()?.let { hackCC ->
            if (hackCC.isNotNullOrBlank()) {
                logger.debug("Found hacked country code: $hackCC")
                return hackCC
            }
        }

        // The stored value has the form "<millis>-<code>", so "123-us" yields "US", while a value
        // with no dash yields null.
        val cached = AppDefaultPreference.getCountryWithUpdateTime()?.split("-")
            ?.getOrNull(1)?.toUpperCase(Locale.US)
        if (cacheOnly) {
            logger.debug("getCountry(cacheOnly=$cacheOnly) from cache#1: $cached")
            return cached ?: ""
        }
        val rest = RestRscHolder.getObjectMap(BDD771MRsc::class.java)
        val cc = rest.getCountrySync(Ids().autoHandleRestException(autoHandleRestException)).let {
            if (it.isSuccess) { it.entity?.country?.toString()?.toUpperCase(Locale.US) } else { null }
        }
        // Only a non-blank server answer refreshes the cache, stamped with the current time.
        // Otherwise the older cached code is the fallback.
        if (!cc.isNullOrBlank()) {
            AppDefaultPreference.setCountryWithUpdateTime(
                "${System.currentTimeMillis()}-$cc"
            )
            logger.debug("getCountry(cacheOnly=$cacheOnly) from server: $cc")
            return cc
        }
        if (!cached.isNullOrBlank()) {
            logger.debug("getCountry(cacheOnly=$cacheOnly) from cache#2: $cached")
            return cached
        }
        logger.debug("get")
        return ""
    }
}
