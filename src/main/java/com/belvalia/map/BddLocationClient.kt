package com.belvalia.map

import android.content.Context
import com.cydador.bdd.android.app.CountryRetrieverImpl
import com.cydador.bdd.android.util.GooglePlayServiceUtil
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.threadUI
import com.ralvovo.ama.util.permission.PermissionCheckUtil
import com.ralvovo.ama.util.permission.PermissionType
import org.slf4j.LoggerFactory

/**
 * Not read in this file; GoogleLocationClient passes its own 5000 ms literal.
 */
private const val REQUEST_INTERVAL: Long = 5000
const val BAIDU_COOR_TYPE = "bd09ll"

internal val logger by lazy {
    LoggerFactory.getLogger(BddLocationClient::class.java)
}

/**
 * This is the unified Location Client SDK for BDD application. <br/><br/>
 * 1. The app should apply system permission before using BddLocationClient.<br/>
 * 2. The default client type depends on current location (in China / outside China)<br/>
 * 3. The OnLocationChanged event is called back in ui thread.
 */
public class BddLocationClient {
    companion object {
        /**
         * Get and return the client type.
         * @param cacheOnly true for just get the cached location. Default is false.
         */
        @JvmStatic
        @JvmOverloads
        public fun checkClientType(context: Context, cacheOnly: Boolean = false): BDDLocationClientType {
            // Baidu is the fallback whenever Play services are unavailable, even outside China;
            // cacheOnly only affects the country lookup.
            return if ((!GooglePlayServiceUtil.isGooglePlayServiceAvailable(context)) || CountryRetrieverImpl.isLocateAtChina(cacheOnly)) {
                BDDLocationClientType.Baidu
            } else {
                BDDLocationClientType.Google
            }
        }

        /**
         * Get the BddLocationClient instance. <br/><br/>
         * Note: The event will be triggered in UI thread.
         */
        @JvmStatic
        @JvmOverloads
        public fun newClient(c: Context, clientType: BDDLocationClientType? = null, onReady: (locationClient: ILocationClient) -> Unit) {
            // Only the application context is kept, so a client outliving an activity does not
            // hold that activity.
            val context = c.applicationContext
            // Without location permission no client is created and onReady is never called, so
            // callers get no callback at all.
            if (!PermissionCheckUtil.checkPermission(context, PermissionType.ACCESS_LOCATION)) {
                logger.error("Permission for access location is not applied")
                return;
            }
            bgSilent {
                // The lock on the companion serializes client creation, so concurrent newClient
                // calls pick a type and build a client one at a time.
                synchronized(this@Companion) {
                    // An explicit clientType wins; otherwise Baidu is chosen when Google Play
                    // services are missing or the device is located in China, the same rule as
                    // checkClientType but never limited to the cache.
                    val selectedClientType = clientType ?: if ((!GooglePlayServiceUtil.isGooglePlayServiceAvailable(context)) || CountryRetrieverImpl.isLocateAtChina()) {
                        BDDLocationClientType.Baidu
                    } else {
                        BDDLocationClientType.Google
                    }
                    val locationClient = if (selectedClientType == BDDLocationClientType.Baidu) {
                        logger.debug("Initialize baidu location client")
                        BaiduLocationClient(context)
                    } else {
                        logger.debug("Initialize Google location client")
                        GoogleLocationClient(context)
                    }

                    // onReady is posted to the UI thread, so callers receive the client there even
                    // though it was built on a background thread.
                    threadUI {
                        logger.debug("BddLocation client initialized")
                        onReady(locationClient)
                    }
                }
            }
        }
    }
}
