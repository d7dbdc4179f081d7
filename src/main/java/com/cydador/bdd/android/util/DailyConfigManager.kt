/*
 * Decides when the server-side daily configuration is stale, fetches it asynchronously, and writes
 * each returned field into the preference stores, settings and domain table. A call to check runs
 * on the UI thread. When forced or expired, it starts the fetch and a background reminder refresh;
 * otherwise it only runs the upgrade-reminder check. Expiry reads the same preferences that
 * cacheConfig writes, so a successful fetch both refreshes the values and stamps the last-checked
 * time that postpones the next fetch.
 */
package com.cydador.bdd.android.util

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.belvalia.bdd.api.android.data.AppVersionStatusData
import com.belvalia.bdd.api.android.data.DeviceStatusEnum
import com.belvalia.bdd.api.android.resource.BDD898MRsc
import com.belvalia.ccn.android.ui.CCNUtils
import com.cydador.acc.android.service.SkyMessagingManagerProxy
import com.cydador.bdd.android.app.CacheAction
import com.cydador.bdd.android.app.CacheUpdatedActionHelper
import com.cydador.bdd.android.provider.DomainDao
import com.cydador.bdd.android.service.StickerService_
import com.cydador.bdd.android.versionupgrade.SuggestUpgradeReminder
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.http.LifecycleAwareApiCallback
import com.ralvovo.ama.util.AppDefaultPreference
import com.ralvovo.ama.util.CurrentStatePreference
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.UserDefaultPreference
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.isNull
import com.ralvovo.ama.util.threadUISafe
import com.ralvovo.ama.util.toJson
import org.slf4j.LoggerFactory

object DailyConfigManager {
    private val logger = LoggerFactory.getLogger(javaClass)
    private val app: CoreApplication by lazy { CoreApplication_.getInstance() }
    private val settings: SkyMobileSetting by lazy { SkyMobileSetting_.getInstance_(app) }
    private val domainDao by lazy { DomainDao }
    /**
     * Milliseconds in one hour, used to turn the stored check interval in hours into a time span.
     */
    private const val hour = 3600 * 1000L

    fun check(activity: Activity, force: Boolean = false) {
        check(activity, force, null)
    }

    /**
     * The callback runs only after a successful fetch. It is not invoked when the config is still
     * fresh or the request fails.
     */
    fun check(activity: Activity, force: Boolean = false, onSuccess: (() -> Unit)?) {
        activity.threadUISafe {
            if (force || isExpired()) {
                retrieveNewConfig(activity, onSuccess)
                bgSilent { CCNUtils.updateCCNReminderInfo() }
            } else {
                SuggestUpgradeReminder.check(activity)
            }
        }
    }

    private fun isExpired(): Boolean {
        // A missing or unrecognised stored version status counts as expired, so a first run
        // fetches.
        DeviceStatusEnum.getEnum(UserDefaultPreference.getAppVersionStatus()) ?: return true

        // A blank latest version also forces a fetch, whatever the last-checked time.
        if (UserDefaultPreference.getLatestAppVersion().isNullOrBlank()) {
            return true
        }

        // For example, a last check at 1,000,000 ms with a 24-hour interval expires once the clock
        // passes 1,000,000 + 86,400,000 = 87,400,000 ms.
        return (UserDefaultPreference.getDailyConfigLastCheckedTime()
                + (UserDefaultPreference.getDailyConfigCheckIntervalHour() * hour) < System.currentTimeMillis())
    }

