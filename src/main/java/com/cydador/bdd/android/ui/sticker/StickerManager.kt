/*
 * Sizes sticker image views and classifies sticker files, creating a display helper lazily from
 * the application context. setStickerSize caps a sticker's dimensions to a fixed dp box before
 * converting them to pixels. getStickerTypeFromFile checks both the file extension and the content
 * to tell animated PNGs apart.
 */
package com.cydador.bdd.android.ui.sticker

import android.content.Context
import android.widget.ImageView
import com.belvalia.bdd.api.android.data.StickerTypeEnum
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.util.DisplayUtil
import com.ralvovo.ama.util.DisplayUtil_
import com.ralvovo.ama.util.FileUtil
import com.ralvovo.ama.util.ImageUtils
import java.io.File

object StickerManager {
    /**
     * The bounding box, in dp, that setStickerSize fits oversized stickers into.
     */
    private const val MAX_WIDTH = 177f
    private const val MAX_HEIGHT = 203f
    /**
     * Animated PNGs share the plain png extension, so the extension only narrows the check.
     */
    private const val EXTENSION_APNG = "png"

    private val context: Context by lazy {
        return@lazy CoreApplication_.getInstance()
    }

    private val displayUtil:DisplayUtil by lazy {
        return@lazy DisplayUtil_.getInstance_(context)
    }

    @JvmStatic
    fun setStickerSize(imageView: ImageView, _width: Int, _height: Int) {
        var width = _width
        var height = _height
        val lp = imageView.layoutParams
        // Both ratios are floats; the larger one decides which side gets pinned to the box edge.
        val scaleW = width / StickerManager.MAX_WIDTH
        val scaleH = height / StickerManager.MAX_HEIGHT
        // shrink to fit the maximum box while keeping the aspect ratio
        if (width > StickerManager.MAX_WIDTH || height > StickerManager.MAX_HEIGHT) {
            // For 354 by 203, scaleW is 2.0 and scaleH is 1.0, so height becomes 101 (203/2
            // truncated) and width becomes 177; stickers already within the box keep their size
            // and are never enlarged.
            if (scaleW > scaleH) {
                height = (height / scaleW).toInt()
                width = StickerManager.MAX_WIDTH.toInt()
            } else {
                width = (width / scaleH).toInt()
                height = StickerManager.MAX_HEIGHT.toInt()
            }
        }
        // Values are treated as dp and converted to pixels with the fraction truncated; only the
        // view's existing layout params object is changed.
        lp.width = displayUtil.getPxFromDp(width.toFloat()).toInt()
        lp.height = displayUtil.getPxFromDp(height.toFloat()).toInt()
    }

    @JvmStatic
    fun getStickerTypeFromFile(file: File): StickerTypeEnum {
        var stickerType = StickerTypeEnum.Other
        val extension = FileUtil.getFileExtension(file.absolutePath)
        if (StickerManager.EXTENSION_APNG.equals(extension, ignoreCase = true)) {
            // A .png file that isn't animated stays Other, as does a file with any other
            // extension.
            if (ImageUtils.isApng(file)) {
                stickerType = StickerTypeEnum.Apng
            }
        }
        return stickerType
    }
}
