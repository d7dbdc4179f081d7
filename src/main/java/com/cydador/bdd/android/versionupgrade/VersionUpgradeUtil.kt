/*
 * Decides whether the installed app is older than a stored latest version, and runs the upgrade.
 * The upgrade path either opens the app's Play Store page or downloads a standalone APK and hands
 * it to the system package installer. `update` asks `shouldUpdateToChinaVersion` which path to
 * take, and any failure to open the store falls back to the APK download. Context, package name
 * and `CountryUtils` are lazily resolved singletons shared by every method here.
 */
package com.cydador.bdd.android.versionupgrade

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.DeviceStatusEnum
import com.cydador.bdd.android.util.GooglePlayServiceUtil
import com.cydador.bdd.android.util.Utils
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.util.ActivityStackHolder
import com.ralvovo.ama.util.AppType
import com.ralvovo.ama.util.CountryUtils
import com.ralvovo.ama.util.CountryUtils_
import com.ralvovo.ama.util.DownloadUtil
import com.ralvovo.ama.util.MessageUtil
import com.ralvovo.ama.util.PackageUtils
import com.ralvovo.ama.util.UserDefaultPreference
import com.ralvovo.ama.util.startLongTermTask
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object VersionUpgradeUtil {
    private val logger: Logger by lazy {
        LoggerFactory.getLogger(VersionUpgradeUtil::class.java)
    }

    /**
     * True only when both conditions hold: the running version value is below the stored latest
     * value, and the stored status does not map to `DeviceStatusEnum.Active`.
     */
    @JvmStatic
    fun isSuggestToUpgrade(): Boolean {
        val appVersion = PackageUtils.getVersionName(context)
        return toVersionValue(appVersion) <
                toVersionValue(UserDefaultPreference.getLatestAppVersion())
                &&
                DeviceStatusEnum.getEnum(UserDefaultPreference.getAppVersionStatus()) !=
                DeviceStatusEnum.Active
    }

    /**
     * Non-numeric parts become 0 and missing parts default to 0. For example, "2.13.5" gives [2,
     * 13, 5], then 2013005000.
     */
    fun toVersionValue(version: String): Long {
        val versions =
            version.split(".").map { item -> item.toIntOrNull() ?: 0 }
        return toVersionValue(
            versions.getOrElse(0) { 0 },
            versions.getOrElse(1) { 0 },
            versions.getOrElse(2) { 0 },
            versions.getOrElse(3) { 0 }
        )
    }

    /**
     * Each component gets its own thousand-fold slot, so ordering holds only while the lower
     * components stay below 1000.
     */
    private fun toVersionValue(v1: Int, v2: Int = 0, v3: Int = 0, v4: Int = 0): Long
        = v1.toLong() * 1000000000L + v2.toLong() * 1000000L + v3.toLong() * 1000L + v4.toLong()

    fun updateAsync() {
        // Fire-and-forget: the scope is not kept, so nothing can cancel the launched update.
        CoroutineScope(Dispatchers.Main).launch {
            update()
        }
    }

    /**
     * Does nothing when no activity is on top, because both paths need one to start the store or
     * the download.
     */
    suspend fun update() {
        logger.debug("doUpdate()")
        if (shouldUpdateToChinaVersion()) {
            downloadChinaVersionApp()
        }
        else {
            val activity = ActivityStackHolder.getTopAvailableActivity() ?: return
            try {
                GooglePlayServiceUtil.launchPlayStorePage(activity, packageName)
            }
            catch (e: Exception) {
                // Any failure to open the store page still lets the user upgrade through the
                // direct APK download.
                logger.warn("Launch PlayStore app failed", e)
                downloadChinaVersionApp()
            }
        }
    }

    /**
     * Resolved on first access, after which every member here shares the same application
     * instance.
     */
    private val context: Context by lazy {
        CoreApplication.getInstance()
    }

    private val packageName by lazy {
        context.packageName
    }

    private val countryUtils: CountryUtils by lazy {
        CountryUtils_.getInstance_(context)
    }

    /**
     * The checks run in order, and the first match returns true: store type, then Play services,
     * then Play Store. The location lookup runs last, and only when all three pass.
     */
    private suspend fun shouldUpdateToChinaVersion(): Boolean {
        //Use China version for China appStore type
        if (Utils.isChinaAppStoreType(context)) {
            logger.debug("The app is a China version app")
            return true
        }

        //Upgrade to China version if play service is not available!
        if (!GooglePlayServiceUtil.isGooglePlayServiceAvailable(context)) {
            logger.debug("The PlayService is not found")
            return true
        }

        //Check if Google Play Store is installed
        if (!GooglePlayServiceUtil.isGooglePlayStoreAvailable(context, packageName)) {
            logger.debug("The PlayStore is not available")
            return true
        }

        val activity = ActivityStackHolder.getTopAvailableActivity() as? FragmentActivity
        // Without a FragmentActivity to host the long-term task, look up the location on the IO dispatcher
        val isChina =
            if (activity != null) {
                // Bridges the callback-based long-term task into this suspend function; the
                // coroutine resumes with the task's Boolean result.
                suspendCoroutine { c ->
                    activity.startLongTermTask({ countryUtils.isLocateAtChina() }) { c.resume(it) }
                }
            } else {
                withContext(Dispatchers.IO) {
                    countryUtils.isLocateAtChina()
                }
            }
        if (isChina) {
            logger.debug("The user is in China")
            return true
        }

        return false
    }

    private fun downloadChinaVersionApp() {
        logger.debug("downloadChinaVersionApp()")
        val activity = ActivityStackHolder.getTopAvailableActivity() ?: return

        // The file name and URL are both chosen by the same work-type check, so they always refer
        // to the same app variant.
        val filename = if (AppType.isWorkType(context))
            "WorkDo.apk"
        else
            "BelvaLia.apk"
        val url =
            if (AppType.isWorkType(context))
                "https://download.work-app.example/apk/work-app.apk"
            else
                "https://download.social-app.example/apk/social-app.apk"
        val uri = Uri.parse(url)
        // A null result means no downloaded file, so nothing is installed. Otherwise the file URI
        // is opened with the APK MIME type so the system installer handles it.
        DownloadUtil.download(activity, filename, uri, DownloadUtil.FileType.Others, callback = {
            if (it == null)
                return@download
            logger.debug("Apk downloaded: $it")
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(it, "application/vnd.android.package-archive")
                // `NEW_TASK` and a read grant let the installer open the content URI.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            try {
                activity.startActivity(intent)
            } catch (e: Exception) {
                logger.debug("Start app installer failed", e)
            }
        })
        // Shown right after the download starts, without waiting for it to finish.
        MessageUtil.showToastNoTrack(activity, R.string.bdd_system_common_msg_downloading)
    }
}
