package com.ralvovo.ama.util

import android.graphics.Bitmap
import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache
import com.nostra13.universalimageloader.utils.IoUtils
import java.io.File
import java.io.InputStream

/**
 * The image loader's disk cache: files older than maxAge seconds are dropped, and images marked
 * by ImageLoaderHelper.ignoreSave are not stored.
 */
class ImageLoaderDiskCache(cacheDir: File, maxAge: Long) : LimitedAgeDiskCache(cacheDir, maxAge) {

    override fun save(imageUri: String, imageStream: InputStream, listener: IoUtils.CopyListener?): Boolean {
        if (ImageLoaderHelper.isIgnoreSave(imageUri)) {
            return false
        }
        return super.save(imageUri, imageStream, listener)
    }

    override fun save(imageUri: String, bitmap: Bitmap): Boolean {
        if (ImageLoaderHelper.isIgnoreSave(imageUri)) {
            return false
        }
        return super.save(imageUri, bitmap)
    }
}
