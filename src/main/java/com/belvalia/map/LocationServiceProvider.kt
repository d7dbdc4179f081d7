/*
 * Routes map work to one of three provider services: the China type always goes to the Baidu
 * service, while the Global type goes to Google or HERE depending on the map type in the setting.
 * Callers ask for a picker, viewer, embedded fragment, static map image, navigation intent,
 * reverse geocode or nearby search. Each request first fixes a GeoType, either given by the caller
 * or found through the Play services check and the China lookup in getMapType or getGeoTypeSync.
 * Picker and viewer launches go through a location permission check with callback objects and are
 * skipped while isMapStarting is set. setMapStartedAfterDelay clears that flag 1.5 s later on the
 * handler.
 */
package com.belvalia.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.MapTypeEnum
import com.belvalia.map.baidu.BaiduMapService
import com.belvalia.map.google.GoogleMapService
import com.belvalia.map.here.HereMapService
import com.cydador.bdd.android.app.CountryRetrieverImpl
import com.cydador.bdd.android.util.GooglePlayServiceUtil
import com.ralvovo.ama.util.MessageUtil_
import com.ralvovo.ama.util.PackageUtils
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.StringUtil
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.permission.PermissionCheckUtil
import com.ralvovo.ama.util.permission.PermissionType
import com.ralvovo.ama.util.threadUI
import com.ralvovo.ama.widget.LoadingIndicatorDialog

import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Intent extra keys for a picker result; getMapPickerResult reads the same key strings as
 * literals, so each key here must stay equal to its literal there.
 */
const val EXTRA_LAT        = "lat"
const val EXTRA_LNG        = "lng"
const val EXTRA_PLACE_NAME = "placeName"
const val EXTRA_ADDRESS    = "address"
const val EXTRA_GEO_TYPE   = "geoType"

object LocationServiceProvider {

    val logger: Logger = LoggerFactory.getLogger(LocationServiceProvider::class.java)

    /**
     * Resolved on first access through the LocationServiceProviderSettingProvider initializer,
     * then read on every getGlobalGeoService call, so sizeConfig's map type decides Google versus
     * HERE each time.
     */
    val setting: SkyMobileSetting by lazy(LocationServiceProviderSettingProvider)

    /**
     * Only MapTypeEnum.Google selects Google; every other map type value falls back to HERE.
     */
    private fun getGlobalGeoService(): GlobalGeoService {
        return when (setting.sizeConfig.mapType) {
            MapTypeEnum.Google -> GlobalGeoService.Google
            else -> GlobalGeoService.Here
        }
    }

    /**
     * Both are formatted with Locale.US in getNavigationIntent; the second form puts the point in
     * the query and appends the encoded place name in parentheses.
     */
    private const val FORMAT_MAP_VIEWER_URI = "geo:%f,%f"
    private const val FORMAT_MAP_VIEWER_URI_WITH_PLACE_NAME = "geo:0,0?q=%f,%f(%s)"

    /**
     * Convenience overload that forwards every argument with a null geoType.
     */
    fun startMapPicker(
        activityWrapper: ActivityWrapper,
        requestCode: Int,
        lat: Double? = null,
        lng: Double? = null,
        keyword: String? = null
    ) {
        startMapPicker(activityWrapper, requestCode, lat, lng, keyword, null)
    }

    fun startMapPicker(
        activityWrapper: ActivityWrapper,
        requestCode: Int,
        lat: Double? = null,
        lng: Double? = null,
        keyword: String? = null,
        geoType: GeoType? = null
    ) {
        // Drops the request while an earlier launch is still marked as starting; in this file the
        // flag is cleared only by the delayed reset.
        if (isMapStarting) {
            return
        }

        val context = activityWrapper.getContext()
        // The picker is not started here; all arguments are handed to the permission callback that
        // checkWithAlert receives.
        if (context != null) {
            val callback =
                LocationServiceProviderStartMapPickerPermissionCallback(
                    geoType, context, activityWrapper, lat, lng, keyword, requestCode
                )

            PermissionCheckUtil.checkWithAlert(
                context,
                callback,
                PermissionType.ACCESS_LOCATION
            )
        }

        // A null context only logs an error; no permission check or callback runs.
        if (context == null) {
            logger.error("Ignore map picker request cause of context is null")
        }
    }

    /**
     * Returns null for a null intent or for a geoType extra that is neither Global nor China;
     * since getMapService's when has only those two branches, that means a missing geoType extra.
     * Missing lat or lng read as 0.0, and placeName or address may be null.
     */
    fun getMapPickerResult(data: Intent?): MapPickerResult? {
        if (data != null) {
            val valueType = data.getSerializableExtra("geoType")
            val type = valueType as GeoType?
            logger.debug("Get map type: $type")
            if (type == GeoType.Global || type == GeoType.China) {
                val placeName = data.getStringExtra("placeName")
                val address = data.getStringExtra("address")
                val lat = data.getDoubleExtra("lat", 0.0)
                val lng = data.getDoubleExtra("lng", 0.0)
                val result = MapPickerResult(lat, lng, placeName, address)
                logger.debug("Map result: $result")
                return result
            } else {
                logger.error("Map type not found")
                return null
            }
        }

        return null
    }

