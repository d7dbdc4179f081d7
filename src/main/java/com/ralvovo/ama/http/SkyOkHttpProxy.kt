/*
 * Keeps up to ten successful REST results in memory and patches their entities in place when an
 * updated record arrives, then re-stores each patched result and passes it to
 * SkyOkHttpClient.updateCachedResultAsync. It also builds ordered multipart form fields for
 * service-field and T3 file uploads. It hands those uploads, file downloads and generic multipart
 * POST and PUT calls to SkyOkHttpClient. Writes to the cache and the walk over all cached keys
 * lock on the cache object itself.
 */
package com.ralvovo.ama.http

import android.net.Uri
import android.util.LruCache
import com.google.common.collect.LinkedHashMultimap
import com.google.common.collect.Multimap
import com.ralvovo.ama.cache.RecordData
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.Page
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.data.SkyListWrapper
import com.ralvovo.ama.data.T3File
import com.ralvovo.ama.data.T3FileSet
import com.ralvovo.ama.data.UploadFileInfo
import com.ralvovo.ama.util.ReflectionUtil
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import org.codehaus.jackson.type.TypeReference
import org.slf4j.LoggerFactory

/**
 * 基於 OkHttp 實作的 Sky Http 呼叫者
 */
object SkyOkHttpProxy {

     private val logger by lazy { LoggerFactory.getLogger(SkyOkHttpProxy::class.java) }

    /**
     * LruCache counts entries by default, so at most ten results are kept, and the least recently
     * used result is evicted first.
     */
    private val memoryRestResultCache by lazy { LruCache<String, RestResult<*>?>(10) }

    /**
     * Failed results are ignored entirely, so neither the cache nor lastTableViewCacheKey changes
     * for them.
     */
    fun putMemoryCache(result: RestResult<*>) {
        if (result.isSuccess) {
            val cacheKey = result.cacheKey
            SkyOkHttpProxy.lastTableViewCacheKey = cacheKey
            synchronized(this.memoryRestResultCache) {
                this.memoryRestResultCache.put(cacheKey, result)
            }
        }
    }

    fun updateMemoryCacheItem(newData: RecordData) {
        synchronized(this.memoryRestResultCache) {
            // Iterating over snapshot() keys avoids walking the live map while the per-key
            // overload re-puts entries. The nested synchronized block on the same object is
            // reentrant, so it does not deadlock.
            for (cacheKey in this.memoryRestResultCache.snapshot().keys) {
                updateMemoryCacheItem(cacheKey, newData)
            }
        }
    }

    fun updateMemoryCacheItem(cacheKey: String, newData: RecordData) {
        // A get also marks the entry as recently used. A key that has already been evicted yields
        // null, and the method then does nothing.
        val result = this.memoryRestResultCache[cacheKey]
        if (result != null) {
            val entity = result.entity
            var needUpdateCacheStore = false
            // List wrappers are scanned element by element, and a single RecordData is compared
            // directly. Any other entity type is logged and left untouched in the cache.
            when (entity) {
                is SkyListWrapper<*> -> needUpdateCacheStore = refactorEachSvcEbo(entity.list, newData.javaClass, newData)
                is Page<*> -> needUpdateCacheStore = refactorEachSvcEbo(entity.list, newData.javaClass, newData)
                is RecordData -> try {
                    // A match needs the exact same runtime class and an equal recordOid, so a
                    // subclass instance with the same oid is not updated.
                    if (newData.javaClass == entity.javaClass && newData.recordOid == entity.recordOid) {
                        ReflectionUtil.copy<Any>(entity!!, newData, true)
                        needUpdateCacheStore = true
                    }
                } catch (e: Throwable) {
                    // Returning here skips re-storing and the async persistence, so a failed copy
                    // never propagates.
                    logger.error(e.message, e)
                    return
                }

                else -> {
                    logger.warn("Entity type is not listed, type: " + entity.javaClass + ", cacheKey: " + cacheKey)
                    return
                }
            }

            // Re-putting refreshes the entry's recency. The async call then updates
            // SkyOkHttpClient's cached copy under the same key.
            if (needUpdateCacheStore) {
                synchronized(this.memoryRestResultCache) {
                    this.memoryRestResultCache.put(cacheKey, result)
                }
                SkyOkHttpClient.updateCachedResultAsync(cacheKey, result)
            }
        }
    }

