/*
 * Picks Google or Baidu as the map provider and, for either one, opens map viewers, place pickers,
 * navigation, map fragments and static map images. The provider comes from getMapType or
 * getMapTypeSync. Without Google Play services the result is Baidu; otherwise a background country
 * check picks Baidu inside China and Google elsewhere. Viewer and picker launches first go through
 * a location-permission check that receives a callback object. While the shared isMapStarting flag
 * is true, those start calls return early, and setMapStartedAfterDelay sets the flag back to false
 * 1500 ms later. Picker results arrive as an Intent, and doGetMapPickerResult reads either Baidu
 * or Google extras from it.
 */
package com.belvalia.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import androidx.fragment.app.Fragment
import android.view.ViewTreeObserver
import android.widget.ImageView

import com.baidu.mapapi.model.LatLng
import com.belvalia.bdd.R
import com.belvalia.map.baidu.BaiduMapViewerFragment_
import com.belvalia.map.baidu.BaiduStaticMapUtil_
import com.belvalia.map.google.GoogleLatLngBoundsUtil
import com.belvalia.map.google.GoogleMapViewerFragment_
import com.belvalia.map.google.GoogleStaticMapUtil_
import com.cydador.acc.android.ui.AccAsyncTask
import com.cydador.bdd.android.app.CountryRetrieverImpl
import com.cydador.bdd.android.util.BddImageLoader
import com.cydador.bdd.android.util.GooglePlayServiceUtil
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.location.places.ui.PlacePicker
import com.ralvovo.ama.util.CountryRetriever
import com.ralvovo.ama.util.MessageUtil_
import com.ralvovo.ama.util.PackageUtils
import com.ralvovo.ama.util.StringUtil
import com.ralvovo.ama.util.isNotNullOrBlank
import com.ralvovo.ama.util.permission.PermissionCheckUtil
import com.ralvovo.ama.util.permission.PermissionType

import java.util.Locale

import org.slf4j.Logger
import org.slf4j.LoggerFactory

const val EXTRA_MAP_TYPE = "mapType"
const val MAP_TYPE_GOOGLE = "mapTypeGoogle"
const val MAP_TYPE_BAIDU = "mapTypeBaidu"

object MapUtils {
    val logger: Logger = LoggerFactory.getLogger(MapUtils.javaClass)

    /**
     * Milliseconds that setMapStartedAfterDelay waits before it clears isMapStarting.
     */
    private const val DELAY_MAP_STARTING = 1500L
    private const val PACKAGE_GOOGLE_MAP = "com.google.android.apps.maps"
    private const val PACKAGE_BAIDU_MAP = "com.baidu.BaiduMap"
    private const val FORMAT_MAP_VIEWER_URI_WITH_PLACE_NAME = "geo:0,0?q=%f,%f(%s)"
    /**
     * Plain geo URI used when there is no place name. %f prints six decimals, so 25.033 and
     * 121.565 become geo:25.033000,121.565000.
     */
    private const val FORMAT_MAP_VIEWER_URI = "geo:%f,%f"
    /**
     * Matches a name that is only a coordinate pair in degrees, minutes and seconds, such as
     * 25°2'1.2"N 121°33'54.0"E. Google place names like this are dropped, so the result's name
     * stays null.
     */
    private const val PATTERN_LOCATION_NAME_CHECKER = "^[0-9]+°[0-9]+'[0-9.]+\"[NEWS] [0-9]+°[0-9]+'[0-9.]+\"[NEWS]"

    /**
     * Both start methods check this guard, and only setMapStartedAfterDelay resets it here. It is
     * internal so that code elsewhere in the module can set it.
     */
    internal var isMapStarting = false
    /**
     * The no-argument Handler binds to the Looper of whichever thread first initializes MapUtils,
     * so that thread must have a Looper.
     */
    private val handler = Handler()

    /**
     * Returns silently while a start is in progress. Otherwise it asks for location permission
     * with an alert, and the coordinates and name go into the permission callback.
     */
    fun startMapViewer(activity: Activity, lat: Double, lng: Double, placeName: String?) {
        if (isMapStarting) {
            return
        }
        PermissionCheckUtil.checkWithAlert(activity, MapUtilsStartMapViewerPermissionCallback(activity, lat, lng, placeName), PermissionType.ACCESS_LOCATION)
    }

