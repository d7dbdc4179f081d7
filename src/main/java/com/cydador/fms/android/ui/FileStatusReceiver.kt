/*
 * Handles download-complete broadcasts by looking up the finished download and telling the user
 * how it ended. onReceive queries the task by the broadcast's download id. On success it shows a
 * toast. On failure it shows a toast and, when a file entry exists for that id, posts a
 * notification. Tapping that notification opens a host activity showing the file detail fragment,
 * with the file entry passed as an argument. Both managers must be assigned before onReceive is
 * called.
 */
package com.cydador.fms.android.ui

import android.app.DownloadManager
import android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE
import android.app.DownloadManager.EXTRA_DOWNLOAD_ID
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat

import com.belvalia.bdd.R
import com.belvalia.fms.android.data.FileStorageEbo
import com.cydador.acc.android.notification.NotifyChannel
import com.cydador.acc.android.util.BddNotificationManager
import com.cydador.bdd.android.ui.BDDCustom851MActivity_
import com.cydador.bdd.android.util.Utils
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.util.DownloadUtil
import com.ralvovo.ama.util.MessageUtil

import org.slf4j.LoggerFactory

/**
 * To handle ACTION_DOWNLOAD_COMPLETE Intent broadcast by the system download manager and update UI accordingly.
 *
 */
open class FileStatusReceiver : BroadcastReceiver() {
    private val logger by lazy { LoggerFactory.getLogger(FileStatusReceiver::class.java) }
    // Both are set by the generated FileStatusReceiver_ before onReceive runs.
    protected lateinit var manager: DownloadManager
    protected lateinit var notificationManager: NotificationManager

    override fun onReceive(context: Context, intent: Intent) {
        logger.debug("Received intent: ${Utils.intentToString(intent)}")
        // A missing extra gives 0, which is passed to DownloadUtil.query like any other id. If the
        // query returns null, the broadcast is ignored without a message.
        val fileStorageId = intent.getLongExtra(EXTRA_DOWNLOAD_ID, 0)
        val task = DownloadUtil.query(fileStorageId) ?: return
        // The lookup above runs before the action is checked, so an unhandled action still costs a
        // query before it is logged.
        when (intent.action) {
            ACTION_DOWNLOAD_COMPLETE -> when {
                // Success is tested first, so a task reporting both successful and failed is
                // treated as a success.
                task.successful -> MessageUtil.showToastNoTrack(context, R.string.bdd_system_common_msg_downloadComplete)
                task.failed -> {
                    MessageUtil.showToastNoTrack(context, R.string.bdd_system_common_msg_downloadIncomplete)
                    // A failed task without a matching file entry still gets the toast but no
                    // notification.
                    val fileEbo = DownloadUtil.getFileEbo(fileStorageId) ?: return
                    showErrorNotification(context, fileStorageId, task.title, fileEbo)
                }
                else -> logger.warn("Received ACTION_DOWNLOAD_COMPLETE but the task is not successful or failed, task: $task")
            }
            else -> logger.warn("Action is not handled, action: ${intent.action}")
        }
    }

    /**
     * The file entry and this class's simple name go into the fragment arguments under the keys
     * "fileStorageEbo" and "from".
     */
    private fun getFMSDetailIntent(context: Context, ebo: FileStorageEbo): Intent {
        val bundle = Bundle().apply {
            putSerializable("fileStorageEbo", ebo)
            putString("from", FileStatusReceiver::class.java.simpleName)
        }
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver's non-activity
        // context. CLEAR_TASK discards whatever task was there, so the detail screen opens alone.
        return BDDCustom851MActivity_.intent(context)
                .fragmentClass(FMS100M3FileDetailFragment_::class.java.canonicalName)
                .args(bundle)
                .isFromComment(false)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .get()
    }

    private fun showErrorNotification(context: Context, id:Long, fileName: String, ebo: FileStorageEbo) {
        val contentIntent = getFMSDetailIntent(context, ebo)

        val builder = NotificationCompat.Builder(context, NotifyChannel.Silent.id)
                .apply {
                    setContentTitle(context.getString(R.string.bdd_system_common_msg_downloadIncomplete))
                    setContentText(context.getString(R.string.fms_system_common_msg_fileName, fileName))
                    // The request code is the download id cut to Int, for example 4294967297
                    // becomes 1. Ids that collide after truncation share one PendingIntent, and
                    // FLAG_UPDATE_CURRENT replaces its extras. FLAG_IMMUTABLE is added only from
                    // API 23 upward.
                    setContentIntent(PendingIntent.getActivity(context, id.toInt(), contentIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT))
                    setAutoCancel(true)
                    setSmallIcon(android.R.drawable.stat_sys_download_done)
                    setOngoing(false)
                    // Zero max and progress with indeterminate false shows no progress bar on the
                    // notification.
                    setProgress(0,0, false)
                }
        val notification = builder.build()
        logger.debug("NotificationManager updateNotificationError $builder")
        // The fixed id means each new failure replaces the previous failure notification.
        notificationManager.notify(BddNotificationManager.ID_DOWNLOAD_FILE_FAILED, notification)
    }
}