    fun clearMemoryCache() {
        synchronized(this.memoryRestResultCache) {
            this.memoryRestResultCache.evictAll()
        }
    }

    /**
     * Returns true at the first element whose class and recordOid match and whose copy succeeds,
     * so at most one element per list is changed. A failed copy is logged and the scan continues.
     * A null or empty list gives false.
     */
    private fun refactorEachSvcEbo(list: List<*>?, svcEboClass: Class<*>, svcEbo: RecordData): Boolean {
        if (list != null) {
            for (i in 0..list.size - 1) {
                val each = list[i]
                if (each != null && each.javaClass == svcEboClass
                        && svcEbo.recordOid == (each as RecordData).recordOid) {
                    try {
                        ReflectionUtil.copy<Any>(each, svcEbo, true)
                        return true
                    } catch (e: Exception) {
                        logger.error("" + e.message, e)
                    }
                }
            }
        }

        return false
    }

    private var lastTableViewCacheKey: String? = null

    fun uploadSvcFile(uploadUrl: String, fileUri: Uri // 由客戶端上傳的檔案
                      , svcName: String, eboClass: String, fieldName: String // 指定要上傳到 EBO 之哪個欄位
                      , addCurrentToken: Boolean, genPreview: Boolean?, callback: FileUploadCallback? = null, ids: Ids?): RestResult<UploadFileInfo> {
        // The anonymous TypeReference subclass keeps the UploadFileInfo type argument at runtime
        // so the response can be deserialized into it.
        return mUploadSvcFile(uploadUrl, fileUri, svcName, eboClass, fieldName, addCurrentToken, genPreview, callback
                , object: TypeReference<UploadFileInfo>() {}, ids)
    }

    fun uploadSvcFileForList(uploadUrl: String, fileUri: Uri // 由客戶端上傳的檔案
                             , svcName: String, eboClass: String, fieldName: String // 指定要上傳到 EBO 之哪個欄位
                             , addCurrentToken: Boolean, genPreview: Boolean?, callback: FileUploadCallback? = null, ids: Ids?): RestResult<List<UploadFileInfo>> {
        // Same request as uploadSvcFile, but the response is read as a list of UploadFileInfo.
        return mUploadSvcFile(uploadUrl, fileUri, svcName, eboClass, fieldName, addCurrentToken, genPreview, callback
                , object: TypeReference<List<UploadFileInfo>>() {}, ids)
    }

    /**
     * 上傳檔案至指定欄位
     *
     * @param svcName  Ebo 所屬的編輯本體名稱
     * @param eboClass Ebo Class 名稱
     * @param fieldName 指定會執行欄位寫入的欄位名稱
     * @param addCurrentToken 是否要加上 CurrentToken 資訊
     * @param genPreview 是否要產生預覽檔
     * @param callback 上傳進度回呼
     * @return 檔案上傳 Server 物件
     */
    private fun <T> mUploadSvcFile(uploadUrl: String, fileUri: Uri // 由客戶端上傳的檔案
                                   , svcName: String, eboClass: String, fieldName: String // 指定要上傳到 EBO 之哪個欄位
                                   , addCurrentToken: Boolean, genPreview: Boolean?, callback: FileUploadCallback?, typeRef: TypeReference<T>
                                   , ids: Ids?): RestResult<T> {
        // LinkedHashMultimap keeps insertion order, so form fields are passed in the order they
        // are put. It also drops an exact duplicate key and value pair.
        val multimap = LinkedHashMultimap.create<String, Any>()
        multimap.put("svcName", svcName)
        multimap.put("eboClass", eboClass)
        multimap.put("fieldName", fieldName)
        // The currentToken field is present only when addCurrentToken is true.
        if (addCurrentToken) {
            multimap.put("currentToken", "")
        }
        // A null genPreview omits the field. Otherwise it is sent as "true" or "false".
        if (genPreview != null) {
            multimap.put("genPreview", genPreview.toString())
        }
        // The Uri itself is the value. Reading the file content for this part is left to
        // SkyOkHttpClient.multipartUpload.
        multimap.put("uploadFile", fileUri)

        return SkyOkHttpClient.multipartUpload<T>(Method.POST, uploadUrl, multimap as Multimap<String, Any>
                , typeRef, ids, callback)
    }