    /**
     * Null lat, lng and keyword mean no starting area and no search text. If the wrapper gives no
     * context, the request is logged and dropped.
     */
    fun startMapPicker(activityWrapper: ActivityWrapper, requestCode: Int, lat: Double? = null, lng: Double? = null, keyword: String? = null) {
        if (isMapStarting) {
            return
        }

        val context = activityWrapper.getContext()
        if (context == null) {
            logger.error("Ignore map picker request cause of context is null")
            return
        }
        PermissionCheckUtil.checkWithAlert(context, MapUtilsStartMapPickerPermissionCallback(context, activityWrapper, lat, lng, keyword, requestCode), PermissionType.ACCESS_LOCATION)
    }

    /**
     * For Google, builds a PlacePicker intent, limited to bounds around lat and lng only when both
     * are given. If build throws either Play services exception, control falls through and the
     * Baidu intent is returned instead. For Baidu, the start point and keyword travel as extras.
     */
    internal fun getMapPickerIntent(activity: Activity, mapType: MapType, lat: Double?, lng: Double?, keyword: String?): Intent {
        if (mapType == MapType.GoogleMap) {
            val intentBuilder = PlacePicker.IntentBuilder()
            if (lat != null && lng != null) {
                val bounds = GoogleLatLngBoundsUtil().createBoundsWithMinDiagonal(lat, lng)
                intentBuilder.setLatLngBounds(bounds)
            }
            try {
                return intentBuilder.build(activity)
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            }

        }
        // Baidu
        val intent = Intent()
        intent.action = "android.intent.action.PlACE_PICKER"
        // The keyword is added only when it is neither null nor blank. The start coordinates are
        // added only when both are non-null.
        if (keyword.isNotNullOrBlank()) {
            intent.putExtra("locationStr", keyword)
        }
        if (lat != null && lng != null) {
            intent.putExtra("startLatitude", lat)
            intent.putExtra("startLongitude", lng)
        }
        return intent
    }

    /**
     * Resolves the provider asynchronously first, so the callback runs only after the country
     * check completes.
     */
    fun getMapPickerResult(activity: Activity, data: Intent?, callback: (MapPickerResult?) -> Unit) {
        getMapType(activity) {
            callback(doGetMapPickerResult(activity, it, data))
        }
    }

    /**
     * Blocks the caller until the country check returns, then parses the result on the same
     * thread.
     */
    fun getMapPickerResultSync(activity: Activity, data: Intent?): MapPickerResult? {
        return doGetMapPickerResult(activity, getMapTypeSync(activity), data)
    }

    /**
     * Returns null for null data. The Baidu branch runs when the current provider is Baidu or when
     * the intent's mapType extra equals Baidu's mapType, so a Baidu result is still read as Baidu
     * when detection now says Google. In the Baidu branch a missing geoPoint gives null, geoPlace
     * becomes the address and geoName becomes the name. In the Google branch a null place gives
     * null. Each path that builds a result overwrites the 0.0 coordinates.
     */
    internal fun doGetMapPickerResult(context: Context, mapType: MapType, data: Intent?): MapPickerResult? {
        var mapResult: MapPickerResult? = null
        if(data != null) {
            val mapTypeStr = data.getStringExtra("mapType")
            var lan = 0.0
            var lon = 0.0
            var name: String? = null
            var address: String? = null
            if (mapType == MapType.BaiduMap || MapType.BaiduMap.mapType == mapTypeStr) {
                logger.info("Get Baidu map result")
                val sName: String? = data.getStringExtra("geoPlace")
                val geoPoint: LatLng? = data.getParcelableExtra("geoPoint")
                val geoName: String? = data.getStringExtra("geoName");
                if (geoPoint == null) {
                    logger.error("The object LatLng from baidu map picker is null")
                    return null
                }
                lan = geoPoint.latitude
                lon = geoPoint.longitude
                address = sName
                name = geoName
            } else {
                logger.info("Get Google map result")
                var place = PlacePicker.getPlace(context, data)
                if(place == null) {
                    logger.error("place object is null")
                    return null
                }
                place?.apply {
                    lan = latLng.latitude
                    lon = latLng.longitude
                    // A name like 25°2'1.2"N 121°33'54.0"E matches the whole pattern and is
                    // skipped, while a name like Taipei 101 is kept.
                    if(place.name != null && !place.name.toString().matches(PATTERN_LOCATION_NAME_CHECKER.toRegex())) {
                        name = place.name.toString()
                    }
                    if(place.address != null && place.address.toString().isNotEmpty()) {
                        address = place.address.toString()
                    }
                }
            }
            mapResult = MapPickerResult(lan, lon, name, address)
            logger.info("Map result: $mapResult")
        }
        return mapResult
    }

