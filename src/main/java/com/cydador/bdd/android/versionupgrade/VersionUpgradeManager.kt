package com.cydador.bdd.android.versionupgrade

abstract class VersionUpgradeManager {
    abstract fun doBeforeMigrate()
    abstract fun doMigrate(migrateVersion: String)
    abstract fun doAfterMigrate()
    abstract fun getMigrationVersions(): Array<String>

    fun migrate(from: String, to: String) {
        val oldVersionValue = from.toVersionValue()
        val newVersionValue = to.toVersionValue()
        doBeforeMigrate()
        // Migrations run only when the old version gives a positive value, but doBeforeMigrate and
        // doAfterMigrate always run.
        if (oldVersionValue > 0) {
            // run every migration newer than the old version up to and including the new one, oldest first
            getMigrationVersions().map { Pair(it, it.toVersionValue()) }
                    .filter { oldVersionValue + 1 <= it.second && it.second <= newVersionValue }
                    .sortedBy { it.second }
                    .forEach {
                        // Each version's doMigrate runs at most once per call, in ascending
                        // version order.
                        doMigrate(it.first)
                    }
        }
        doAfterMigrate()
    }
}