    /**
     * There is no null-context path here: the activity itself is the context for the permission
     * check, and all arguments go to the viewer callback.
     */
    fun startMapViewer(activity: Activity, lat: Double, lng: Double, placeName: String?) {
        if (isMapStarting) {
            return
        }

        val callback = LocationServiceProviderStartMapViewerPermissionCallback(activity, lat, lng, placeName)
        PermissionCheckUtil.checkWithAlert(
            activity,
            callback,
            PermissionType.ACCESS_LOCATION
        )
    }

    // Blocks a second map launch; cleared again by setMapStartedAfterDelay()
    @JvmField
    internal var isMapStarting: Boolean = false
    private const val DELAY_MAP_STARTING = 1500L
    /**
     * The no-argument constructor binds it to the Looper of the thread that first initializes this
     * object, so the isMapStarting reset runs on that thread.
     */
    private val handler = Handler()

    /**
     * Delegates to the provider chosen by getMapService and returns its fragment as is, which may
     * be null.
     */
    fun getMapFragment(geoType: GeoType, latitude: Double, longitude: Double, placeName: String?): Fragment? {
        return getMapService(geoType).getMapFragment(latitude, longitude, placeName)
    }

    /**
     * With no geoType the type is resolved synchronously from cached country data only. The size
     * is customized only when both dimensions are given and positive; for example, a width of 300
     * and a height of 0 leave the util's own size. The URL is logged only in debuggable builds.
     */
    fun getStaticMapUrl(context: Context, lat: Double, lng: Double, width: Int?, height: Int?,
                        geoType: GeoType?): String {
        val service = getMapService(geoType ?: getGeoTypeSync(context, true))
        val util = service.staticMapUtil.invoke(context)

        if (width != null && height != null) {
            if (width > 0 && height > 0) {
                util.customPicSize(width, height)
            }
        }

        val staticMapUrl = util.getMapUrl(lat, lng)
        if (PackageUtils.isAppDebuggable(context)) {
            logger.info("Static map url:$staticMapUrl")
        }
        return staticMapUrl
    }

    /**
     * Resolves the geo type without a progress dialog and from cache only, then hands it to the
     * static-map callback along with the view, coordinates and size.
     */
    fun setupStaticMapView(context: Context, imageView: ImageView, lat: Double, lng: Double,
                           width: Int?, height: Int?) {
        getMapType(
            context, false, true,
            LocationServiceProviderLoadStaticMapByGeoTypeCallback(imageView, context, lat, lng, width, height)
        )
    }

    fun setupStaticMapViewFixSize(context: Context, imageView: ImageView, lat: Double, lng: Double,
                                  width: Int?, height: Int?) {
        // Both measured sides must be nonzero, meaning the view has been laid out; otherwise
        // loading waits for the next pre-draw pass. The deferred listener is not given width or
        // height.
        if (imageView.measuredWidth != 0 && imageView.measuredHeight != 0) {
            setupStaticMapView(context, imageView, lat, lng, width, height)
        } else {
            imageView.viewTreeObserver.addOnPreDrawListener(
                LocationServiceProviderStaticMapPreDrawListener(imageView, context, lat, lng)
            )
        }
    }

    /**
     * When no installed app can handle the geo URI, a message dialog is shown instead of starting
     * anything.
     */
    fun startNavigation(activity: Activity, lat: Double, lng: Double, placeName: String?, geoType: GeoType) {

        val navigationIntent = getNavigationIntent(activity, lat, lng, placeName, geoType)

        if (navigationIntent != null) {
            activity.startActivity(navigationIntent)
        } else {
            MessageUtil_.getInstance_(activity).showADialogNoTrack(
                activity,
                activity.getString(R.string.bdd_763m_2_ppContent_noMapApp)
            )
        }
    }

    /**
     * Tries the provider's own navigation package first, then the same geo intent with no package
     * so any map app can take it. Returns null only when neither form resolves.
     */
    private fun getNavigationIntent(
        context: Context,
        latitude: Double,
        longitude: Double,
        tag: String?,
        mapType: GeoType
    ): Intent? {

        logger.info("Create nav intent start: mapType: " + mapType.name)

        // With a place name the point goes in the query, as geo:0,0?q=25.033000,121.565000(Name);
        // without one it is geo:25.033000,121.565000. The %f uses Locale.US so the decimal mark
        // is always a dot.
        val uriPlain = if (StringUtil.isNonEmpty(tag)) {
            String.format(Locale.US, FORMAT_MAP_VIEWER_URI_WITH_PLACE_NAME, latitude, longitude, Uri.encode(tag))
        } else {
            String.format(Locale.US, FORMAT_MAP_VIEWER_URI, latitude, longitude)
        }

        logger.info("URI:$uriPlain")

        val uri = Uri.parse(uriPlain)
        val intent = Intent(Intent.ACTION_VIEW, uri)

        val targetPackageName = getMapService(mapType).specifiedNavigationPackage
        intent.setPackage(targetPackageName)

        if (checkHasAppHandled(context, intent)) {
            logger.info("Start the specified app: $$targetPackageName")
            return intent
        }

        // Clearing the package turns the explicit intent into an implicit one for the fallback
        // check.
        intent.setPackage(null)
        if (checkHasAppHandled(context, intent)) {
            logger.info("It can be handled by another app")
            return intent
        }

        logger.info("Can not be handled, none map app installed!")
        return null
    }

