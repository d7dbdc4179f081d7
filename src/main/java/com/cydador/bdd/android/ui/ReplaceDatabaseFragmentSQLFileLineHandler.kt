package com.cydador.bdd.android.ui

import com.j256.ormlite.support.DatabaseConnection
import java.util.concurrent.atomic.AtomicReference

// Joins lines into whole statements: a line not starting with "INSERT INTO " continues the previous
// statement. Every 10000 collected statements are executed as one batch.
internal class ReplaceDatabaseFragmentSQLFileLineHandler(
    private val previous: AtomicReference<String?>,
    private val sqlList: MutableList<String>,
    private val totalSpent: AtomicReference<Long?>,
    private val fragment: ReplaceDatabaseFragment,
    private val connection: DatabaseConnection,
    private val totalLines: AtomicReference<Int?>
) : (String) -> Unit {

    override fun invoke(line: String) {
        // The first line only starts a statement. Nothing is queued until a later "INSERT INTO "
        // line closes it.
        if (previous.get() == null) {
            previous.set(line)
            return
        }
        if (!line.startsWith("INSERT INTO ")) {
            // The pieces are joined with a line break, so the line breaks inside a statement
            // are kept.
            previous.set(previous.get() + "\n" + line)
            return
        }
        // The statement still in previous when input ends is not queued here, and neither is a
        // batch smaller than 10000.
        sqlList += previous.get()!!
        previous.set(line)
        if (sqlList.size < 10000) return
        // The null starting totals count as 0. For example, two full batches add 20000 to
        // totalLines.
        totalSpent.set((totalSpent.get() ?: 0L) + fragment.executeSQLCommands(connection, sqlList))
        totalLines.set((totalLines.get() ?: 0) + sqlList.size)
        sqlList.clear()
    }
}