    private fun retrieveNewConfig(activity: Activity, onSuccess: (() -> Unit)?) {
        val rsc = RestRscHolder.getObjectMap(BDD898MRsc::class.java)
        // The cast requires the activity to be a FragmentActivity, otherwise it throws
        // ClassCastException. The callback is tied to that activity's lifecycle.
        rsc.checkVersionStatusAsync(null, object : LifecycleAwareApiCallback<AppVersionStatusData>(activity as FragmentActivity) {
            override fun onSuccess(result: RestResult<AppVersionStatusData>) {
                if (activity.isNull()) return
                SuggestUpgradeReminder.check(activity)
                // A null entity leaves every cached value and the last-checked time unchanged, so
                // the next check fetches again.
                result.entity?.let { cacheConfig(activity, it) }
                onSuccess?.invoke()
            }

            override fun onFailed(result: RestResult<AppVersionStatusData>?) {
                super.onFailed(result)
                // Failure only logs, and nothing is cached, so the config stays expired and is
                // fetched again on the next check.
                logger.error("Get new config failed", result?.restException)
            }
        })
    }

    private fun cacheConfig(activity: Activity, data: AppVersionStatusData) {
        // Here and below, an absent field leaves its stored value untouched; only present fields
        // overwrite.
        data.domainPlans?.forEach { UserDefaultPreference.setUserApp(it.did, it.userApps.toJson()) }
        // The dashboard rebuilds its app rows from the stored lists on this broadcast.
        data.domainPlans?.let { CacheUpdatedActionHelper.broadcast(app, CacheAction.UPDATE_USER_APPS, null) }
        data.checkStatusIntvl?.let { UserDefaultPreference.setDailyConfigCheckIntervalHour(it.toInt()) }
        data.latestAppVersion?.let { UserDefaultPreference.setLatestAppVersion(it) }
        data.status?.let { UserDefaultPreference.setAppVersionStatus(it.value()) }
        data.remindInviteIntvl?.let { UserDefaultPreference.setRemindInviteInterval(it.toInt()) }
        data.remindUpgradeIntvl?.let { UserDefaultPreference.setRemindUpgradeInterval(it.toInt()) }
        data.imSystemData?.let {
            val oldImSystemData = settings.imSystemData
            // Comparing serialized JSON avoids restarting the messaging service when the data is
            // unchanged.
            if (it.toJson() != oldImSystemData) {
                logger.info("IM system data changed, update and restart IM service")
                settings.imSystemData = it.toJson()
                SkyMessagingManagerProxy.restartIM()
            }
        }
        data.iceSystemData?.let { settings.setICESystemData(it) }
        data.appUrl?.let { CurrentStatePreference.setServerAddr(it) }
        data.packVersions?.let { StickerService_.getInstance_(app).checkPackVersions(activity, it) }
        data.paymentRemindIntvl?.let { AppDefaultPreference.setPaymentRemindIntvl(it.toInt()) }
        data.warnAllBeforeLockedDays?.let { AppDefaultPreference.setWarnAllBeforeLockedDays(it.toInt()) }
        data.sizeCfg?.let { settings.setSizeConfig(it) }
        // The same domain plans stored per domain above are also written in one batch to the
        // domain table.
        data.domainPlans?.let { domainDao.batchUpdateDomainPlan(it) }
        data.extTrialPeriod?.let { CurrentStatePreference.setPrefExtTrialConfig(it.toInt()) }
        data.maxFreeMemberCount?.let { AppDefaultPreference.setMaxFreeMemberCount(it.toInt().toString()) }
        data.adminHost?.let { AppDefaultPreference.setAdminUrl(it) }
        data.portalUrl?.let { AppDefaultPreference.setPortalUrl(it) }
        data.enable81?.let { AppDefaultPreference.setEnable81(it) }
        data.shopUrls?.let { AppDefaultPreference.setShopUrls(it) }
        data.shopUrlKeys?.let { AppDefaultPreference.setShopUrlKeys(it) }
        data.enableShop?.let { AppDefaultPreference.setShopEnabled(it) }
        data.userRegion?.let { UserDefaultPreference.setUserRegion(it.name) }
        // Stamped after all writes, so the expiry interval restarts from this moment using the
        // interval just stored.
        UserDefaultPreference.updateDailyConfigLastCheckedTime(System.currentTimeMillis())
        // The reminder check runs again with the freshly stored version status, so on success it
        // runs both before and after caching.
        SuggestUpgradeReminder.check(activity)
    }
}
