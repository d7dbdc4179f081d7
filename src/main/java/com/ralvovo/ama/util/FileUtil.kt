/*
 * Helpers for the app's file handling: they turn Android content, file and document URIs into
 * readable local paths, file names, sizes and MIME types, and they start viewer and share
 * activities for local files. getFileResultFromUri is the shared resolver. It tries the URI's
 * authority and scheme in a fixed order and either finds a readable filesystem path or marks the
 * URI remote. isRemoteFile calls it without copying, and getPathFromUri calls it with copying, so
 * remote content ends up in a cache folder via saveUriToTmpFile. getRemoteFileInfo and
 * parseUriToT3File build metadata on top of that result, while the cache-directory helpers choose
 * between external and internal storage.
 */
package com.ralvovo.ama.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.ralvovo.ama.data.T3File
import java.io.File
import java.io.IOException
import java.net.URLDecoder
import java.util.Locale
import org.slf4j.Logger

open class FileUtil {

    companion object {
        /**
         * Created on first use, so loading the class does not touch the logging setup until a
         * method actually logs.
         */
        private val logger by lazy { createLogger() }

        /**
         * Subfolder of the app cache directory that saveUriToTmpFile copies remote URI content
         * into; files there are reused by name, not refreshed.
         */
        private const val fileUriCacheFolder = "FileUriTempCache"

        private const val KILOBYTE = 1024
        private const val MEGABYTE = 1048576
        private const val GIGABYTE = 1073741824

        private const val MAX_BYTE_SIZE = 512
        /**
         * Upper bounds for the size buckets in formatFileSize: sizes below 512 KB print in KB, and
         * sizes below 512 MB print in MB.
         */
        private const val MAX_KILOBYTE_SIZE = 512 * KILOBYTE
        private const val MAX_MEGABYTE_SIZE = 512 * MEGABYTE

        const val FROM_OPEN = "open"

        @JvmStatic
        fun getFileName(path: String): String {
            // Keeps only the last path component, so "dir/sub/a.txt" gives "a.txt";
            // saveUriToTmpFile relies on this to drop any directory part of a supplied name.
            return File(path).name
        }

        @JvmStatic
        fun getFileNameNoExtension(fileName: String): String {
            return File(fileName).nameWithoutExtension
        }

        @JvmStatic
        fun getFileExtension(fileNameOrPath: String?): String {
            return if (fileNameOrPath != null) {
                // Kotlin's File.extension has no leading dot and takes only the text after the
                // last dot, so "a.tar.gz" gives "gz" and a name without a dot gives "".
                File(fileNameOrPath).extension
            } else {
                ""
            }
        }

        @JvmStatic
        fun getFilePathWithoutHost(url: String?): String? {
            return if (url.isNullOrBlank()) {
                null
            } else {
                Regex("(http[s]?://)?([^/\\s]+/)(.*)")
                    .find(url)?.groupValues?.get(3)
            }
        }

        @JvmStatic
        fun getMimeType(file: File): String? {
            // Only the file's own name is examined; use the two-argument overload to fall back to
            // a display name when the local file has no extension.
            val extension = getFileExtension(file.name)
            return if (extension.isNotEmpty()) {
                // An unrecognised extension yields null here rather than the wildcard type.
                getMimeTypeFromExt(extension)
            } else {
                //通用mimeType，未匹配到知道的任意文件类型，可匹配任意app
                "*/*"
            }
        }

        @JvmStatic
        fun getMimeTypeFromExt(_ext: String?): String? {
            if (_ext.isNullOrBlank()) {
                return null
            } else {
                var mimeType: String?

                //处理文件后缀为大写字符串和带.的格式
                val lowerCaseExt = _ext.lowercase(Locale.US)
                // Every dot is removed, not only a leading one: ".PDF" becomes "pdf", while
                // "tar.gz" becomes "targz".
                val ext = if (lowerCaseExt.contains('.')) {
                    lowerCaseExt.replace(Regex("\\."), "")
                } else {
                    lowerCaseExt
                }

                //固定md和js文件的mimeType
                if (ext == "md") {
                    mimeType = "text/html"
                } else if (ext == "js") {
                    mimeType = "text/javascript"
                } else {
                    // Returns null for extensions the platform map does not know.
                    mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
                }

                return mimeType
            }
        }

        @JvmStatic
        fun getMimeType(file: File, fileName: String?): String {
            var extension = getFileExtension(file.name)

            //本地文件无后缀名时，使用文件名的后缀名
            if (extension.isBlank() && fileName != null) {
                extension = getFileExtension(fileName)
            }

            var mimeType: String? = null

            // extension comes from File.extension and so carries no dot; getMimeTypeFromExt then
            // applies the md and js overrides itself.
            if (extension.isNotNullOrBlank()) {
                //固定md和js文件的mimeType
                if (extension == ".md") {
                    mimeType = "text/html"
                } else if (extension == ".js") {
                    mimeType = "text/javascript"
                } else {
                    mimeType = getMimeTypeFromExt(extension)
                }
            }

            //通用mimeType，未匹配到知道的任意文件类型，可匹配任意app
            return mimeType ?: "*/*"
        }

        @JvmStatic
        fun formatFileSize(size: Long): String {
            // Anything under 1024 bytes shows as "1KB". A 0-byte file also shows as "1KB".
            return if (size < KILOBYTE) {
                "1KB"
            } else if (size < MAX_KILOBYTE_SIZE) {
                // The narrowing to Int is within range because this branch only sees sizes under
                // 512 KB.
                formatFileSizeK(size.toInt())
            } else if (size < MAX_MEGABYTE_SIZE) {
                formatFileSizeM(size.toFloat())
            } else {
                formatFileSizeG(size.toFloat())
            }
        }

        /**
         * 格式化文件大小（KB）
         *
         * @param size 整形文件大小
         * @return 含单位的文件大小
         */
        private fun formatFileSizeK(size: Int): String {
            return String.format(Locale.US, "%dKB", (size / KILOBYTE))
        }

        /**
         * 格式化文件大小（MB）
         *
         * @param size 浮点型文件大小
         * @return 含单位的文件大小
         */
        private fun formatFileSizeM(size: Float): String {
            return String.format(Locale.US, "%.1fMB", (size / MEGABYTE))
        }

        /**
         * 格式化文件大小（GB）
         *
         * @param size 浮点型文件大小
         * @return 含单位的文件大小
         */
        private fun formatFileSizeG(size: Float): String {
            return String.format(Locale.US, "%.1fGB", (size / GIGABYTE))
        }

        @JvmStatic
        fun parseUriToT3File(context: Context, uri: Uri): T3File? {
            // isRemoteFile runs the same resolution as getPathFromUri, but with copying switched
            // off, so this check itself never downloads content.
            return if (isRemoteFile(context, uri)) {
                getRemoteFileInfo(context, uri)?.let { fileInfo ->
                    T3File().apply {
                        // Remote entries take type 1 and use the display name and size from
                        // getRemoteFileInfo; local entries below take type 0.
                        type = 1
                        url = fileInfo.uri.toString()
                        fileName = fileInfo.fullName
                        fileSize = fileInfo.fileSize.toInt()
                    }
                }
            } else {
                // Reached only when the URI is not remote. Resolution takes the same branch
                // regardless of the download flag, so no copy is made here and the path is an
                // existing file or null.
                val file = getPathFromUri(context, uri)?.let {
                    File(it)
                }

                if (file != null) {
                    if (file.canRead()) {
                        T3File().apply {
                            type = 0
                            // The original URI string is stored, not the resolved path; only the
                            // name and length come from the local file.
                            url = uri.toString()
                            fileName = file.name
                            fileSize = file.length().toInt()
                        }
                    } else {
                        logger.debug("file can not read while parsing T3File")
                        null
                    }

                } else {
                    logger.warn("Parse uri to T3File failed: $uri")
                    null
                }
            }
        }

        @JvmStatic
        fun getVideoThumbnail(file: File): Bitmap? {
            // MINI_KIND asks for the small thumbnail size; the platform returns null when no frame
            // can be extracted.
            return ThumbnailUtils.createVideoThumbnail(file.absolutePath, MediaStore.Images.Thumbnails.MINI_KIND)
        }

        @JvmStatic
        fun getImageSize(file: File): IntArray {
            val options = BitmapFactory.Options().apply {
                // Reads only the image header, so no pixel memory is allocated. If decoding fails,
                // BitmapFactory sets outWidth and outHeight to -1, and the returned array is [-1,
                // -1].
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(file.absolutePath, options)
            return intArrayOf(options.outWidth, options.outHeight)
        }

        /**
         * 打开文件（T3Android内部找到相应App打开）
         *
         * @param context 上下文
         * @param file 本地文件
         * @param fileName 文件名
         */
        @JvmStatic
        fun openIt(context: Context, file: File, fileName: String) {
            // The file is exposed through FileProvider and typed from its own extension, falling
            // back to fileName's extension when it has none.
            openIt(context, getFileProviderUri(context, file), getMimeType(file, fileName))
        }

        private fun openIt(context: Context, uri: Uri?, mimeType: String?) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                // From Android N the URI is a FileProvider content URI, so the receiving app needs
                // the read grant to open it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // Required when context is not an Activity, since startActivity from another
                // context otherwise throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setDataAndType(uri, mimeType)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // With no app able to view this MIME type, the user gets the app's message for
                // client error code 633 instead of an exception.
                AmaErrorMessageUtil_.getInstance_(context).showMessageByClientErrorCode(context, 633, null)
                logger.error("Open file failed", e)
            }
        }

