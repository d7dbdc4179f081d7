/*
 * Picks a file-type icon from an extension or file name: it lower-cases the input, takes the part
 * after the last dot and matches it against a fixed list of known types. Anything unknown falls
 * back to a generic icon.
 */
package com.ralvovo.ama.util

import com.belvalia.coreui.R
import java.util.Locale

object AttachThingUtils {
    fun getFileDrawableResource(ext: String?): Int {
        // Lower-casing first lets "PDF" and "pdf" pick the same icon. A null input stays null and
        // ends in the else branch.
        val lower = ext?.lowercase(Locale.getDefault())
        val index = (lower?.lastIndexOf(".")).parcel()
        when (lower?.substring(index + 1)) {
            "doc" -> return R.drawable.ic_file_doc
            "gif" -> return R.drawable.ic_file_gif
            "jpg" -> return R.drawable.ic_file_jpg
            "mp3" -> return R.drawable.ic_file_mp3
            "mp4" -> return R.drawable.ic_file_mp4
            "mov" -> return R.drawable.ic_file_mov
            "pdf" -> return R.drawable.ic_file_pdf
            "png" -> return R.drawable.ic_file_png
            "ppt" -> return R.drawable.ic_file_ppt
            "rar" -> return R.drawable.ic_file_rar
            "txt" -> return R.drawable.ic_file_txt
            "xls" -> return R.drawable.ic_file_xls
            "zip" -> return R.drawable.ic_file_zip
            "docx" -> return R.drawable.ic_file_docx
            "jpeg" -> return R.drawable.ic_file_jpeg
            "pptx" -> return R.drawable.ic_file_pptx
            "xlsx" -> return R.drawable.ic_file_xlsx
            else -> {
                return R.drawable.ic_file_other
            }
        }
    }
}