    /**
     * resolveActivity returns null when the package manager finds no matching activity.
     */
    private fun checkHasAppHandled(context: Context, intent: Intent): Boolean {
        val activity = intent.resolveActivity(context.packageManager)
        return activity != null
    }

    /**
     * Posts the flag reset 1500 ms ahead on the handler and returns postDelayed's result, which is
     * false when the message could not be queued.
     */
    internal fun setMapStartedAfterDelay(): Boolean {
        return handler.postDelayed({ isMapStarting = false }, DELAY_MAP_STARTING)
    }

    fun retrieveAddressAsync(
        context: Context,
        lat: Double,
        lng: Double,
        geoType: GeoType,
        showDialog: Boolean = false,
        callback: (lat: Double, lng: Double, address: String?, error: Throwable?) -> Unit
    ) {
        logger.debug("retrieveAddressAsync(), lat: $lat, lng: $lng, mapType: $geoType, showDialog: $showDialog")

        // The reference goes to the completion callback and stays empty when showDialog is false.
        // A shown dialog ignores back presses and outside touches, so it stays up until something
        // dismisses it.
        val dialog = AtomicReference<LoadingIndicatorDialog?>()
        if (showDialog) {
            dialog.set(LoadingIndicatorDialog(context).apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                show()
            })
        }

        getMapService(geoType).reverseGeoCode(
            context,
            lat,
            lng,
            LocationServiceProviderDismissLoadingAddressCallback(dialog, callback)
        )
    }

    /**
     * The current location supplies only its lat and lng; keyword and callback pass straight
     * through to the chosen service.
     */
    fun obtainNearbyPlaces(
        context: Context,
        current: BddLocation,
        keyword: String? = null,
        geoType: GeoType,
        callback: (wantedLocations: List<PlaceInfo>?, error: Throwable?) -> Unit
    ) {
        logger.debug("obtainNearbyPlaces(), currentLocation: $current")

        getMapService(geoType).findNearbyPlaces(context, current.lat, current.lng, keyword, callback)
    }

    /**
     * China always maps to Baidu, and Global is split by the configured map type. The when has no
     * else branch, so these two cases cover every GeoType value.
     */
    internal fun getMapService(geoType: GeoType): IMapService {
        return when (geoType) {
            GeoType.Global -> {
                when (getGlobalGeoService()) {
                    GlobalGeoService.Google -> GoogleMapService
                    GlobalGeoService.Here -> HereMapService
                }
            }
            GeoType.China -> BaiduMapService
        }
    }

    /**
     * Without Google Play services the callback gets China at once on the calling thread, with no
     * dialog and no lookup. Otherwise the China lookup runs in bgSilent, and the callback is
     * invoked inside threadUI after the optional progress dialog is dismissed.
     */
    internal fun getMapType(context: Context, showProgress: Boolean = true, cacheOnly: Boolean = false,
                           callback: (type: GeoType) -> Unit) {
        if (!GooglePlayServiceUtil.isGooglePlayServiceAvailable(context)) {
            callback.invoke(GeoType.China)
        } else {
            var dialog: LoadingIndicatorDialog? = null
            if (showProgress) {
                threadUI {
                    dialog = LoadingIndicatorDialog(context).apply {
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)

                        show()
                    }
                }
            }

            bgSilent {
                val isChina = isInChina(cacheOnly)

                threadUI {
                    dialog?.dismiss()
                    callback.invoke(if (isChina) GeoType.China else GeoType.Global)
                }
            }
        }
    }

    /**
     * Makes the same decision as getMapType but blocks and returns the result directly: missing
     * Play services or a China location both give China, and anything else gives Global. cacheOnly
     * defaults to false here, while getStaticMapUrl passes true.
     */
    private fun getGeoTypeSync(context: Context, cacheOnly: Boolean = false): GeoType {
        return if (!GooglePlayServiceUtil.isGooglePlayServiceAvailable(context)) {
            GeoType.China
        } else if (isInChina(cacheOnly)) {
            GeoType.China
        } else {
            GeoType.Global
        }
    }

    internal fun isInChina(cacheOnly: Boolean): Boolean = CountryRetrieverImpl.isLocateAtChina(cacheOnly)
}