    /**
     * Any type other than GoogleMap produces the Baidu fragment.
     */
    fun getMapFragment(mapType: MapType, latitude: Double, longitude: Double, placeName: String?): Fragment {
        return if (mapType == MapType.GoogleMap) {
            GoogleMapViewerFragment_.builder().latitude(latitude).longitude(longitude).placeName(placeName).build()
        } else {
            BaiduMapViewerFragment_.builder().latitude(latitude).longitude(longitude).placeName(placeName).build()
        }
    }

    /**
     * Determines the provider with a blocking check and no progress display, so it should not run
     * where blocking is unacceptable. The custom size applies only when both sizes are positive;
     * for example 0x300 keeps the utility's default size. The URL is logged only in debuggable
     * builds.
     */
    fun getStaticMapUrl(context: Context, lat: Double, lng: Double, width: Int?, height: Int?): String {
        val mapType = this.getMapTypeSync(context, false);
        val staticMapUtil: StaticMapUtil = if (mapType == MapType.GoogleMap) {
            GoogleStaticMapUtil_.getInstance_(context);
        } else {
            BaiduStaticMapUtil_.getInstance_(context);
        }
        if (width != null && height != null && width > 0 && height > 0) {
            staticMapUtil.customPicSize(width, height);
        }
        val mapUrl = staticMapUtil.getMapUrl(lat, lng);
        if (PackageUtils.isAppDebuggable(context)) {
            logger.info("Static map url:" + mapUrl);
        }
        return mapUrl;
    }

    fun setupStaticMapView(context: Context, imageView: ImageView, lat: Double, lng: Double, width: Int?, height: Int?) {

        // The image loads only after this check finishes. getStaticMapUrl then determines the
        // provider again with its own blocking check and does not use the value passed in here.
        getMapType(context) {
            BddImageLoader.displayImage(getStaticMapUrl(context, lat, lng, width, height), imageView)
        }
    }

    fun setupStaticMapViewFixSize(context: Context, imageView: ImageView, lat: Double, lng: Double, width: Int?, height: Int?) {

        // Before layout the view measures 0, so the first pre-draw pass supplies the real size.
        // For example, a view laid out at 600x300 requests a 600x300 image, and the passed width
        // and height are ignored. Once the view is measured, the passed values are used as given.
        if(imageView.measuredWidth == 0 || imageView.measuredHeight == 0) {
            imageView.viewTreeObserver.addOnPreDrawListener(object: ViewTreeObserver.OnPreDrawListener{
                override fun onPreDraw(): Boolean {
                    // Removing the listener first makes it run only once. Returning true lets the
                    // current frame draw.
                    imageView.viewTreeObserver.removeOnPreDrawListener(this);
                    logger.debug("onPreDraw, imageView.getMeasuredWidth(): " + imageView.measuredWidth + ", imageView.getMeasuredHeight(): " + imageView.measuredHeight);
                    setupStaticMapView(context, imageView, lat, lng, imageView.measuredWidth, imageView.measuredHeight)
                    return true;
                }
            });
        } else {
            setupStaticMapView(context, imageView, lat, lng, width, height)
        }
    }

    /**
     * A null intent means no installed app can show the location, and a dialog says so instead.
     */
    fun startNavigation(activity: Activity, lat: Double, lng: Double, placeName: String?, mapType: MapType) {
        val intent = getNavigationIntent(activity, lat, lng, placeName, mapType);
        if (intent != null) {
            activity.startActivity(intent)
        } else {
            MessageUtil_.getInstance_(activity).showADialogNoTrack(activity, activity.getString(R.string.bdd_763m_2_ppContent_noMapApp))
        }
    }

