/*
 * Converts image sources to and from a string URI. toUri() builds a URI with a fixed scheme and
 * the runtime class's simple name as its path, then lets appendUriParams, overridden down the
 * class chain, add one query parameter per field. parse() reverses this: it checks the scheme,
 * picks the subclass from the last path segment and reads each constructor argument back from a
 * query parameter. Every parameter name a subclass writes must therefore match the name read here.
 */
package com.cydador.bdd.android.imageloader.source

import android.content.Context
import android.net.Uri
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.cydador.bdd.android.imageloader.svg.SVGUtil
import com.ralvovo.ama.data.ImageSizeEnum
import java.io.Serializable
import org.slf4j.LoggerFactory

/**
 * Serializable, so instances can also be written by Java serialization as well as by the string
 * form from toUri().
 */
sealed class IImageSource: Serializable {
    companion object {
        private val logger by lazy {
            LoggerFactory.getLogger(IImageSource::class.java)
        }

        /**
         * toUri() writes this scheme and parse() checks for it; a URI with any other scheme parses
         * to null.
         */
        const val SCHEMA = "imageSource"
        fun getHexColorStringDecimal(decimalColor: Int): String = SVGUtil.decimalColorToHexString(decimalColor)
        /**
         * Resolves the resource to an ARGB int through ContextCompat for the given context, then
         * formats it with the same helper as getHexColorStringDecimal.
         */
        fun getHexColorFromRes(context: Context, @ColorRes colorRes: Int): String = getHexColorStringDecimal(ContextCompat.getColor(context, colorRes))

        // Rebuilds a source from a URI produced by toUri(); the last path segment names the source class
        fun parse(url: String): IImageSource? {
            val uri = Uri.parse(url)
            if (uri.scheme != SCHEMA) {
                return null
            }
            // Each branch must match a subclass's runtime simple name, so renaming a class, or
            // adding one without a branch here, sends its URIs to the else case.
            return when (uri.lastPathSegment) {
                UserPhotoSource::class.java.simpleName -> UserPhotoSource(uid = getUid(uri), did = getDid(uri), size = getSize(uri))
                UserOidPhotoSource::class.java.simpleName -> UserOidPhotoSource(userOid = getUserOid(uri), did = getDid(uri), size = getSize(uri))
                UserPhotoUrlSource::class.java.simpleName -> UserPhotoUrlSource(url = getUrl(uri))
                MemberPhotoSource::class.java.simpleName -> MemberPhotoSource(uid = getUid(uri), tid = getTid(uri), size = getSize(uri))
                MemberOidPhotoSource::class.java.simpleName -> MemberOidPhotoSource(userOid = getUserOid(uri), tid = getTid(uri), size = getSize(uri))
                MemberPhotoUrlSource::class.java.simpleName -> MemberPhotoUrlSource(url = getUrl(uri))
                LetterAvatarSource::class.java.simpleName -> LetterAvatarSource(uid = getUid(uri), displayName = getDisplayName(uri), size = getSize(uri))
                LetterAvatarOidSource::class.java.simpleName -> LetterAvatarOidSource(userOid = getUserOid(uri), displayName = getDisplayName(uri), size = getSize(uri))
                SystemUserPhotoSource::class.java.simpleName -> SystemUserPhotoSource(size = getSize(uri))
                GroupPhotoSource::class.java.simpleName -> GroupPhotoSource(tid = getTid(uri), size = getSize(uri))
                GroupPhotoUrlSource::class.java.simpleName -> GroupPhotoUrlSource(url = getUrl(uri))
                AppIconSource::class.java.simpleName -> AppIconSource(appCode = getAppCode(uri), size = getSize(uri))
                AppIconSVGSource::class.java.simpleName -> AppIconSVGSource(appCode = getAppCode(uri), color = getColor(uri))
                AppIconSVGUrlSource::class.java.simpleName -> AppIconSVGUrlSource(url = getUrl(uri), color = getColor(uri))
                StickerUrlSource::class.java.simpleName -> StickerUrlSource(url = getUrl(uri), persist = getPersist(uri))
                StickerIdSource::class.java.simpleName -> StickerIdSource(stickerId = getStickerId(uri), persist = getPersist(uri))
                DrawableSource::class.java.simpleName -> DrawableSource(drawableId = getDrawableId(uri))
                SVGUrlSource::class.java.simpleName -> SVGUrlSource(url = getUrl(uri), color = getColor(uri))
                SVGRawIdSource::class.java.simpleName -> SVGRawIdSource(rawId = getRawId(uri), color = getColor(uri))
                else -> {
                    // Only unknown types give null; a known type with bad parameters throws from
                    // the readers below.
                    logger.warn("Unknown image source type found [${uri.lastPathSegment}], please specify it in IImageSource#parse()")
                    null
                }
            }
        }

        /**
         * Throws NullPointerException when the parameter is absent, so a recognised type with a
         * missing field makes parse() throw.
         */
        private fun getQueryString(uri: Uri, param: String) = uri.getQueryParameter(param)!!
        /**
         * The value must be the exact name of an ImageSizeEnum constant, or valueOf throws
         * IllegalArgumentException.
         */
        private fun getSize(uri: Uri) = ImageSizeEnum.valueOf(getQueryString(uri, "size"))
        private fun getUid(uri: Uri) = getQueryString(uri, "uid")
        /**
         * toLong() throws NumberFormatException on non-numeric text, and so do the toInt() readers
         * below.
         */
        private fun getUserOid(uri: Uri) = getQueryString(uri, "userOid").toLong()
        private fun getDid(uri: Uri) = getQueryString(uri, "did")
        private fun getTid(uri: Uri) = getQueryString(uri, "tid")
        private fun getDisplayName(uri: Uri) = getQueryString(uri, "displayName")
        private fun getUrl(uri: Uri) = getQueryString(uri, "url")
        private fun getStickerId(uri: Uri) = getQueryString(uri, "stickerId")
        /**
         * toBoolean() gives true only for "true" in any letter case, so any other text reads as
         * false without error.
         */
        private fun getPersist(uri: Uri) = getQueryString(uri, "persist").toBoolean()
        private fun getDrawableId(uri: Uri) = getQueryString(uri, "drawableId").toInt()
        private fun getAppCode(uri: Uri) = getQueryString(uri, "appCode")
        private fun getColor(uri: Uri) = getQueryString(uri, "color")
        private fun getRawId(uri: Uri) = getQueryString(uri, "rawId").toInt()
    }

    /**
     * Uses the runtime class, not IImageSource, so the path names the concrete subclass that
     * parse() switches on.
     */
    private fun getDefaultUri() = Uri.Builder().scheme(SCHEMA).path(this::class.java.simpleName)
    fun toUri() = appendUriParams(getDefaultUri()).build().toString()
    /**
     * The base adds no parameters; overrides mostly append after calling super, so inherited
     * fields come first in the query.
     */
    open fun appendUriParams(builder: Uri.Builder): Uri.Builder {
        return builder
    }
}