        /**
         * 分享文件（第三方App）
         *
         * @param context 上下文
         * @param file 本地文件
         * @param subject 主题
         */
        @JvmStatic
        fun sendIt(context: Context, file: File, subject: String) {
            val sendIntent = Intent(Intent.ACTION_SEND)
            // The wildcard type lets any share target accept the file.
            sendIntent.type = "*/*"
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            sendIntent.putExtra(Intent.EXTRA_STREAM, getFileProviderUri(context, file))
            // Must come after the flags are otherwise settled: setupFileProviderPermission assigns
            // the flags field and so replaces any flags already on the intent.
            setupFileProviderPermission(sendIntent)

            try {
                context.startActivity(sendIntent)
            } catch (e: ActivityNotFoundException) {
                logger.error("Send file failed", e)
            }
        }

        /**
         * 分享文件（第三方App）
         *
         * @param context 上下文
         * @param file 本地文件
         * @param subject 主题
         * @param cc 抄送人列表
         */
        @JvmStatic
        fun sendItWithCC(context: Context, file: File, subject: String, cc: Array<String>? = null) {
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "*/*"
            // An empty or null CC array adds no extra, so the intent then matches sendIt's.
            if (cc != null && cc.isNotEmpty()) {
                sendIntent.putExtra(Intent.EXTRA_CC, cc)
            }
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            sendIntent.putExtra(Intent.EXTRA_STREAM, getFileProviderUri(context, file))
            setupFileProviderPermission(sendIntent)

            try {
                context.startActivity(sendIntent)
            } catch (e: ActivityNotFoundException) {
                logger.error("Send file failed", e)
            }
        }

