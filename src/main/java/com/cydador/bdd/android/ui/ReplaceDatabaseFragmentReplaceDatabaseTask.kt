/*
 * Overwrites the app's current database file with a file chosen by Uri and returns a message
 * saying how it went. A Uri with no path or a path with no file ends early with a message; any
 * exception is logged and its localized message is returned.
 */
package com.cydador.bdd.android.ui

import android.content.Context
import android.net.Uri
import com.belvalia.bdd.provider.ConnectionSourceWrapper
import com.j256.ormlite.dao.DaoManager
import com.ralvovo.ama.util.FileUtil
import com.ralvovo.ama.util.warn
import com.solrotor.android.sqlite.SQLiteMaintenanceUtil
import java.io.File

internal class ReplaceDatabaseFragmentReplaceDatabaseTask(
    private val context: Context,
    private val fromUri: Uri,
    private val fragment: ReplaceDatabaseFragment
): () -> String {
    override fun invoke(): String {
        return try {
            val path = FileUtil.getPathFromUri(context, fromUri) ?: return "File uri is not available: $fromUri"
            val file = File(path)
            if (!file.exists()) {
                return "File " + file.absolutePath + " not exist"
            }
            // The fragment's database helper and current database name decide which file is
            // replaced.
            SQLiteMaintenanceUtil.overwriteCurrentDatabaseFile(
                context,
                fragment.databaseHelper,
                file,
                fragment.currentDatabaseName
            )
            (fragment.databaseHelper.connectionSource as ConnectionSourceWrapper).reset()
            // ORMLite's DaoManager caches DAOs; clearing the cache after the connection source
            // reset keeps DAOs made for the old file from being handed out again.
            DaoManager.clearCache()
            "Import database successfully from $path"
        } catch (e: Exception) {
            fragment.logger.warn(e)
            e.localizedMessage
        }
    }
}
