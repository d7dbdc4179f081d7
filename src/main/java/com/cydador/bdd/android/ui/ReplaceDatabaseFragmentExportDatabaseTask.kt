/*
 * Copies the fragment's current database file into the public Downloads folder, naming it after
 * the package and the database, and returns a message with the destination path. Any exception is
 * logged and its localized message is returned instead.
 */
package com.cydador.bdd.android.ui

import android.content.Context
import android.os.Environment
import com.ralvovo.ama.util.warn
import java.io.File
import org.apache.commons.io.FileUtils

internal class ReplaceDatabaseFragmentExportDatabaseTask(
    private val context: Context,
    private val fragment: ReplaceDatabaseFragment
): () -> String {
    override fun invoke(): String {
        return try {
            val destFile = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                context.packageName + "_" + fragment.currentDatabaseName
            )
            FileUtils.copyFile(fragment.currentDatabaseFile, destFile)
            "Export database successfully to " + destFile.absolutePath
        } catch (e: Exception) {
            fragment.logger.warn(e)
            e.localizedMessage
        }
    }
}