        @JvmStatic
        fun getFileProviderUri(context: Context, file: File): Uri {
            // The authority must match a FileProvider declared in the manifest under this name.
            // FileProvider throws IllegalArgumentException for a file outside its configured
            // paths.
            return FileProvider.getUriForFile(
                context,
                context.packageName + ".fileProvider",
                file,
            )
        }

        @JvmStatic
        fun setupFileProviderPermission(intent: Intent) {
            // Plain assignment: the intent ends up with only the read grant, and every other flag
            // is cleared.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

        /**
         * 长期获取权限
         */
        @JvmStatic
        fun takePersistableUriPermission(context: Context, intent: Intent, uri: Uri) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    // Only the read bit of the incoming intent's flags is kept; if the intent did
                    // not carry it, the mask is zero and the persist call fails inside the try.
                    val takeFlags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION
                    context.contentResolver.takePersistableUriPermission(uri, takeFlags)
                } catch (e: Exception) {
                    // Any failure, such as the provider not offering persistable grants, is
                    // printed and ignored, so callers cannot tell whether the grant was kept.
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun getPathFromUri(context: Context, uri: Uri?): String? {
            logger.debug("getPath(), uri: $uri")

            // Copying is allowed here, so for remote URIs this performs blocking I/O into the
            // cache folder and returns the copy's path.
            val result = getFileResultFromUri(context, uri, true)
            logger.debug("getPath() result: $result")
            return result?.path
        }

        private fun getFileResultFromUri(context: Context, uri: Uri?, downloadRemoteFile: Boolean): FileResult? {
            if (uri == null) {
                return null
            }

            val scheme = uri.scheme
            val uriAuthority = uri.authority

            // Checked before the scheme because these authorities never expose a filesystem path;
            // they are always remote, and with copying off the path stays null.
            if (uriAuthority == googleDrive || uriAuthority == googleDriveLegacy) {
                // Check for Google Drive URI
                return FileResult(
                    if (downloadRemoteFile) {
                        saveUriToTmpPath(context, uri)
                    } else {
                        null
                    },
                    true,
                )
            } else if ("file".equals(scheme, ignoreCase = true)) {
                // Plain file URIs already carry the path, which is returned without any
                // readability check.
                return FileResult(uri.path)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
                // DocumentProvider
                return resolveDocumentUri(context, uri, downloadRemoteFile)
            } else if ("content".equals(scheme, ignoreCase = true)) {
                // For this authority the last path segment is returned as the path as-is, without
                // a query or copy.
                if (uri.authority == googlePhotos) {
                    return FileResult(uri.lastPathSegment)
                }

                // A content URI whose _data column gives a readable path is local; otherwise it is
                // treated as remote and, if allowed, copied.
                return queryDataColumn(context, uri)?.let { FileResult(it) }
                    ?: FileResult(
                        if (downloadRemoteFile) {
                            saveUriToTmpPath(context, uri)
                        } else {
                            null
                        },
                        true,
                    )
            }

            // Any other scheme, for example http, resolves to nothing and is therefore neither
            // local nor remote.
            return null
        }

        @JvmStatic
        fun isRemoteFile(context: Context, uri: Uri?): Boolean {
            logger.debug("isRemoteFile(), uri: $uri")
            val result = getFileResultFromUri(context, uri, false)
            logger.debug("isRemoteFile(), result: $result")
            // A null URI, an unknown scheme or an unknown document authority all count as not
            // remote.
            return result?.isRemote ?: false
        }

        @JvmStatic
        fun getRemoteFileInfo(context: Context, uri: Uri?): RemoteFileInfo? {

            logger.debug("getRemoteFileInfo(), uri: $uri")

            if (uri == null) {
                return null
            }

            var fileName = ""
            var mimeType = "*/*"

            // Try retrieving file info from android
            context.contentResolver.query(uri, null, null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // The display name falls back to the _data column or last path segment,
                        // then to "". The name and MIME type set here are kept for the stream
                        // fallback below even when the size is missing.
                        fileName = getStringOrNull(cursor, OpenableColumns.DISPLAY_NAME)
                            ?: retrieveFileNameFromUri(context, uri)
                            ?: ""

                        val fileSize = getLongOrNull(cursor, OpenableColumns.SIZE) ?: 0L

                        mimeType = context.contentResolver.getType(uri) ?: "*/*"

                        // A zero or missing size does not return here; the URI is then read in
                        // full to count its bytes.
                        if (fileSize > 0) {
                            return RemoteFileInfo(
                                uri,
                                fileName,
                                fileSize,
                                mimeType,
                            ).also {
                                logger.debug("getRemoteFileInfo(), result: $it")
                            }
                        }
                    }
                }

            // The query gave no size, try retrieving file size directly from the stream
            val fileSize = retrieveSizeFromInputStream(context, uri) ?: 0

            return RemoteFileInfo(
                uri,
                fileName,
                fileSize.toLong(),
                mimeType,
            ).also {
                logger.debug("getRemoteFileInfo(), result: $it")
            }
        }

