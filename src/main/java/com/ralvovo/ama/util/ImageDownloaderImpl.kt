/*
 * Turns image URIs into input streams for Universal Image Loader, either by fetching them over
 * HTTP or by building them from app data. Plain network URIs are fetched directly. Other URIs are
 * routed by scheme in getStreamFromOtherSource, and the "imageloader" scheme is routed again by
 * its "type" query parameter in processDefaultUriScheme. Those branches ask photoUrlManager for a
 * photo URL and download it, but draw a text avatar when the URL equals the
 * "RETRIEVE_TEXT_DRAWABLE" marker. Every download goes through getUrlInputStream, which resolves
 * paths starting with "/" against the current server address.
 */
package com.ralvovo.ama.util

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import com.cydador.bdd.android.data.cache.CacheRevampUtil
import com.cydador.bdd.android.data.cache.GroupDao_
import com.cydador.bdd.android.ui.tempChat.TempChatUtil
import com.cydador.bdd.android.util.Utils
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.download.BaseImageDownloader
import com.ralvovo.ama.exception.RestException
import com.ralvovo.ama.http.Method
import com.ralvovo.ama.http.SkyOkHttpClient
import com.ralvovo.ama.name.DispNameManager_
import com.ralvovo.ama.name.DispNameRetriever

import java.io.IOException
import java.io.InputStream
import java.sql.SQLException

import org.slf4j.Logger

/**
 * BaseImageDownloader sends http and https URIs to getStreamFromNetwork and schemes it does not
 * recognise to getStreamFromOtherSource, so the custom schemes handled here must stay outside its
 * built-in set.
 */
class ImageDownloaderImpl(context: Context) : BaseImageDownloader(context) {

    /**
     * Every collaborator is a lazy property, so none is built until the first image request that
     * needs it.
     */
    private val logger: Logger by lazy(ImageDownloaderImplLoggerProvider)

    private val httpClient: SkyOkHttpClient by lazy(ImageDownloaderImplHttpClientProvider)

    private val photoUrlManager by lazy(ImageDownloaderImplPhotoUrlManagerProvider(context))

    private val displayNameManager: DispNameManager_ by lazy {
        DispNameManager_.getInstance_(context)
    }

    private val textDrawableUtil by lazy(ImageDownloaderImplTextDrawableUtilProvider(context))

    private val cacheRevampUtil by lazy {
        CacheRevampUtil
    }

    private val formatTools by lazy {
        FormatTools_.getInstance_(context)
    }

    private val userExtDao by lazy(ImageDownloaderImplUserExtDaoProvider(context))

    private val groupDao by lazy {
        GroupDao_.getInstance_(context)
    }

    /**
     * The extra argument is ignored, and the URI is fetched with a GET through getUrlInputStream.
     */
    @Throws(IOException::class)
    override fun getStreamFromNetwork(imageUri: String, extra: Any?) = getUrlInputStream(imageUri)

    @Throws(IOException::class)
    override fun getStreamFromOtherSource(unknownUri: String, extra: Any?): InputStream? {
        logger.info("getStreamFromOtherSource: $unknownUri")

        ThreadUtils.markImageLoaderThread()

        // IOExceptions are rethrown at both levels so the loader sees download failures; any other
        // Throwable is only logged, and the method then falls through to return null.
        try {
            val uri = Uri.parse(unknownUri)

            try {
                return when (uri.scheme) {
                    // A string with no scheme is either the marker prefix followed by a display
                    // name, where only the text after the prefix is drawn, or a path appended to
                    // the server address.
                    null -> {
                        if (uri.toString().startsWith("RETRIEVE_TEXT_DRAWABLE")) {
                            getPersonalTextDrawable(uri.toString().substring("RETRIEVE_TEXT_DRAWABLE".length), null, null)
                        } else {
                            getUrlInputStream(CurrentStatePreference.getServerAddr() + uri.toString())
                        }
                    }

                    "imageloader" -> processDefaultUriScheme(uri, unknownUri, extra)

                    "sticker" -> photoUrlManager.processPersistSticker(uri)

                    "stickerCache" -> photoUrlManager.processCacheSticker(uri)

                    "urlPreview" -> photoUrlManager.processPreviewUrl(uri)

                    "videoPreview" -> photoUrlManager.processVideoPreview(uri)

                    else -> null
                }

            } catch (e: IOException) {
                // Rethrown before the general Throwable handler below so it is not swallowed.
                throw e

            } catch (e: Throwable) {
                logger.error("Get image input stream failed", e)
            }

        } catch (e: IOException) {
            throw e

        } catch(t: Throwable) {
            logger.error("Error is thrown", t)
        }

        // Reached only after a non-IO Throwable was logged.
        return null
    }

