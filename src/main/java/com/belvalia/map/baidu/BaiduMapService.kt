/*
 * Implements the map service interface on the Baidu map SDK: keyword search near a point,
 * straight-line distance, reverse geocoding, a place-picker intent, and the viewer fragment and
 * activity class. Each SDK-backed call initializes the SDK first. Search and geocoder objects are
 * created per call and destroyed by their own listener once the single result arrives, which is
 * then passed to the caller's callback. Nearby results become PlaceInfo objects carrying distances
 * from distanceBetween, sorted nearest first. Reverse geocode callbacks are wrapped in threadUI,
 * while nearby search callbacks are invoked directly from the SDK listener.
 */
package com.belvalia.map.baidu

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.search.poi.PoiSortType
import com.baidu.mapapi.utils.DistanceUtil
import com.belvalia.map.IMapService
import com.belvalia.map.PlaceInfo
import com.belvalia.map.StaticMapUtil
import com.cydador.bdd.android.util.BaiduSDKUtil
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.util.isNotNullOrBlank
import com.ralvovo.ama.util.threadUI
import org.slf4j.LoggerFactory

object BaiduMapService : IMapService {
  val logger by lazy { LoggerFactory.getLogger(BaiduMapService::class.java) }

  /**
   * Application instance, used to initialize the SDK in methods that receive no Context of their
   * own, such as distanceBetween and getMapPickerIntent.
   */
  private val context by lazy { CoreApplication_.getInstance() }

  override val staticMapUtil: (Context) -> StaticMapUtil = { context: Context -> BaiduStaticMapUtil_.getInstance_(context) }

  override val specifiedNavigationPackage = "com.baidu.BaiduMap"

  override fun findNearbyPlaces(context: Context, lat: Double, lng: Double, keyword: String?, callback: (List<PlaceInfo>?, Throwable?) -> Unit) {
    if (keyword.isNullOrBlank()) {
      // A null or blank keyword fails at once: the callback gets no list and an
      // IllegalArgumentException, and no search object is created.
      return callback(null, IllegalArgumentException("The keyword should not be null"))
    }

    BaiduSDKUtil.initialize(context)

    val poiSearch = PoiSearch.newInstance()
    poiSearch.setOnGetPoiSearchResultListener(object: OnGetPoiSearchResultListener {
      override fun onGetPoiResult(result: PoiResult?) {
        logger.debug("onGetPoiResult(), result size: ${result?.allPoi?.size}")
        // Destroyed first in the handler so the per-call search object is released on every path,
        // whether the result is null, an error or a success.
        poiSearch.destroy()
        if (result == null) {
          callback(null, Exception("Unknown error"))
          return
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
          // Each place's distance from the query point is computed here through distanceBetween
          // and the list is then sorted ascending, so distances of 320, 45 and 180 come out as 45,
          // 180, 320.
          val poiInfoList = result.allPoi.map{
            PlaceInfo(it, distanceBetween(lat, lng, it.location.latitude, it.location.longitude))
          }.sortedBy {
            it.distance
          }

          poiInfoList.forEach {
            logger.debug("PlaceInfo, distance: ${it.distance}, place: $it")
          }

          callback(poiInfoList, null)
        } else {
          if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            // 当输入关键字在本市没有找到, 但在其他城市找到时, 返回包含该关键字信息的城市列表
            val cities = result.suggestCityList.joinToString(",") {
              it.city
            }
            logger.warn("The result is found in other cities: $cities")
          }

          // The ambiguous-keyword case only adds a log line; the caller still receives a failure
          // whose message carries the error code.
          callback(null, Exception("Obtaining nearby places failed: ${result.error}"))
        }
      }

      // The detail and indoor callbacks only log, because this object only ever issues
      // searchNearby.
      override fun onGetPoiDetailResult(result: PoiDetailResult?) {
        logger.debug("onGetPoiDetailResult()")
      }

      override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {
        logger.debug("onGetPoiDetailResult()")
      }

      override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {
        logger.debug("onGetPoiIndoorResult()")
      }

    })

    // Searches within a radius of 500 around the given point; the nearest-to-farthest sort type is
    // requested as well, although the list is sorted again when it arrives.
    val nearbySearchOption = PoiNearbySearchOption().location(LatLng(lat, lng)).keyword(keyword).radius(500)
    nearbySearchOption.sortType = PoiSortType.distance_from_near_to_far
    poiSearch.searchNearby(nearbySearchOption)
  }

  override fun distanceBetween(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    // Initialized with the application context because this method takes no Context parameter.
    BaiduSDKUtil.initialize(context)

    return DistanceUtil.getDistance(LatLng(lat1, lng1), LatLng(lat2, lng2))
  }

  override fun reverseGeoCode(context: Context, lat: Double, lng: Double, callback: (Double, Double, String?, Throwable?) -> Unit) {
    BaiduSDKUtil.initialize(context)

    val geoCoder = GeoCoder.newInstance()
    geoCoder.setOnGetGeoCodeResultListener(object: OnGetGeoCoderResultListener {
      override fun onGetGeoCodeResult(result: GeoCodeResult?) {}

      override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
        // A null result also falls to the else branch, where the exception message is then null.
        if (result?.error == SearchResult.ERRORNO.NO_ERROR) {
          threadUI {
            callback(lat, lng, result.address, null)
          }

        } else {
          threadUI {
            callback(lat, lng, null, Exception(result?.error?.name))
          }
        }
        // Runs after the callback has been handed to threadUI, for both outcomes, so each geocoder
        // is used for exactly one request.
        geoCoder.destroy()
      }
    })
    geoCoder.reverseGeoCode(ReverseGeoCodeOption().location(LatLng(lat, lng)).radius(500))
  }

  override fun getMapPickerIntent(activity: Activity, lat: Double?, lng: Double?, keyword: String?): Intent {
    BaiduSDKUtil.initialize(context)

    val intent = Intent()
    // Restricting the intent to the caller's own package means only a picker inside the same app
    // can handle this action.
    intent.`package` = activity.getPackageName()
    intent.action = "android.intent.action.PlACE_PICKER"

    if (keyword.isNotNullOrBlank()) {
      intent.putExtra("locationStr", keyword)
    }

    // Start coordinates are added only as a pair; a single latitude or longitude on its own is
    // dropped.
    if (lat != null && lng != null) {
      intent.putExtra("startLatitude", lat)
      intent.putExtra("startLongitude", lng)
    }

    return intent
  }

  override fun getMapFragment(latitude: Double, longitude: Double, placeName: String?): Fragment {
    // placeName may be null and is passed through to the fragment builder unchanged.
    return BaiduMapViewerFragment_.builder()
      .latitude(latitude)
      .longitude(longitude)
      .placeName(placeName)
      .build()
  }

  override val mapViewerClass: Class<*>
    get() = BaiduMapViewerActivity_::class.java
}
