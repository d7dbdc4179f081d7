/*
 * Runs one-time upgrade work when the installed version name differs from the one saved in
 * preferences. checkVersion detects the change. compareVersion turns both names into comparable
 * numbers and runs each listed migration that comes after the old version, up to and including the
 * new one, then runs the post-migration steps. Only after that is the current version saved, so
 * this work happens once per version change.
 */
package com.cydador.bdd.android.util

import com.cydador.bdd.android.app.BuddyAccountManager_
import com.cydador.bdd.android.service.JobServiceStarter
import com.cydador.bdd.android.ui.DailyReminder.DailyReminder
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.util.AppDefaultPreference
import com.ralvovo.ama.util.PackageUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class AppVersionUpgradedManager {

    companion object {

        private val logger: Logger by lazy { LoggerFactory.getLogger(AppVersionUpgradedManager::class.java) }

        private val app: CoreApplication by lazy { CoreApplication_.getInstance() }
        private val bam: BuddyAccountManager_ by lazy { BuddyAccountManager_.getInstance_(app) }

        /**
         * Versions that have a migration step in doMigrate; a version listed here with no matching
         * branch there is only logged.
         */
        private val migrationVersions = arrayOf(
                "4.1.5"
        )

        fun checkVersion() {
            val lastAppVersion = AppDefaultPreference.getLastAppVersion()
            val currentAppVersion = PackageUtils.getVersionName(app)

            // The comparison ignores case. A downgrade also counts as a change: no migration
            // matches it, but it still reaches the post-migration steps.
            if (!currentAppVersion.equals(lastAppVersion, true)) {
                logger.info("AppVersion changed, from $lastAppVersion to $currentAppVersion")

                compareVersion(lastAppVersion, currentAppVersion)

                // The version is saved after the migrations, so a migration that returned early is
                // not tried again on the next launch.
                AppDefaultPreference.saveCurrentAppVersion()
            }
        }

        private fun compareVersion(from: String, to: String) {
            val fromVersion = toVersionValue(from)
            val toVersion = toVersionValue(to)

            doBeforeMigrate()

            // A from value of 0, such as when the saved name has no numeric parts, skips every
            // migration, but doAfterMigrate still runs.
            if (fromVersion > 0) {
                // Example: going from 4.1.4 (4001004000) to 4.2 (4002000000) runs 4.1.5
                // (4001005000); starting from 4.1.5 itself excludes it because of the +1.
                migrationVersions.map { Pair(it, toVersionValue(it)) }
                        // only versions after fromVersion, up to and including toVersion
                        .filter { (fromVersion + 1) <= it.second && toVersion >= it.second }
                        .sortedBy { it.second }
                        .forEach {
                            doMigrate(it.first)
                        }
            }

            doAfterMigrate()
        }

        private fun doBeforeMigrate() {}

        /**
         * Runs only for a logged-in user: it reschedules all jobs and restores the daily reminder
         * from its saved config.
         */
        private fun doAfterMigrate() {
            if (bam.isUserLogin) {
                JobServiceStarter.scheduleNow("ACTION_CCN_SCHEDULE_ALL")
                DailyReminder(app).initDailyReminderWithSavedConfig()
            }
        }

        private fun doMigrate(migrateVersion: String) {
            logger.info("Do migrate: $migrateVersion")

            when (migrateVersion) {
                "4.1.5" -> {
                    // This migration needs a visible activity and is skipped without one.
                    val activity = app.topAvailableActivity ?: return
                    DailyConfigManager.check(activity, true);
                }
                else -> {
                }
            }
        }

        /**
         * Missing and non-numeric parts become 0, so "4.1.5-beta" counts as 4.1.0; parts after the
         * fourth are ignored.
         */
        private fun toVersionValue(version: String): Long {
            val v = version.split(".").map { it.toIntOrNull() ?: 0 }

            return toVersionValue(
                    v.getOrElse(0) { 0 },
                    v.getOrElse(1) { 0 },
                    v.getOrElse(2) { 0 },
                    v.getOrElse(3) { 0 }
            )
        }

        /**
         * Each part sits three decimal digits below the one before, so the order of values matches
         * the order of versions while v2 to v4 stay under 1000.
         */
        private fun toVersionValue(v1: Int, v2: Int = 0, v3: Int = 0, v4: Int = 0): Long {
            return (v1 * 1000000000L) + (v2 * 1000000L) + (v3 * 1000L) + v4
        }
    }
}
