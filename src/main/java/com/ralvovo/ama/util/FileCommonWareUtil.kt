/*
 * Turns a content Uri into a local file path by copying its bytes into the app's private files
 * directory. The copy is named after the content's display name, and an empty name returns null
 * without copying. If the copy fails, the partial file is deleted, so the final exists check
 * returns null instead of a half-written path.
 */
package com.ralvovo.ama.util

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.JvmStatic
import org.apache.commons.io.IOUtils

object FileCommonWareUtil {
    // Copies the content behind the uri into the app's files dir and returns the copy's path.
    @JvmStatic
    fun getFilePathFromURI(context: Context, contentUri: Uri): String? {
        val fileName = getFileName(context, contentUri)
        return if (!TextUtils.isEmpty(fileName)) {
            // File(fileName).name keeps only the last path segment, so a name like a/b.txt is
            // written to filesDir/b.txt, and an existing file there is overwritten.
            val copyFile = File(context.filesDir.toString() + File.separator + File(fileName).name)
            copy(context, contentUri, copyFile)
            if (copyFile.exists()) copyFile.absolutePath else null
        } else {
            null
        }
    }

    private fun getFileName(context: Context, uri: Uri): String {
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        try {
            cursor.moveToFirst()
            // "_display_name" is the OpenableColumns.DISPLAY_NAME column; a null name becomes "",
            // which the caller treats as no file.
            val fileName = cursor.getString(cursor.getColumnIndex("_display_name"))
            return fileName ?: ""
        } finally {
            cursor.close()
        }
    }

    private fun copy(context: Context, srcUri: Uri, dstFile: File) {
        try {
            (context.contentResolver.openInputStream(srcUri) ?: throw IOException("No input stream for $srcUri")).use { inputStream -> FileOutputStream(dstFile).use { outputStream -> IOUtils.copy(inputStream, outputStream) } }
        } catch (e: IOException) {
            // The failure is only logged, and the destination is removed, so the caller learns of
            // it only through the missing file.
            e.printStackTrace()
            dstFile.delete()
        }

    }
}
