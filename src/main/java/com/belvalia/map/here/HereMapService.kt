/*
 * Implements the map service by fetching nearby places from the HERE browse API and handing
 * reverse geocoding, distance, map picking and map display to GoogleMapService. Nearby-place
 * lookups run through getAuthToken, which reuses the bearer token and expiry time stored in
 * AppDefaultPreference and calls obtainNewToken for an OAuth 1.0 signed client-credentials
 * exchange once the stored token has expired or is blank. Token failures are reported under code
 * "556" and place-search failures under "557", each tagged BadRequest, JSONParsingFailed or
 * Unknown, and every failure is rethrown to the caller after reporting.
 */
package com.belvalia.map.here

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.belvalia.bdd.R
import com.belvalia.map.IMapService
import com.belvalia.map.LocationServiceProvider
import com.belvalia.map.PlaceInfo
import com.belvalia.map.StaticMapUtil
import com.belvalia.map.google.GoogleMapService
import com.belvalia.map.here.signature.SignatureCalculator
import com.belvalia.map.here.signature.SignatureMethod
import com.cydador.bdd.android.service.AssertReportService
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.data.HereNearbyPlaceData
import com.ralvovo.ama.http.SkyOkHttpClient
import com.ralvovo.ama.util.AppDefaultPreference
import com.ralvovo.ama.util.DeviceUtil
import com.ralvovo.ama.util.`in`
import com.ralvovo.ama.util.warn
import com.ralvovo.ama.util.bgSilent

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

