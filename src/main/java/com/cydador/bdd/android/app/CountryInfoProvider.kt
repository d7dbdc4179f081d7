package com.cydador.bdd.android.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.telephony.TelephonyManager
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.util.AppDefaultPreference
import com.ralvovo.ama.util.isNotNullOrBlank
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * What the device and the server say about the user's country: the country the server found, the
 * SIM and network operators, roaming, VPN and time zone. Shown on the developer page.
 */
object CountryInfoProvider {
    private val logger: Logger by lazy { LoggerFactory.getLogger(CountryInfoProvider::class.java) }

    private val context: Context
        get() = CoreApplication.getInstance()

    private val telephonyManager: TelephonyManager?
        get() = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    /**
     * The country last returned by the server, or the hacked one when set.
     */
    fun getCountryFromServerAPI(): String = CountryRetrieverImpl.getCountry(cacheOnly = true)

    fun isHacked(): Boolean = AppDefaultPreference.getHackCountryCode().isNotNullOrBlank()

    /**
     * When the server's answer was stored, or "" when it never was.
     */
    fun getLastCheckTime(): String {
        val millis = AppDefaultPreference.getCountryWithUpdateTime()?.split("-")?.getOrNull(0)?.toLongOrNull()
                ?: return ""
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(millis))
    }

    /** MCC and MNC of the SIM card, e.g. "46692". */
    fun getSimOperatorCode(): String = telephonyManager?.simOperator ?: ""

    fun getSimCountryIso(): String = telephonyManager?.simCountryIso ?: ""

    fun getSimOperatorName(): String = telephonyManager?.simOperatorName ?: ""

    /** MCC and MNC of the network the device is registered on. */
    fun getNetworkOperatorCode(): String = telephonyManager?.networkOperator ?: ""

    fun getNetworkCountryIso(): String = telephonyManager?.networkCountryIso ?: ""

    fun getNetworkOperatorName(): String = telephonyManager?.networkOperatorName ?: ""

    fun isInCDMA(): Boolean = telephonyManager?.phoneType == TelephonyManager.PHONE_TYPE_CDMA

    fun isRoaming(): Boolean = telephonyManager?.isNetworkRoaming ?: false

    fun isVPNConnected(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
        return connectivityManager.allNetworks.any {
            connectivityManager.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        }
    }

    fun isTimeZoneAutomatic(): Boolean =
            Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME_ZONE, 0) == 1

    fun getTimeZoneId(): String = TimeZone.getDefault().id

    fun getTimeZoneDisplayName(daylight: Boolean): String =
            TimeZone.getDefault().getDisplayName(daylight, TimeZone.LONG, Locale.getDefault())

    /**
     * Logs every time zone the device knows, with its offset.
     */
    fun printAllTimeZone() {
        for (id in TimeZone.getAvailableIDs()) {
            val timeZone = TimeZone.getTimeZone(id)
            logger.debug("TimeZone: $id, ${timeZone.getDisplayName(Locale.US)}, offset: ${timeZone.rawOffset}")
        }
    }
}
