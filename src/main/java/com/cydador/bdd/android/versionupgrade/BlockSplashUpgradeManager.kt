/*
 * Runs a second, separately tracked set of migration steps, keyed by a version stored in
 * UserDefaultPreference instead of the app-level one. checkVersion keeps the same compare,
 * migrate, then save order as AppVersionUpgradedManager, so the two trackers advance independently
 * and either can rerun on its own. Unlike that manager, none of these steps check login state, and
 * doAfterMigrate calls reviseUser without any condition.
 */
package com.cydador.bdd.android.versionupgrade

import com.cydador.acc.android.ui.dashboard.DashBoardItemPreferenceUtil
import com.cydador.bdd.android.data.cache.CacheRevampUtil
import com.cydador.bdd.android.provider.RoomDao
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.util.AnalyticsUtil
import com.ralvovo.ama.util.AnalyticsUtil_
import com.ralvovo.ama.util.PackageUtils
import com.ralvovo.ama.util.UserDefaultPreference
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BlockSplashUpgradeManager : VersionUpgradeManager() {
    private val logger : Logger by lazy { LoggerFactory.getLogger(BlockSplashUpgradeManager::class.java) }
    private val app : CoreApplication by lazy { CoreApplication_.getInstance() }
    private val analyticsUtil : AnalyticsUtil by lazy { AnalyticsUtil_.getInstance_(app) }

    //TODO add new version here while upgrade to next version
    override fun getMigrationVersions() : Array<String> {
        return arrayOf("4.8.4", "4.8.10", "5.7.0", "5.8.3", "5.9.0", "6.3.0")
    }

    fun checkVersion() {
        val lastAppVersion = UserDefaultPreference.getLastBlockSplashUpgradeVersion()
        val curAppVersion = PackageUtils.getVersionName(app)

        logger.debug("Current version: $curAppVersion, lastAppVersion: $lastAppVersion")
        if (curAppVersion.equals(lastAppVersion, true).not()) {
            logger.info("AppVersion changed, from $lastAppVersion to $curAppVersion")
            migrate(lastAppVersion, curAppVersion)
            // Written only after migrate returns, so a throwing step leaves the stored version as
            // it was.
            UserDefaultPreference.saveCurrentBlockSplashUpgradeVersion()
        }
    }

    override fun doBeforeMigrate() {

    }

    override fun doAfterMigrate() {
        analyticsUtil.reviseUser()
    }

    override fun doMigrate(migrateVersion : String) {
        logger.info("Do migrate: $migrateVersion")
        // Branches match by exact string, so their order here need not follow the list order.
        when(migrateVersion) {
            "4.8.10" -> {
                CacheRevampUtil.syncRecomputeAllMemberAndBuddyNames()
            }
            "4.8.4" -> {

            }
            "5.7.0" -> {
                // Storing 0 puts the last-checked time at the epoch, so any elapsed-time check
                // against it sees the daily config as long overdue.
                UserDefaultPreference.updateDailyConfigLastCheckedTime(0L)
            }
            "5.8.3" -> {
                CacheRevampUtil.forceRetrieveAppList()
            }
            "5.9.0" -> {
                DashBoardItemPreferenceUtil.clearDashboardCache()
            }
            "6.3.0" -> {
                RoomDao.migrateUnreadCountFromChatMessageTable()
            }
        }
    }
}