object HereMapService : IMapService {
    internal val logger: Logger = LoggerFactory.getLogger(HereMapService::class.java)
    /**
     * Resolved on first use from the application instance, so the service needs no context at
     * construction time.
     */
    private val context: Context by lazy { CoreApplication_.getInstance() }
    private val client: OkHttpClient by lazy { SkyOkHttpClient.createDefaultClientBuilder().build() }
    private val dateFormatter: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US) }
    override val staticMapUtil: (Context) -> StaticMapUtil = HereMapServiceGoogleStaticMapUtilFactory
    override val specifiedNavigationPackage: String = GoogleMapService.specifiedNavigationPackage

    /**
     * Read from string resources on every access rather than cached; both values feed the OAuth
     * signature and the Authorization header.
     */
    private val consumerKey: String get() = context.getString(R.string.here_key_id)
    private val consumerSecret: String get() = context.getString(R.string.here_key_secret)

    private const val errorTypeUnknown = "Unknown"
    private const val errorTypeBadRequest = "BadRequest"
    private const val errorTypeJSONParsingFailed = "JSONParsingFailed"

    /**
     * Returns the stored token while the current time is before its stored expiry; once the expiry
     * is reached, or the stored token is null or blank, it fetches a fresh one, which also
     * rewrites both stored values.
     */
    private fun getAuthToken(): String? {
        var authTokenExpirationTime = AppDefaultPreference.getHereAuthTokenExpirationTime()

        val isExpired = System.currentTimeMillis() >= authTokenExpirationTime
        var authToken = AppDefaultPreference.getHereAuthToken()


        if (isExpired || authToken.isNullOrBlank()) {
            logger.debug("AuthToken is expired or null, isExpired: $isExpired, expirationTime: $authTokenExpirationTime(${dateFormatter.format(authTokenExpirationTime)})")
            authToken = obtainNewToken()

        } else {
            logger.debug("AuthToken is available, expirationTime: $authTokenExpirationTime(${dateFormatter.format(authTokenExpirationTime)})")
        }

        return authToken

    }

    /**
     * Sends the error to AssertReportService with the HTTP status, error type and response body as
     * extra fields; status and body stay null when the failure happened before any response was
     * read.
     */
    private fun reportAssertion(errorCode: String, t: Throwable, errorType: String, httpStatus: Int? = null, responseBody: String? = null) {
        AssertReportService.report(context, t, errorCode, mapOf(
            "httpStatus" to httpStatus?.toString(),
            "type" to errorType,
            "responseBody" to responseBody,
        ))
    }

    /**
     * The flag records whether a specific report was already sent, because the inner throws land
     * in the outer catch-all, which would otherwise report the same failure a second time as
     * Unknown.
     */
    private fun obtainNewToken(): String {
        var errorTypeReported = false

        try {

            // OAuth timestamps are in whole seconds, so for example 12,345,678 ms becomes 12,345.
            val timeStamp = System.currentTimeMillis() / 1000
            // Joining the hardware id with the timestamp gives a nonce that differs per device and
            // per second.
            val nonce = "${DeviceUtil.getClientHwId(context)}-$timeStamp"
            val signatureMethod = SignatureMethod.HMACSHA256
            // The signature covers the POST method, the token URL, the timestamp, the nonce and
            // version "1.0", and it is URL-encoded because it is embedded in a quoted header
            // parameter.
            val signature = SignatureCalculator(consumerKey, consumerSecret).calculateSignature(
                "POST", "https://account.api.here.com/oauth2/token", timeStamp, nonce, signatureMethod, "1.0", null, null
            ).let { URLEncoder.encode(it, "UTF-8") }

            val body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "grant_type=client_credentials")
            val request = Request.Builder()
                .url("https://account.api.here.com/oauth2/token")
                .method("POST", body)
                .addHeader("Authorization", "OAuth oauth_consumer_key=\"$consumerKey\",oauth_signature_method=\"${signatureMethod.oauth1SignatureMethod}\",oauth_timestamp=\"$timeStamp\",oauth_nonce=\"$nonce\",oauth_version=\"1.0\",oauth_signature=\"$signature\"")
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .build()

            val startTime = System.currentTimeMillis()

            val response = client.newCall(request).execute()

            logger.debug("Obtain new token spent ${System.currentTimeMillis() - startTime} ms.")

            val responseCode = response.code()

            val responseBody = response.body()
            // Any status rejected by the `in`(200, 204) check, or a missing body, counts as a bad
            // request; the body is read only to be included in the report.
            if (!responseCode.`in`(200, 204) || responseBody == null) {
                val responseBodyString = responseBody?.string()
                val exception = Exception(
                    "Obtaining a new token failed by a bad request, " +
                    "response: $response, bodyString: $responseBodyString"
                )
                logger.warn(exception)

                reportAssertion("556", exception, errorTypeBadRequest, responseCode,
                    responseBodyString)
                errorTypeReported = true

                throw exception
            }

            val bodyString = responseBody.string()
            val accessToken: String
            val expiresIn: Long
            val obtainTokenTime: Long

            // A missing access_token or expires_in field raises JSONException here and is reported
            // as a parsing failure rather than a bad request.
            try {
                val json = JSONObject(bodyString)
                accessToken = json.getString("access_token")
                expiresIn = json.getLong("expires_in")
                obtainTokenTime = System.currentTimeMillis()

            } catch (exception: JSONException) {
                logger.warn("Parsing response body failed, body: $bodyString", exception)

                reportAssertion("556", exception, errorTypeJSONParsingFailed, responseCode,
                    bodyString)
                errorTypeReported = true

                throw exception
            }

            // expires_in is in seconds and is added to the local time taken after parsing, e.g.
            // 1,000,000 ms plus 86,399 s gives 87,399,000 ms.
            val expirationTime = obtainTokenTime + expiresIn * 1000
            logger.debug("New token obtained, expiresIn: $expiresIn, expirationTime: $expirationTime(${dateFormatter.format(expirationTime)})")

            // Both values are stored before returning so that later getAuthToken calls reuse this
            // token until it expires.
            AppDefaultPreference.setHereAuthToken(accessToken)
            AppDefaultPreference.setHereAuthTokenExpirationTime(expirationTime)

            return accessToken

        } catch (exception: Throwable) {
            if (!errorTypeReported) {
                logger.warn("Obtaining a new token failed", exception)
                reportAssertion("556", exception, errorTypeUnknown)
            }

            throw exception
        }
    }

    /**
     * Only lat, lng and the callback are passed on, so the context and keyword arguments do not
     * affect the search.
     */
    override fun findNearbyPlaces(context: Context, lat: Double, lng: Double, keyword: String?, callback: (List<PlaceInfo>?, Throwable?) -> Unit) {
        bgSilent(HereMapServiceFindNearbyPlacesBlock(lat, lng, callback))
    }

    /**
     * Runs the HTTP call synchronously on the calling thread and returns the parsed places ordered
     * by ascending distance.
     */
    internal fun doFindNearbyPlaces(lat: Double, lng: Double): List<HereNearbyPlaceData> {
        val authToken = getAuthToken()

        if (authToken.isNullOrBlank()) {
            logger.warn("Auth token is null or empty")
            throw IllegalStateException("Can not obtain a auth-token")
        }

        var errorTypeReported = false

        try {
            // The system language code has underscores turned into hyphens for the lang parameter,
            // e.g. "en_US" becomes "en-US".
            val localeLanguageCode = DeviceUtil.getSystemLanguageCode().replace("_", "-")

            // Searches a 300-metre circle around the given point and asks for at most 30 items.
            val request = Request.Builder()
                .url("https://browse.search.hereapi.com/v1/browse?at=$lat,$lng&lang=$localeLanguageCode&in=circle:$lat,$lng;r=300&limit=30")
                .method("GET", null)
                .addHeader("Authorization", "Bearer $authToken")
                .build()

            val startTime = System.currentTimeMillis()

            val response = client.newCall(request).execute()

            logger.debug("Find nearby places spent ${System.currentTimeMillis() - startTime} ms.")

            val responseCode = response.code()

            val responseBody = response.body()
            if (!responseCode.`in`(200, 204) || responseBody == null) {
                val responseBodyString = responseBody?.string()
                val exception = Exception(
                    "obtaining nearby places failed by a bad request, " +
                    "response: $response, bodyString: $responseBodyString"
                )
                logger.warn(exception)

                reportAssertion("557", exception, errorTypeBadRequest, responseCode,
                    responseBodyString)
                errorTypeReported = true

                throw exception
            }

            val bodyString = responseBody.string()
            try {
                logger.debug("Result: $bodyString")
                val list = ArrayList<HereNearbyPlaceData>()

                val jsonObject = JSONObject(bodyString)
                val jsonArray = jsonObject.getJSONArray("items")

                // Items that fail to parse are logged and skipped, so one malformed entry does not
                // discard the rest of the list.
                for (i in 0 until jsonArray.length()) {
                    val jsObj = jsonArray.getJSONObject(i)

                    try {
                        list.add(HereNearbyPlaceData.fromJSONObject(jsObj))
                    } catch (exception: Exception) {
                        // Pretty-printing the item can itself throw, so that failure is caught
                        // separately and only the exception is logged.
                        try {
                            logger.warn("Parsing nearby place failed: ${jsObj.toString(2)}", exception)
                        } catch (exception: Exception) {
                            logger.warn(exception)
                        }
                    }
                }

                // sortedBy returns a new list, and the also block only logs each entry before that
                // sorted list is returned.
                return list.sortedBy(HereNearbyPlaceData::distance).also {
                    it.forEach {
                        LocationServiceProvider.logger.debug("PlaceInfo, distance: ${it.distance}, info: $it")
                    }
                }

            } catch (exception: JSONException) {
                logger.warn("Parsing response body failed, body: $bodyString", exception)

                reportAssertion("557", exception, errorTypeJSONParsingFailed, responseCode,
                    bodyString)
                errorTypeReported = true

                throw exception
            }

        } catch (exception: Throwable) {
            // Failures already reported as BadRequest or JSONParsingFailed are not reported again;
            // anything else, such as a network error, is reported here as Unknown.
            if (!errorTypeReported) {
                logger.warn("obtaining nearby places failed", exception)
                reportAssertion("557", exception, errorTypeUnknown)
            }

            throw exception
        }
    }

    /**
     * Distance calculation is delegated unchanged to GoogleMapService.
     */
    override fun distanceBetween(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        return GoogleMapService.distanceBetween(lat1, lng1, lat2, lng2)
    }

    /**
     * Reverse geocoding goes to GoogleMapService and the callback is passed through unchanged.
     */
    override fun reverseGeoCode(context: Context, lat: Double, lng: Double, callback: (latitude: Double, longitude: Double, placeName: String?, throwable: Throwable?) -> Unit) {
        return GoogleMapService.reverseGeoCode(context, lat, lng, callback)
    }

    /**
     * The map picker intent comes from GoogleMapService, so picking a location does not use HERE.
     */
    override fun getMapPickerIntent(activity: Activity, lat: Double?, lng: Double?, keyword: String?): Intent {
        return GoogleMapService.getMapPickerIntent(activity, lat, lng, keyword)
    }

    /**
     * Map viewing uses GoogleMapService's viewer class.
     */
    override val mapViewerClass: Class<out Any>
        get() = GoogleMapService.mapViewerClass

    /**
     * The map fragment is built by GoogleMapService with the same coordinates and place name.
     */
    override fun getMapFragment(latitude: Double, longitude: Double, placeName: String?): Fragment {
        return GoogleMapService.getMapFragment(latitude, longitude, placeName)
    }
}