        private fun resolveDocumentUri(context: Context, documentUri: Uri, downloadRemoteFile: Boolean): FileResult? {
            // A document URI with no authority resolves to null, as does any authority not listed
            // below.
            when (documentUri.authority ?: return null) {
                mediaDocument -> {
                    // The path is the id
                    val docId = DocumentsContract.getDocumentId(documentUri)
                    // Split at colon, use second item in the array
                    val (type, id) = docId.split(":")

                    val contentUri = when (type) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        else -> null
                    }

                    val selection = "_id=?"
                    val selectionArgs: Array<String> = arrayOf(id)

                    return (
                        contentUri
                            ?.let {
                                // Looks up the row with _id = 42 in the matching MediaStore table;
                                // a missing or unreadable _data value turns the document into a
                                // remote one.
                                queryDataColumn(context, it, selection, selectionArgs)
                                    ?.let { FileResult(it) }
                            }
                            ?: FileResult(
                                if (downloadRemoteFile) {
                                    saveUriToTmpPath(context, documentUri)
                                } else {
                                    null
                                },
                                true,
                            )
                        )
                }
                downloadDocument -> {
                    // Download and external-storage documents are queried directly on the document
                    // URI for a _data path, with the same remote fallback.
                    return queryDataColumn(context, documentUri)
                        ?.let { FileResult(it) }
                        ?: FileResult(
                            if (downloadRemoteFile) {
                                saveUriToTmpPath(context, documentUri)
                            } else {
                                null
                            },
                            true,
                        )
                }
                externalStorageDocument -> {
                    return queryDataColumn(context, documentUri)
                        ?.let { FileResult(it) }
                        ?: FileResult(
                            if (downloadRemoteFile) {
                                saveUriToTmpPath(context, documentUri)
                            } else {
                                null
                            },
                            true,
                        )
                }
                else -> return null
            }
        }

        /**
         * Returns a path only if it names a readable file. Query errors, such as a provider
         * rejecting the _data projection, are logged and yield null.
         */
        private fun queryDataColumn(context: Context, uri: Uri, selection: String? = null, selectionArgs: Array<String>? = null): String? {
            try {
                return (
                    context.contentResolver.query(uri, arrayOf("_data"), selection, selectionArgs, null)
                        ?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                return getStringOrNull(cursor, COLUMN_DATA)?.let {
                                    return if (File(it).canRead()) {
                                        it
                                    } else {
                                        // Some providers store the path percent-encoded, so "%20"
                                        // is decoded to a space and the file is checked again.
                                        // URLDecoder also turns "+" into a space.
                                        val decoded = URLDecoder.decode(it, "UTF-8")
                                        if (File(decoded).canRead()) {
                                            decoded
                                        } else {
                                            null
                                        }
                                    }
                                }
                            }
                            // An empty cursor, or a cursor without a _data column, ends here.
                            null
                        }
                    )
            } catch (e: Exception) {
                logger.warn("", e)
            }

            return null
        }

        @JvmStatic
        fun saveUriToTmpPath(context: Context, uri: Uri, _fileName: String? = null): String? {
            return saveUriToTmpFile(context, uri, _fileName)
                ?.absolutePath
        }

        @JvmStatic
        fun saveUriToTmpFile(context: Context, uri: Uri, _fileName: String? = null): File? {
            logger.debug("saveUriToTmpFile(), uri: $uri, fileName: $_fileName")

            // Read uri file content and write in to app cache directory
            val fileName = getFileName(
                _fileName
                    ?: retrieveFileNameFromUri(context, uri)
                    ?: System.currentTimeMillis().toString() // Use current timestamp if no file name retrieved
            )

            val fileDirPath = context.cacheDir.absolutePath + separator + fileUriCacheFolder

            // The URI string's hash keeps copies of same-named files from different URIs apart.
            // The hash may be negative, giving names such as "-1234-report.pdf".
            val filePath = fileDirPath + separator + uri.toString().hashCode().toString() + "-" + fileName

            try {
                val directory = File(fileDirPath)
                if (!directory.exists()) {
                    directory.mkdirs()
                }

                val file = File(filePath)

                // An existing file is returned as the cached copy without comparing it against the
                // URI's current content.
                if (file.exists()) {
                    logger.debug("saveUriToTmpFile() cache find, result: ${file.absolutePath}")
                    return file
                }

                // A null stream returns null without creating the file. A copy that fails partway
                // deletes the partial file, so a later call copies again.
                context.contentResolver.openInputStream(uri)
                    ?.use { input ->
                        try {
                            file.outputStream().use { output ->
                                input.copyTo(output)
                            }
                        } catch (e: Throwable) {
                            file.delete()
                            throw e
                        }
                    }
                    ?: return null

                logger.debug("saveUriToTmpFile(), result: ${file.absolutePath}")

                return file
            } catch (e: Throwable) {
                logger.warn(e)
                return null
            }
        }

        /**
         * Counts bytes by reading the whole stream in 8 KiB chunks. A null stream or a read
         * failure gives null.
         */
        private fun retrieveSizeFromInputStream(context: Context, uri: Uri): Int? {
            logger.debug("retrieveSizeFromInputStream(), uri: $uri")
            try {
                return context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    var total = 0L
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = inputStream.read(buffer)
                        if (read < 0) break
                        total += read
                    }
                    // Capped, so a stream of 2 GiB or more reads as too large, not as a wrapped size.
                    total.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                }
            } catch (e: Exception) {
                logger.warn(e)
                return null
            }
        }

        private fun retrieveFileNameFromUri(context: Context, uri: Uri): String? {
            // Falls back to the last path segment when the resolver has no _data path. A segment
            // with a dot counts as a file name; otherwise an extension is added from the MIME
            // type, so "12345" with type image/png becomes "12345.png".
            return retrieveFileNameFromContentResolver(context, uri)
                ?: // Retrieve file name from the part after the /
                uri.lastPathSegment.let { lastSegment ->
                    if (lastSegment != null && Regex(".*\\..*").matches(lastSegment)) {
                        // Return if the retrieved part is likely a valid file name with extension, regex not the best but this should work in most cases
                        lastSegment
                    } else {
                        // The retrieved part has no proper extension, try to add one using the mime type
                        context.contentResolver.getType(uri)
                            ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
                            ?.let { if (it.isBlank()) null else "$lastSegment.$it" }
                            ?: lastSegment
                    }
                }
        }

        private fun retrieveFileNameFromContentResolver(context: Context, uri: Uri): String? {
            // query with ContentResolver
            try {
                // Only the _data column is read, and only its final path component is kept;
                // providers without that column give null.
                return context.contentResolver.query(uri, null, null, null, null)
                    ?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val column = "_data"
                            getStringOrNull(cursor, column)
                                ?.let { getFileName(it) }
                        } else {
                            null
                        }
                    }
            } catch (e: Throwable) {
                logger.warn(e)
            }
            return null
        }

        fun Uri.getFilePath(context: Context): String? {
            // Extension form of getPathFromUri, so it also copies remote content into the cache.
            return getPathFromUri(context, this)
        }

        private fun getStringOrNull(cursor: Cursor, column: String): String? {
            // getColumnIndex returns -1 for an absent column, which these helpers map to null
            // instead of throwing.
            val index = cursor.getColumnIndex(column)
            return if (index > -1) {
                cursor.getString(index)
            } else {
                null
            }
        }

        private fun getLongOrNull(cursor: Cursor, column: String): Long? {
            val index = cursor.getColumnIndex(column)
            return if (index > -1) {
                cursor.getLong(index)
            } else {
                null
            }
        }

        @Throws(IOException::class)
        @JvmStatic
        fun createTmpJpegFile(context: Context): File {
            // createTempFile puts random digits between the prefix and suffix, giving names like
            // IMG_123456.jpg. Failure to create the file propagates as IOException.
            return File.createTempFile(
                JPEG_FILE_PREFIX,
                JPEG_FILE_SUFFIX,
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    // DCIM is for photos / videos
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + separator + "Camera")
                        ?.takeIf { it.exists() }
                        ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                            ?.takeIf { it.exists() }
                        ?: getCacheDirectory(context)
                } else {
                    getCacheDirectory(context)
                },
            )
        }

        @JvmStatic
        fun getCacheDirectory(context: Context): File {
            return getCacheDirectory(context, true)
        }

        @JvmStatic
        fun getCacheDirectory(context: Context, preferExternal: Boolean): File {

            // Some environments throw here; the empty state then fails the mounted check, so
            // external storage is skipped.
            val state: String = try {
                Environment.getExternalStorageState()
            } catch (e: NullPointerException) {
                ""
            } catch (e: IncompatibleClassChangeError) {
                ""
            }

            // External cache is used only when requested, mounted, and the write-storage
            // permission is granted to this app or its caller.
            val externalCacheDir = if (preferExternal && Environment.MEDIA_MOUNTED == state && hasExternalStoragePermission(context)) {
                getExternalCacheDir(context)
            } else {
                null
            }

            // Falls back to internal cache, and if even that is null, to the conventional internal
            // cache path built from the package name.
            return externalCacheDir ?: context.cacheDir
                ?: File("/data/data/${context.packageName}/cache/")
        }

        @JvmStatic
        fun getIndividualCacheDirectory(context: Context, cacheDir: String): File {
            val baseCacheDir = getCacheDirectory(context)
            val individualCacheDir = File(baseCacheDir, cacheDir)
            // mkdir creates a single level only, so a nested cacheDir such as "a/b" fails unless
            // "a" exists; on failure the base cache directory is returned instead.
            return if (individualCacheDir.exists() || individualCacheDir.mkdir()) {
                individualCacheDir
            } else {
                baseCacheDir
            }
        }

        private fun getExternalCacheDir(context: Context): File? {
            val appCacheDir = context.externalCacheDir

            if (appCacheDir != null) {
                try {
                    // A .nomedia marker makes media scanners skip the folder. An existing marker
                    // is left in place, and creation errors are ignored.
                    File(appCacheDir, ".nomedia").createNewFile()
                } catch (e: IOException) {
                }
            }

            return appCacheDir
        }

        private fun hasExternalStoragePermission(context: Context): Boolean {
            val perm = context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION)
            return perm == PackageManager.PERMISSION_GRANTED
        }

        private fun createLogger(): Logger {
            // Inside the companion, this::class names the companion class, so that name becomes
            // the logger's name.
            return Log4j.getLogger(this::class.java.name)
        }

        private val separator: String = File.separator

        private const val externalStorageDocument = "com.android.externalstorage.documents"
        private const val downloadDocument = "com.android.providers.downloads.documents"
        private const val mediaDocument = "com.android.providers.media.documents"
        private const val googleDrive = "com.google.android.apps.docs.storage"
        private const val googleDriveLegacy = "com.google.android.apps.docs.storage.legacy"
        private const val googlePhotos = "com.google.android.apps.photos.content"
        private const val COLUMN_DATA = "_data"
        private const val EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE"
        private const val JPEG_FILE_PREFIX = "IMG_"
        private const val JPEG_FILE_SUFFIX = ".jpg"
    }

    data class RemoteFileInfo(
        val uri: Uri,
        private val fileName: String,
        val fileSize: Long,
        val mimeType: String,
    ) {
        /**
         * "archive.tar.gz" splits into part "archive.tar" and extension "gz".
         */
        val fileNamePart = File(fileName).nameWithoutExtension

        /**
         * With no extension in the name, one is derived from the MIME type, so "report" with
         * application/pdf gives "pdf".
         */
        val extension = File(fileName).extension.ifEmpty {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: ""
        }

        /**
         * Callers read this rather than the private fileName. An empty name with a known type
         * yields only ".pdf", and an unknown type leaves the bare name.
         */
        val fullName = if (extension.isNotEmpty()) {
            "${fileNamePart}.$extension"
        } else {
            fileNamePart
        }
    }

    /**
     * A null path with isRemote true means the content is remote and was not copied. A non-null
     * path with isRemote true points at the cache copy.
     */
    data class FileResult(
        val path: String?,
        val isRemote: Boolean = false,
    )
}
