/*
 * Hosts a database maintenance screen whose buttons export the current database, replace it from a
 * picked file, run a picked SQL file, run ANALYZE, drop two indices, or delete every chat message.
 * Both file-picking buttons use the same request code, so the requestingWhat field records which
 * action the returned file belongs to. Export, replace and SQL-file work is handed to task objects
 * through startLongTermTask, and each task's string result comes back to a callback here. The
 * ORMLite helper is created lazily and released in onDestroy only if it was created.
 */
package com.cydador.bdd.android.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belvalia.bdd.R
import com.cydador.acc.android.app.AccDatabaseHelper
import com.cydador.bdd.android.provider.ChatMessageDao
import com.cydador.fms.android.ui.FileUtil
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.j256.ormlite.support.DatabaseConnection
import com.ralvovo.ama.util.MessageUtil
import com.ralvovo.ama.util.MessageUtil_
import com.ralvovo.ama.util.RequestCodeStore
import com.ralvovo.ama.util.startLongTermTask
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.File

open class ReplaceDatabaseFragment : Fragment() {

    internal val logger: Logger = LoggerFactory.getLogger(ReplaceDatabaseFragment::class.java)

    /**
     * Set inside the lazy helper initializer, so onDestroy calls releaseHelper only when getHelper
     * actually ran, keeping OpenHelperManager's acquire and release calls paired.
     */
    private var helperAcquired = false

    internal val databaseHelper: AccDatabaseHelper by lazy {
        helperAcquired = true
        OpenHelperManager.getHelper(activity, AccDatabaseHelper::class.java)
    }

    internal val currentDatabaseName: String by lazy { AccDatabaseHelper.acquireDbName(activity) }

    /**
     * Resolved from the lazily read database name on first use; requireActivity throws if the
     * fragment is not attached at that moment.
     */
    internal val currentDatabaseFile: File by lazy { requireActivity().getDatabasePath(currentDatabaseName) }

    internal val cmDao: ChatMessageDao by lazy { ChatMessageDao }

    internal val messageUtil: MessageUtil by lazy { MessageUtil_.getInstance_(activity) }

    private lateinit var rootView: View

    /**
     * Each of these getters calls findViewById on every access and depends on rootView, which is
     * set in onViewCreated; reading one earlier throws because rootView is still uninitialized.
     */
    private val bt_exportCurrentDatabase get() = rootView.findViewById(R.id.bt_exportCurrentDatabase) as View

    private val bt_replaceCurrentDatabase get() = rootView.findViewById(R.id.bt_replaceCurrentDatabase) as View

    private val bt_analyze get() = rootView.findViewById(R.id.bt_analyze) as View

    private val bt_dropIndices get() = rootView.findViewById(R.id.bt_dropIndices) as View

    private val bt_clearChatMessages get() = rootView.findViewById(R.id.bt_clearChatMessages) as View

    private val bt_executeSQL get() = rootView.findViewById(R.id.bt_executeSQL) as View

    private val tv_exportResult get() = rootView.findViewById(R.id.tv_exportResult) as TextView

    private val tv_replaceResult get() = rootView.findViewById(R.id.tv_replaceResult) as TextView

    private var requestingDatabaseImport = 0

    private val requestingSQLFile = 1

    /**
     * Starts at -1, a value no picker action uses, so a result that arrives before either button
     * is pressed matches no branch and is ignored.
     */
    private var requestingWhat = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dev_replace_database, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.rootView = view
        bt_exportCurrentDatabase.setOnClickListener { exportDatabase() }
        bt_replaceCurrentDatabase.setOnClickListener {
            // Record the intent before opening the picker, because onActivityResult sees only the
            // shared FILE_PICKER code and relies on this field to choose replace or execute.
            requestingWhat = requestingDatabaseImport
            FileUtil.showFileChooser(this, RequestCodeStore.FILE_PICKER)
        }
        bt_analyze.setOnClickListener {
            val start = System.currentTimeMillis()
            // The statement runs synchronously inside the click handler, and the reported time
            // covers only this call.
            cmDao.rawDao.executeRawNoArgs("ANALYZE")
            val spent = System.currentTimeMillis() - start
            val message = "ANALYZE completed in ${spent}ms"
            logger.debug(message)
            messageUtil.showAToastNoTrack(requireContext(), message)
        }
        bt_dropIndices.setOnClickListener {
            val start = System.currentTimeMillis()
            // IF EXISTS lets a repeated press succeed when the indices are already gone.
            cmDao.rawDao.executeRawNoArgs("DROP INDEX IF EXISTS chat_message_for_chat_search_idx;")
            cmDao.rawDao.executeRawNoArgs("DROP INDEX IF EXISTS sync_state;")
            val spent = System.currentTimeMillis() - start
            val message = "Dropping indices completed in ${spent}ms"
            logger.debug(message)
            messageUtil.showAToastNoTrack(requireContext(), message)
        }
        bt_clearChatMessages.setOnClickListener {
            // Counted before deleting so the toast can report how many rows were removed, for
            // example "Delete all messages(250) completed in 12ms".
            val countToDelete = cmDao.count()
            val start = System.currentTimeMillis()
            cmDao.deleteAll()
            val spent = System.currentTimeMillis() - start
            val message = "Delete all messages($countToDelete) completed in ${spent}ms"
            logger.debug(message)
            messageUtil.showAToastNoTrack(requireContext(), message)
        }
        bt_executeSQL.setOnClickListener {
            requestingWhat = requestingSQLFile
            FileUtil.showFileChooser(this, RequestCodeStore.FILE_PICKER)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (helperAcquired) {
            OpenHelperManager.releaseHelper()
            helperAcquired = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or an empty result returns here without changing requestingWhat.
        if (resultCode != Activity.RESULT_OK) return
        val uri = data?.data ?: return
        if (requestCode == RequestCodeStore.FILE_PICKER) {
            when(requestingWhat) {
                requestingDatabaseImport -> replaceDatabase(uri)
                requestingSQLFile -> executeSQLFile(uri)
            }
        }
    }

    private fun exportDatabase() {
        startLongTermTask(ReplaceDatabaseFragmentExportDatabaseTask(requireContext(), this)) {
            // The task's string result replaces the export status text shown on screen.
            tv_exportResult.text = it
        }
    }

    private fun replaceDatabase(source: Uri) {
        startLongTermTask(ReplaceDatabaseFragmentReplaceDatabaseTask(requireContext(), source, this)) {
            tv_replaceResult.text = it
        }
    }

    private fun executeSQLFile(source: Uri) {
        startLongTermTask(ReplaceDatabaseFragmentExecuteSQLFileTask(requireContext(), source, this)) {
            // Unlike export and replace, the SQL-file result is only logged and not shown in the
            // view.
            logger.debug(it)
        }
    }

    /**
     * Runs each string in list order as its own statement on the caller's connection and returns
     * the elapsed milliseconds. If three statements take 40ms in total, it logs "Execute SQL 3
     * commands completed in 40ms" and returns 40. An empty list returns about 0. An exception from
     * any statement stops the remaining ones and propagates to the caller, so nothing is logged or
     * returned.
     */
    internal fun executeSQLCommands(conn: DatabaseConnection, batch: List<String>): Long {
        val start = System.currentTimeMillis()
        batch.forEach { sql ->
            conn.executeStatement(sql, DatabaseConnection.DEFAULT_RESULT_FLAGS)
        }
        val spent = System.currentTimeMillis() - start
        val message = "Execute SQL ${batch.size} commands completed in ${spent}ms"
        logger.debug(message)
        return spent
    }
}