    @Throws(IOException::class, RestException::class, SQLException::class)
    private fun processDefaultUriScheme(uri: Uri, unknownUri: String, extra: Any?): InputStream? {
        val type = uri.getQueryParameter("type")
        var tid = uri.getQueryParameter("tid")
        var did = uri.getQueryParameter("did")
        // A missing did is taken from the group found by tid, and it stays null if no group
        // matches.
        if (did.isNullOrBlank() && !tid.isNullOrBlank()) {
            did = groupDao.queryGroup(tid)?.did
        }
        val userOid = uri.getQueryParameter("user_oid")
        val lUserOid = Utils.safeGetLong(userOid)
        val imageSize = uri.getQueryParameter("image_size")
        var uid = uri.getQueryParameter("uid")

        // Each branch returns a stream or null, and any type not listed gives null.
        when (type) {
            "member_photo_deprecated" -> return photoUrlManager.getMemberPhotoUrl(did, tid, lUserOid, imageSize)?.let { photoUrl ->
                if ("RETRIEVE_TEXT_DRAWABLE" == photoUrl) {
                    // The marker means there is no stored photo, so the member's display name,
                    // looked up by numeric oid, is drawn as text instead.
                    getPersonalTextDrawable(getMemberDisplayName(did, tid, lUserOid, null), lUserOid, null)
                } else {
                    getUrlInputStream(photoUrl)
                }
            }

            "member_photo" -> return photoUrlManager.getMemberPhotoUrl(tid, uid, imageSize)?.let { photoUrl ->
                if ("RETRIEVE_TEXT_DRAWABLE" == photoUrl) {
                    getPersonalTextDrawable(getMemberDisplayName(did, tid, null, uid), null, uid)
                } else {
                    getUrlInputStream(photoUrl)
                }
            }

            "user_photo_deprecated" -> return getUserPhotoUrl(did, null, lUserOid, imageSize)?.let { photoUrl ->
                if ("RETRIEVE_TEXT_DRAWABLE" == photoUrl) {
                        getPersonalTextDrawable(getUserDisplayName(did, lUserOid, null), lUserOid, null)
                } else {
                    getUrlInputStream(photoUrl)
                }
            }

            "user_photo" -> {
                // A non-empty name parameter skips the photo lookup and draws that name directly.
                val name = uri.getQueryParameter("name")
                if (StringUtil.isNonEmpty(name)) {
                    return getPersonalTextDrawable(name, null, uid)
                }
                else {
                    return getUserPhotoUrl(did, uid, null, imageSize)?.let { photoUrl ->
                        if ("RETRIEVE_TEXT_DRAWABLE" == photoUrl) {
                                getPersonalTextDrawable(getUserDisplayName(did, null, uid), null, uid)
                        } else {
                            getUrlInputStream(photoUrl)
                        }
                    }
                }
            }

            "group_photo" -> return photoUrlManager.getGroupPhotoUrl(tid, imageSize).photoUrl?.let {
                // group_photo and bdd_user_photo both resolve through getGroupPhotoUrl with tid,
                // and a null photoUrl yields null.
                getUrlInputStream(it)
            }

            "bdd_user_photo" -> return photoUrlManager.getGroupPhotoUrl(tid, imageSize).photoUrl?.let {
                getUrlInputStream(it)
            }

            "app_icon" -> {
                val appCode = uri.getQueryParameter("app_code")
                return photoUrlManager.getAppIconUrl(appCode, imageSize)?.let {
                    getUrlInputStream(it)
                }
            }

            "type_map" -> {
                // A missing or malformed lat or lng makes valueOf throw, which the caller logs
                // before returning null.
                val lat = java.lang.Double.valueOf(uri.getQueryParameter("lat"))
                val lng = java.lang.Double.valueOf(uri.getQueryParameter("lng"))
                return photoUrlManager.getMapPhotoUrl(lat, lng, imageSize)?.let {
                    getUrlInputStream(it)
                }
            }

            "temp_chat_photo" -> {
                // One type reference is shared by both JSON parses below, since both lists hold
                // strings.
                val typeReference = ImageDownloaderImplUrlListTypeReference()
                val urlListString = uri.getQueryParameter("url_list")

                if (!StringUtil.isNonEmpty(urlListString)) {
                    logger.error("URL_LIST not found in ${uri.toString()}")
                    return null
                }

                var urlList = JsonUtil<List<String>>().parseJson(urlListString, typeReference)
                val uidListString = uri.getQueryParameter("uid_list")
                if (!StringUtil.isNonEmpty(uidListString)) {
                    logger.error("UID_LIST not found in ${uri.toString()}")
                    return null
                }

                var uidList = JsonUtil<List<String>>().parseJson(uidListString, typeReference)
                val tempChatIcon = TempChatUtil.TempChatIcon()
                // Set when an online image could not be loaded, so the composed icon is not cached
                var ignoreSave = false
                // The lists are paired by index and the loop runs over urlList, so uid_list needs
                // at least as many entries; a shorter uid_list throws, and the caller logs it and
                // returns null.
                for (i in 0 until urlList.size) {
                    val subUrl = urlList[i]
                    val subUid = uidList[i]
                    // Online URLs are loaded synchronously through the shared ImageLoader, and a
                    // failed load falls through to a text drawable for the same slot.
                    if (TempChatUtil.isOnlineImageUrl(subUrl)) {
                        val bitmap = ImageLoader.getInstance().loadImageSync(subUrl)
                        if (bitmap != null) {
                            tempChatIcon.appendItem(bitmap)
                            continue
                        } else {
                            ignoreSave = true
                        }
                    }

                    // For imageloader URIs of type RETRIEVE_TEXT_DRAWABLE_DIRECT the name
                    // parameter is the text, and for anything else the whole sub-URL string is
                    // passed as the text.
                    val subUri = Uri.parse(subUrl)
                    var aliasName: String? = null
                    if ("imageloader" == subUri.scheme) {
                        if ("RETRIEVE_TEXT_DRAWABLE_DIRECT" == subUri.getQueryParameter("type")) {
                            aliasName = subUri.getQueryParameter("name")
                        } else {
                            aliasName = subUrl
                        }
                    } else {
                        aliasName = subUrl
                    }

                    val drawable = textDrawableUtil.getCustomTextDrawable(aliasName, null, subUid)
                    tempChatIcon.appendItem(drawable)
                }

                // The flag is recorded or cleared under the full original URI, which is the key
                // the loader asked for, so a later full success clears an earlier ignore.
                if (ignoreSave) {
                    ImageLoaderHelper.ignoreSave(unknownUri)
                } else {
                    ImageLoaderHelper.clearIgnoreSave(unknownUri)
                }
                // Items are composed in list order at the requested size, then the bitmap is
                // converted to a stream.
                val bitmap = TempChatUtil.createIcon(tempChatIcon, imageSize)
                return formatTools.Bitmap2InputStream(bitmap)
            }

            "RETRIEVE_TEXT_DRAWABLE_DIRECT" -> {
                var aliasName = uri.getQueryParameter("name")
                return getPersonalTextDrawable(aliasName, null, uid)
            }

            else -> return null
        }
    }

