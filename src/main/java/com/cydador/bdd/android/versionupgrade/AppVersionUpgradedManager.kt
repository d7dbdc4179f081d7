/*
 * Runs app-level migration steps when the installed version name differs from the one last saved
 * in AppDefaultPreference. checkVersion compares the two, hands both to the inherited migrate, and
 * only then saves the current version, so a migrate call that throws leaves the old version stored
 * and the check repeats next time. doMigrate maps version strings to steps that each run only for
 * a logged-in user, and doAfterMigrate reschedules jobs and daily reminders for such a user.
 */
package com.cydador.bdd.android.versionupgrade

import com.cydador.bdd.android.app.BuddyAccountManager_
import com.cydador.bdd.android.data.cache.CacheRevampUtil
import com.cydador.bdd.android.job.JobApi_
import com.cydador.bdd.android.service.JobServiceStarter
import com.cydador.bdd.android.ui.DailyReminder.DailyReminder
import com.cydador.bdd.android.util.DailyConfigManager
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.util.ActivityStackHolder
import com.ralvovo.ama.util.AppDefaultPreference
import com.ralvovo.ama.util.PackageUtils
import com.ralvovo.ama.util.bgSilent
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class AppVersionUpgradedManager : VersionUpgradeManager() {
    private val logger : Logger by lazy { LoggerFactory.getLogger(AppVersionUpgradedManager::class.java) }
    private val app : CoreApplication by lazy { CoreApplication_.getInstance() }
    private val bam : BuddyAccountManager_ by lazy { BuddyAccountManager_.getInstance_(app) }
    // TODO add new version here while upgrade to next version
    override fun getMigrationVersions() : Array<String> {
        // Each entry needs a matching branch in doMigrate; since the when has no else, a listed
        // version without a branch does nothing there.
        return arrayOf("4.1.5", "4.7.0", "5.1.0")
    }

    fun checkVersion() {
        val lastAppVersion = AppDefaultPreference.getLastAppVersion()
        val curAppVersion = PackageUtils.getVersionName(app)

        logger.debug("Current version: $curAppVersion, lastAppVersion: $lastAppVersion")
        // Comparison ignores case, so only a real change of version name, such as "4.7.0" to
        // "5.1.0", triggers migration; equal names skip everything, including the save.
        if (curAppVersion.equals(lastAppVersion, true).not()) {
            logger.info("AppVersion changed, from $lastAppVersion to $curAppVersion")
            migrate(lastAppVersion, curAppVersion)
            // Saved after migrate returns, not before, so an exception in a step leaves the last
            // version unchanged.
            AppDefaultPreference.saveCurrentAppVersion()
        }
    }

    override fun doBeforeMigrate() {

    }

    override fun doAfterMigrate() {
        if (bam.isUserLogin()) {
            JobServiceStarter.scheduleNow("ACTION_CCN_SCHEDULE_ALL")
            DailyReminder(app).initDailyReminderWithSavedConfig()
        }
    }

    override fun doMigrate(migrateVersion : String) {
        logger.info("Do migrate: $migrateVersion")
        when(migrateVersion) {
            "4.1.5" -> {
                if(bam.isUserLogin()) {
                    // With no available activity this step is skipped, because
                    // DailyConfigManager.check needs one.
                    ActivityStackHolder.getTopAvailableActivity()?.let {
                        DailyConfigManager.check(it, true)
                    }
                }
            }
            "4.7.0" -> {
                if (bam.isUserLogin()) {
                    JobApi_.getInstance_(app).fetchMyAllDomains()
                }
            }
            "5.1.0" -> {
                if(bam.isUserLogin()) {
                    bgSilent {
                        CacheRevampUtil.fullCacheSync(null, "Migrate to 5.1.0", false)
                    }
                }
            }
        }
    }
}