    fun uploadT3File(uploadUrl: String, fileUri: Uri // 由客戶端上傳的檔案
                     , mediaType: String, userOid: Int, tid: String, callback: FileUploadCallback?, ids: Ids?): RestResult<T3File> {

        // The single Uri is wrapped in a one-element list so the shared builder serves both the
        // one-file and the many-file variants.
        return mUploadT3File<T3File>(uploadUrl, listOf(fileUri), mediaType, userOid, tid, callback
                , object : TypeReference<T3File>() {}, ids)
    }

    fun uploadT3Files(uploadUrl: String, fileUris: List<Uri> // 由客戶端上傳的檔案群集
                      , mediaType: String, userOid: Int, tid: String, callback: FileUploadCallback?, ids: Ids?): RestResult<T3FileSet> {

        return mUploadT3File<T3FileSet>(uploadUrl, fileUris, mediaType, userOid, tid, callback
                , object : TypeReference<T3FileSet>() {}, ids)
    }


    /**
     * 上傳檔案至 T3 檔案服務
     * @return T3 檔案服務回傳值
     */
    private fun <T> mUploadT3File(uploadUrl: String, fileUris: List<Uri> // 由客戶端上傳的檔案
                                  , mediaType: String, userOid: Int, tid: String, callback: FileUploadCallback?, typeRef: TypeReference<T>
                                  , ids: Ids?): RestResult<T> {

        val multimap = LinkedHashMultimap.create<String, Any>()
        // Numeric fields are converted to strings before being added.
        multimap.put("userOid", userOid.toString())
        multimap.put("tid", tid)
        multimap.put("mediaType", mediaType)
        // Every file goes under the same uploadFile key. Because the multimap is set-based, a Uri
        // repeated in the list is sent once.
        for (fileUri in fileUris) {
            multimap.put("uploadFile", fileUri)
        }

        return SkyOkHttpClient.multipartUpload<T>(Method.POST, uploadUrl, multimap as Multimap<String, Any>
                , typeRef, ids, callback)
    }

    /**
     * Download file into destination file.
     * @param url
     * @param destFile
     * @param ids
     * @throws IOException
     */
    @Throws(IOException::class)
    fun downloadFile(url: String, destFile: File, ids: Ids? = null) {
        // The destination is split into its parent folder and file name. A File without a parent
        // passes a null folder.
        SkyOkHttpClient.downloadFile(url, destFile.getParentFile(), destFile.getName(), ids)
    }

    /**
     * Download file into the given folder.
     * @param url
     * @param folder
     * @param ids
     * @throws IOException
     */
    @Throws(IOException::class)
    fun downloadFileWithHeader(url: String, folder: File, ids: Ids? = null): File {
        // Passing null as the name leaves naming to SkyOkHttpClient.downloadFile, and the File it
        // returns is handed back.
        return SkyOkHttpClient.downloadFile(url, folder, null, ids)
    }

    fun <T> multipartPost(url: String, bundle: Multimap<String, Any>, clazz: Class<T>
                          , ids: Ids?): RestResult<T> {
        // getType is overridden with the raw Class because T is erased at runtime. A generic
        // target such as a parameterized list cannot be expressed through clazz.
        val typeRef = object : TypeReference<T>() {
            override fun getType(): Type? = clazz
        }
        return SkyOkHttpClient.multipartUpload<T>(Method.POST, url, bundle, typeRef, ids)
    }

    fun <T> multipartPut(url: String, bundle: Multimap<String, Any>, clazz: Class<T>
                         , ids: Ids?): RestResult<T> {
        val typeRef = object : TypeReference<T>() {
            override fun getType(): Type? = clazz
        }
        // Identical to multipartPost except that it uses PUT. Neither method passes an upload
        // progress callback.
        return SkyOkHttpClient.multipartUpload<T>(Method.PUT, url, bundle, typeRef, ids)
    }

}