    /**
     * Builds a geo VIEW intent aimed at the preferred provider's app. If that app cannot handle
     * it, the package is cleared so any map app may answer. If nothing resolves, the result is
     * null.
     */
    private fun getNavigationIntent(context: Context, latitude: Double, longitude: Double, placeName: String?, mapType: MapType): Intent? {
        logger.info("Create nav intent start: mapType: " + mapType.name)
        var intent: Intent? = null
        val uri: String

        if(StringUtil.isNonEmpty(placeName)) {
            // With a place name the URI is, for example, geo:0,0?q=25.033000,121.565000(Office),
            // so the viewer shows a labeled pin. Decimals are formatted with the US locale so they
            // always use a dot.
            uri = String.format(Locale.US, FORMAT_MAP_VIEWER_URI_WITH_PLACE_NAME, latitude, longitude, Uri.encode(placeName))
        } else {
            uri = String.format(Locale.US, FORMAT_MAP_VIEWER_URI, latitude, longitude)
        }
        logger.info("URI:" + uri)
        intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

        if (mapType == MapType.GoogleMap) {
            // Testing for google map
            intent.`package` = PACKAGE_GOOGLE_MAP
            logger.info("Test google map app intent")
        } else {
            // Testing for baidu map
            intent.`package` = PACKAGE_BAIDU_MAP
            logger.info("Test google map app intent")
        }

        if (checkHasAppHandled(context, intent)) {
            logger.info("Can be handled!")
        } else {
            logger.info("Can not be handled, remove package name from intent")
            // Without a package the intent is implicit, so any installed app that handles geo URIs
            // can resolve it.
            intent.`package` = null
            if (checkHasAppHandled(context, intent)) {
                logger.info("Can be handled")
            } else {
                logger.info("Can not be handled, none map app installed!")
                intent = null
            }
        }

        return intent
    }

    private fun checkHasAppHandled(context: Context, intent: Intent): Boolean {
        val packageManager = context.packageManager
        // resolveActivity returns null when no activity matches the intent.
        return intent.resolveActivity(packageManager) != null
    }

    internal fun setMapStartedAfterDelay(): Boolean {
        // Returns the result of postDelayed, which is false when the message could not be queued.
        return handler.postDelayed({ isMapStarting = false}, DELAY_MAP_STARTING)
    }

    /**
     * Without Play services, the callback receives Baidu immediately on the calling thread.
     * Otherwise it receives the result when the asynchronous country check finishes.
     */
    internal fun getMapType(context: Context, showProgress: Boolean = true, callback: (MapType) -> Unit) {
        if (!GooglePlayServiceUtil.isGooglePlayServiceAvailable(context)) {
            callback(MapType.BaiduMap)
            return
        }
        CheckIsInChina(context, showProgress) {
            callback(if (it) {
                MapType.BaiduMap
            } else {
                MapType.GoogleMap
            })
        }.execute()
    }

    // Blocks the calling thread until the country check has finished
    private fun getMapTypeSync(context: Context, showProgress: Boolean = true): MapType {
        if (!GooglePlayServiceUtil.isGooglePlayServiceAvailable(context)) {
            return MapType.BaiduMap
        }
        // The empty callback is intentional, because the result is read from get() below.
        val isInChina = CheckIsInChina(context, showProgress) {
        }.execute().get()
        return if (isInChina) {
            MapType.BaiduMap
        } else {
            MapType.GoogleMap
        }
    }

    /**
     * Runs the country lookup in the background and reports true for China. In onPreExecute the
     * progress display is always switched off.
     */
    private class CheckIsInChina(context: Context, showProgress: Boolean = true, val callback: (Boolean) -> Unit) : AccAsyncTask<Any, Any, Boolean>(context) {
        private val countryRetriever: CountryRetriever = CountryRetrieverImpl

        override fun onPreExecute() {
            setShowProgress(false)
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: Any): Boolean {
            return countryRetriever.isLocateAtChina()
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // A null result counts as in China, so an unknown location falls back to Baidu.
            callback(result ?: true)
        }
    }
}
