package com.ralvovo.ama.util

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import com.belvalia.fms.android.data.FileStorageEbo
import com.ralvovo.ama.AmaApplication
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * Downloads files through the system download manager into the public folders (pictures, movies
 * or downloads, by type), shows the system's progress notification, and opens files once they are
 * down.
 */
object DownloadUtil {
    private val logger: Logger by lazy { LoggerFactory.getLogger(DownloadUtil::class.java) }

    private const val HEADER_SESSION_ID = "session_id"

    enum class FileType { Photo, Video, Others }

    /**
     * What the download manager knows of one download.
     */
    data class Task(val id: Long, val title: String, val status: Int) {
        val successful: Boolean get() = status == DownloadManager.STATUS_SUCCESSFUL
        val failed: Boolean get() = status == DownloadManager.STATUS_FAILED
    }

    /**
     * The file records of downloads started by downloadFromSvc, by download id, for as long as
     * the process lives.
     */
    private val fileEbos = ConcurrentHashMap<Long, FileStorageEbo>()

    /**
     * Starts the download and returns its id, or -1 when it could not start. The callback, if
     * any, gets the downloaded file's Uri when the download ends, or null when it failed.
     */
    @JvmOverloads
    fun download(context: Context, fileName: String?, uri: Uri, fileType: FileType,
                 callback: ((Uri?) -> Unit)? = null): Long {
        return enqueue(context, fileName ?: uri.lastPathSegment ?: "download", uri, fileType, null, callback)
    }

    /**
     * Saves an image; without a name the file is called after the time, with a .jpg extension.
     */
    fun downloadJpeg(context: Context, fileName: String?, uri: Uri): Long =
            download(context, fileName ?: "${System.currentTimeMillis()}.jpg", uri, FileType.Photo)

    /**
     * Saves a video; without a name the file is called after the time, with a .mp4 extension.
     */
    fun downloadMp4(context: Context, fileName: String?, uri: Uri): Long =
            download(context, fileName ?: "${System.currentTimeMillis()}.mp4", uri, FileType.Video)

    /**
     * Downloads a file of the file service; the file's record is kept so that a failure can point
     * back to it (see getFileEbo).
     */
    fun downloadFromSvc(context: Context, fileName: String, uri: Uri, fileType: FileType,
                        mimeType: String?, ebo: FileStorageEbo): Long {
        val id = enqueue(context, fileName, uri, fileType, mimeType, null)
        if (id >= 0) {
            fileEbos[id] = ebo
        }
        return id
    }

    /**
     * Downloads the file and then opens it with an app that shows this type.
     */
    fun openFile(context: Context, fileName: String, uri: Uri, mimeType: String?) {
        val appContext = context.applicationContext
        enqueue(context, fileName, uri, FileType.Others, mimeType) { localUri ->
            if (localUri == null) {
                MessageUtil.showSystemErrorToastNoTrack(appContext)
                return@enqueue
            }
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(localUri, mimeType ?: appContext.contentResolver.getType(localUri))
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            try {
                appContext.startActivity(intent)
            } catch (e: Exception) {
                logger.error("Open file failed", e)
                AmaErrorMessageUtil_.getInstance_(appContext).showMessageByClientErrorCode(appContext, 633, null)
            }
        }
    }

    /**
     * The state of a download, or null when the download manager does not know the id.
     */
    fun query(id: Long): Task? {
        val context: Context = AmaApplication.getInstance()
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return null
        manager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (!cursor.moveToFirst()) {
                return null
            }
            val title = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE)) ?: ""
            val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            return Task(id, title, status)
        }
        return null
    }

    fun getFileEbo(id: Long): FileStorageEbo? = fileEbos[id]

    private fun enqueue(context: Context, fileName: String, uri: Uri, fileType: FileType, mimeType: String?,
                        callback: ((Uri?) -> Unit)?): Long {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        if (manager == null) {
            logger.error("No download manager, cannot download $uri")
            callback?.invoke(null)
            return -1
        }
        val request = DownloadManager.Request(uri).apply {
            setTitle(fileName)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(publicDirectory(fileType), fileName)
            mimeType?.let { setMimeType(it) }
            // Files of our own server need the session, as every API call does.
            val server = CurrentStatePreference.getServerAddr()
            val sessionId = AppDefaultPreference.getSessionId()
            if (!server.isNullOrEmpty() && uri.toString().startsWith(server) &&
                    Uri.parse(server).host == uri.host && Uri.parse(server).port == uri.port &&
                    !sessionId.isNullOrEmpty()) {
                addRequestHeader(HEADER_SESSION_ID, sessionId)
            }
        }
        val id = try {
            manager.enqueue(request)
        } catch (e: Exception) {
            logger.error("Cannot start downloading $uri", e)
            callback?.invoke(null)
            return -1
        }
        logger.debug("Downloading $uri as $fileName, id: $id")
        if (callback != null) {
            val appContext = context.applicationContext
            appContext.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(receiverContext: Context, intent: Intent) {
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                        return
                    }
                    appContext.unregisterReceiver(this)
                    val done = query(id)?.successful == true
                    callback(if (done) manager.getUriForDownloadedFile(id) else null)
                }
            }, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }
        return id
    }

    private fun publicDirectory(fileType: FileType): String = when (fileType) {
        FileType.Photo -> Environment.DIRECTORY_PICTURES
        FileType.Video -> Environment.DIRECTORY_MOVIES
        FileType.Others -> Environment.DIRECTORY_DOWNLOADS
    }
}
