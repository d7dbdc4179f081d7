/*
 * Implements ILocationClient on Baidu's LocationClient. start initialises the SDK, starts the
 * client, replays the last known fix and registers the listener. Results whose locType is in
 * successfulLocTypes go to onLocationChangedCallback on the UI thread; other results and
 * diagnostic messages only update the lastLocType and lastFailedInfo fields. pause and resume add
 * and remove the listener without stopping the client, and stop does both. Lifecycle calls lock on
 * the instance.
 */
package com.belvalia.map

import android.content.Context
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.cydador.bdd.android.util.BaiduSDKUtil
import com.ralvovo.ama.util.threadUI

class BaiduLocationClient(val context: Context):ILocationClient {
    override val locationClientType: BDDLocationClientType = BDDLocationClientType.Baidu
    override var onLocationChangedCallback : ((BddLocation)->Unit)? = null
    // Baidu locType codes counted as a successful fix
    private val successfulLocTypes = arrayOf(BDLocation.TypeGpsLocation, 66, BDLocation.TypeNetWorkLocation)
    /**
     * Built on first access. When start is the first call, that happens after
     * BaiduSDKUtil.initialize and inside the lock. Options: GPS on, bd09ll coordinates, and a 1000
     * ms scan span.
     */
    private val locationClient: LocationClient by lazy {
        val mLocationClient = LocationClient(context, LocationClientOption().apply {
            isOpenGps = true
            coorType = "bd09ll"
            scanSpan = 1000
            enableSimulateGps = false
        })
        mLocationClient
    }
    private var lastLocation:BDLocation? = null

    var lastLocTypeCode = -1
        private set
    var lastLocTypeDesc : String? = null
        private set
    var lastFailedInfo: String? = null
        private set

    private var isResumed = false

    private val bdAbstractLocationListener = object:BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            // Stored even when the result failed or is null, so getLocation can then return a
            // failed fix or null.
            lastLocation = location
            if(null != location) {
                lastLocTypeCode = location.locType
                lastLocTypeDesc = location.locTypeDescription
                val bddLocation = BddLocation(location)
                if (successfulLocTypes.contains(location.locType)) {
                    logger.debug("Baidu location client got location update: ${bddLocation}")
                    // Clearing here means lastFailedInfo only describes failures since the last
                    // good fix.
                    lastFailedInfo = null
                    threadUI {
                        onLocationChangedCallback?.invoke(BddLocation(location))
                    }
                } else {
                    logger.debug("Baidu location client got a failed result: ${bddLocation}, locType: ${location.locTypeDescription}(${location.locType})")
                }
            }
        }

        override fun onLocDiagnosticMessage(locType: Int, diagnosticType: Int, diagnosticMessage: String?) {
            logger.debug("Baidu location client send a diagnostic message: locType: ${locType}, diagnosticInfo: ${diagnosticMessage}(${diagnosticType})")
            // Each diagnostic message overwrites the previous one.
            lastFailedInfo = "locType: ${locType}, diagnosticInfo: ${diagnosticMessage}(${diagnosticType})"
        }
    }

    override fun start() {
        BaiduSDKUtil.initialize(context)
        synchronized(this@BaiduLocationClient) {
            logger.debug("start()")
            locationClient.start()
            // The cached fix is delivered once, flagged isLastKnown = true, before the listener is
            // registered by resume.
            lastLocation = locationClient.lastKnownLocation
            lastLocation?.let{
                logger.debug("Baidu location client got last location: ${BddLocation(it)}")
                threadUI {
                    onLocationChangedCallback?.invoke(BddLocation(it, isLastKnown = true))
                }
            }
            resume()
        }
    }

    override fun resume() {
        synchronized(this@BaiduLocationClient) {
            // isResumed makes resume and pause idempotent, so repeated calls never register the
            // listener twice or unregister an absent one.
            if(!isResumed) {
                logger.debug("resume()")
                locationClient.registerLocationListener(bdAbstractLocationListener)
                isResumed = true
            }
        }
    }

    override fun pause() {
        synchronized(this@BaiduLocationClient) {
            if(isResumed) {
                logger.debug("pause()")
                locationClient.unRegisterLocationListener(bdAbstractLocationListener)
                isResumed = false
            }
        }
    }

    override fun stop() {
        synchronized(this@BaiduLocationClient) {
            // Calling pause while holding the lock works because synchronized on the same object
            // is reentrant.
            pause()
            logger.debug("stop()")
            locationClient.stop()
        }
    }

    /**
     * Makes a new BddLocation on each call, with isLastKnown false even if lastLocation came from
     * lastKnownLocation.
     */
    override fun getLocation(): BddLocation? =
        lastLocation?.let{
            BddLocation(it)
        }
}
