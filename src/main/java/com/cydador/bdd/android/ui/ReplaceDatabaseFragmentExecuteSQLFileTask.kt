/*
 * Runs a SQL file chosen by Uri against the app database and returns a message with the elapsed
 * time. The file is read line by line through ReplaceDatabaseFragmentSQLFileLineHandler, which
 * shares the pending command, the statement batch, the running count and the running time with
 * this method through AtomicReference holders and a list. After the last line, any pending command
 * and the leftover batch run on the same read-write connection, which the finally block releases.
 */
package com.cydador.bdd.android.ui

import android.content.Context
import android.net.Uri
import com.ralvovo.ama.util.FileUtil
import java.io.File
import java.util.concurrent.atomic.AtomicReference

internal class ReplaceDatabaseFragmentExecuteSQLFileTask(
    private val context: Context,
    private val fromUri: Uri,
    private val fragment: ReplaceDatabaseFragment
): () -> String {
    override fun invoke(): String {
        // A Uri with no file path ends the task with a message instead of an exception.
        val path = FileUtil.getPathFromUri(context, fromUri) ?: return "File uri is not available: $fromUri"
        val start = System.currentTimeMillis()

        File(path).bufferedReader().use { reader ->
            val count = AtomicReference<Int?>(0)
            val time = AtomicReference<Long?>(0L)
            val statements = mutableListOf<String>()

            val connectionSource = fragment.cmDao.rawDao.connectionSource
            val connection = connectionSource.readWriteConnection
            try {
                // Statement still being collected when the file ends
                val command = AtomicReference<String?>(null)
                reader.forEachLine(
                    ReplaceDatabaseFragmentSQLFileLineHandler(
                        command,
                        statements,
                        time,
                        fragment,
                        connection,
                        count
                    )
                )
                // Added to the batch so the file's last statement runs even without whatever ends
                // a statement in the handler.
                command.get()?.let {
                    statements.add(it)
                }
                if (statements.size > 0) {
                    // The final batch's time and size join the totals the handler built up; both
                    // holders start at 0, so the !! never meets null here.
                    time.set(time.get()!! + fragment.executeSQLCommands(connection, statements))
                    count.set(count.get()!! + statements.size)
                    statements.clear()
                }
            }
            finally {
                connectionSource.releaseConnection(connection)
            }

            (("Execute SQL ${count.get()} commands in ${time.get()}ms")).also {
                // The count summary is logged and shown as a toast; the returned message gives
                // only the total time, measured from before the file was opened.
                fragment.logger.debug(it)
                fragment.messageUtil.showAToastNoTrack(fragment.requireContext(), it)
            }
        }

        val finish = System.currentTimeMillis()

        return ("Execute SQL commands completed in ${finish - start}ms")
    }
}