    /**
     * did is not used here, and tid must be non-null. With no uid, lUserOid must be non-null and a
     * fixed third argument is passed; otherwise the uid is used with a null third argument. A
     * failed non-null assertion is caught by getStreamFromOtherSource and ends as null.
     */
    private fun getMemberDisplayName(did: String?, tid: String?, lUserOid: Long?, uid: String?): String {
        var displayName: String
        if (uid == null) {
            displayName = displayNameManager.obtainMemberDisplayName(tid!!, lUserOid!!, "A1111")
        } else {
            displayName = displayNameManager.obtainMemberDisplayName(tid!!, uid, null)
        }
        return displayName
    }

    /**
     * The display name manager is asked first. Only when it returns an empty name is the user
     * force-retrieved through the cache and the extended name read from userExtDao. In the uid
     * branch a null name is turned into "" first, so the emptiness check still applies.
     */
    private fun getUserDisplayName(did: String?, lUserOid: Long?, uid: String?): String {
        var displayName: String
        if (uid == null) {
            displayName = displayNameManager.obtainUserDisplayName(lUserOid!!, did!!, null)
            if (TextUtils.isEmpty(displayName)) {
                cacheRevampUtil.forceRetrieveUser(lUserOid!!, did)?.let {
                    displayName = userExtDao.getUserExtNameByDomainTeamNameFlag(it, did)
                }
            }
        } else {
            displayName = displayNameManager.obtainUserDisplayName(uid, did!!, null) ?: ""
            if (TextUtils.isEmpty(displayName)) {
                cacheRevampUtil.forceRetrieveUser(uid, did)?.let {
                    displayName = userExtDao.getUserExtNameByDomainTeamNameFlag(it, did)
                }
            }
        }
        return displayName
    }

    /**
     * A present uid selects the string lookup, and otherwise the numeric oid lookup is used, which
     * requires lUserOid to be non-null.
     */
    private fun getUserPhotoUrl(did: String?, uid: String?, lUserOid: Long?, imageSize: String): String? {
        val photoUrl: String?
        if (uid == null) {
            photoUrl = photoUrlManager.getUserPhotoUrl(did, lUserOid!!, imageSize)
        } else {
            photoUrl = photoUrlManager.getUserPhotoUrl(did, uid, imageSize)
        }
        return photoUrl
    }

    /**
     * Builds the text avatar from whichever of name, oid and uid is given, then converts it into a
     * stream.
     */
    private fun getPersonalTextDrawable(firstName: String?, oid: Long?, uid: String?): InputStream? {
        return formatTools.Drawable2InputStream(textDrawableUtil.getCustomTextDrawable(firstName, oid, uid))
    }

    @Throws(IOException::class)
    private fun getUrlInputStream(_url: String): InputStream {
        var url: String = _url
        // For example "/img/1.png" becomes the server address followed by "/img/1.png", while
        // absolute URLs are used unchanged.
        if (url.startsWith("/")) {
            url = CurrentStatePreference.getServerAddr() + url
        }

        return httpClient.getInputStream(Method.GET, url)
    }
}
