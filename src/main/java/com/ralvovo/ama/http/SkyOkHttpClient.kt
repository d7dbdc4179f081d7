/*
 * Sends the app's REST calls through one shared OkHttp client and turns each reply into a
 * RestResult. It also keeps a second cache of parsed results and tracks calls so they can be
 * cancelled. The get, post, put and delete overloads funnel into executeSync or executeAsync. Both
 * build a tagged Request with buildRequest and check checkLocks before any network I/O. Replies
 * are converted by buildSuccessResult or buildFailedResult, and errors go through
 * preHandleRestException. Successful synchronous results are also written to rspCacheManager under
 * a key from genCacheKey, on threadForHttpCache. The fields locker and isForceUpgrade can block
 * calls process-wide. The tags kept in tagThreadMap and closeableMap let cancelByTag and
 * cancelByThreadName find running calls and open download streams.
 */
package com.ralvovo.ama.http

import android.content.Context
import com.cydador.bdd.android.util.app
import com.google.common.collect.Multimap
import com.ralvovo.ama.data.HttpHeaderAware
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.exception.RestException
import com.ralvovo.ama.util.CurrentStatePreference
import com.ralvovo.ama.util.JsonUtil
import com.ralvovo.ama.util.PackageUtils
import com.ralvovo.ama.util.StringUtil
import com.ralvovo.ama.util.async
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.isNotNullOrBlank
import com.ralvovo.ama.util.launch
import com.ralvovo.ama.util.threadForHttpCache
import com.ralvovo.ama.util.toJson
import com.ralvovo.ama.util.toNullOrString
import com.ralvovo.ama.util.warn
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URLDecoder
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import org.codehaus.jackson.type.TypeReference
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@Suppress("WeakerAccess")
object SkyOkHttpClient {
    /**
     * Passed to the OkHttp Cache built in createHttpClient; once the stored responses exceed
     * 10,485,760 bytes, OkHttp evicts older entries.
     */
    private const val CACHE_SIZE_BYTES: Long = 10 * 1024 * 1024 // 10 MiB limit
    private const val CACHE_FOLDER_NAME = "HttpCache"
    /**
     * Used as the connect, read and write timeout, in seconds, by createDefaultClientBuilder.
     */
    private const val CONNECT_TIMEOUT = 60L
    /**
     * Both names are looked up through OkHttp's header accessors, which ignore case; the
     * elapsed-time header is only logged, never stored.
     */
    private const val HEADER_ETAG = "etag"
    private const val HEADER_ELAPSED_TIME = "elapsed_time"
    /**
     * Content type for every JSON body built in buildRequest, including the "{}" body sent when
     * argData is null.
     */
    private val MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8")

    /**
     * Matched as case-insensitive substrings of the Cache-Control value, so "no-cache" also
     * matches a directive such as no-cache="Set-Cookie".
     */
    private val HEADERS_NO_CACHE = arrayOf("no-store", "must-revalidate", "no-cache", "max-age=0")

    /**
     * Looked up in the errorCode of a 500 reply's JSON body by isError1971AndNeedRetry; a match
     * triggers one more attempt of the same request.
     */
    private const val NEED_RETRY_ERROR_CODE_1971 = 1971
    private const val NEED_RETRY_ERROR_CODE_1991 = 1991
    //最大重試次數
    private const val  NEED_RETRY_ERROR_CODE_1971_MAX_RETRY_TIMES = 1
    /**
     * Public and mutable: the array is read again on every 500 reply, so replacing it changes
     * which codes are retried from the next reply on.
     */
    var NEED_RETRY_ONCE_ERROR_CODES = intArrayOf(NEED_RETRY_ERROR_CODE_1971, NEED_RETRY_ERROR_CODE_1991)

    /**
     * 200, 204 and 304 count as success for isSuccess and for choosing the log level in
     * buildSuccessResult.
     */
    private val successStatusCodes = arrayOf(HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NO_CONTENT, HttpURLConnection.HTTP_NOT_MODIFIED)

    internal val logger: Logger = LoggerFactory.getLogger(SkyOkHttpClient::class.java)

    /**
     * Null until setHeaderProvider is called; getHeaderProvider then uses the default provider.
     */
    private var headerProvider : HeaderProvider? = null

    /**
     * Set by setForceUpgradeSwitch or by preHandleRestException on error code 1963; while true,
     * checkLocks fails every call before it reaches the network.
     */
    private var isForceUpgrade = false

    /**
     * Needs the app component to exist at first use: the !! throws NullPointerException if
     * component() returns null.
     */
    internal val context: Context by lazy { app.component()!!.context() }

    /**
     * While null, preHandleRestException handles the exception without forwarding it to any
     * handler.
     */
    private var restExceptionHandler: GlobalRestExceptionHandler? = null

    /**
     * Built on first use, so the cache directory work in createHttpClient happens then. Every call
     * shares this one client's disk cache, dispatcher and connection pool.
     */
    private val okHttpClient by lazy { createHttpClient() }

    private val commonJsonUtil by lazy { JsonUtil<Any>() }

    private val exceptionJsonUtil by lazy { JsonUtil<RestException>() }

    var cacheKeyGenerator: CacheKeyGenerator = DefaultCacheKeyGenerator()

    /**
     * A cache of RestResult objects keyed by cacheKeyGenerator, separate from OkHttp's own disk
     * cache of raw responses.
     */
    internal val rspCacheManager: HttpRspCacheManager by lazy { app.component()!!.rspCacheManager() }

    private val cookieProxy by lazy { JavaNetCookieJarProxy() }

    /**
     * Per-thread switch; a thread that never called setThrowRuntimeException reads null, which
     * preHandleRestException treats as false.
     */
    private val throwRuntimeException = ThreadLocal<Boolean>()

    // tag -> 發出請求的thread名稱
    private val tagThreadMap = mutableMapOf<String, String>()

    // tag -> 下載中的stream，用於取消
    internal val closeableMap: MutableMap<String, WeakReference<Closeable>> = Collections.synchronizedMap(mutableMapOf())

    private val locker = Locker()

    /**
     * Holds one lock flag and one reason string. While the flag is set, a path is blocked unless
     * it contains the reason string or "reportAssert".
     */
    class Locker {
        private val isLock = AtomicBoolean(false)
        private var what: String? = null

        fun get(): Boolean {
            val success = isLock.get()
            return success
        }

        fun what(): String? {
            return what
        }

        // Unlocking also replaces the reason string, so what() afterwards returns the reason given
        // to the unlock call.
        fun set(lock: Boolean, forWhat: String) {
            what = forWhat
            isLock.set(lock)
        }

        // With set(true, "login"), the path "/api/login/token" passes, "/api/debug/reportAssert"
        // passes, and "/api/order" is blocked. When the flag is false, every path passes and what
        // is not read.
        fun isLock(uri: String): Boolean {
            if (isLock.get()) {
                if (uri.contains(what!!)) {
                    return false
                }

                if (uri.contains("reportAssert")) {
                    return false
                }

                return true
            }
            return false
        }

    }

    /**
     * 預設的HttpHeader提供者<br></br>
     * 如有其他需求請自行呼叫[.setHeaderProvider]覆蓋
     *
     */
    interface HeaderProvider {
        /**
         * Called by buildRequest for the headers of each request and by genCacheKey, so the
         * provided headers also become part of every cache key.
         */
        fun getProvidedHeaders(ids: Ids): Map<String, String>
    }

    /**
     * 全域的RestException處理者<br></br>
     * 如有其他需求請自行呼叫[.registerGlobalRestExceptionHandler]覆蓋
     *
     */
    interface GlobalRestExceptionHandler {
        /**
         * Receives ids.isAutoHandleRestException as displayAlert; for a cancelled call
         * buildFailedResult sets that to false first.
         */
        fun handleException(e: RestException, displayAlert: Boolean)
    }

    /**
     * Returns a fresh builder that has only the timeouts: no cookie jar, cache or interceptors.
     * Clients built from it share nothing with okHttpClient.
     */
    fun createDefaultClientBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
        builder.readTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
        builder.writeTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
        return builder
    }

    /**
     * Installs, in order, the cookie jar, a disk cache, a network interceptor that rewrites
     * Cache-Control, and an application interceptor that retries once. It then turns off OkHttp's
     * own retry after connection failures.
     */
    internal fun createHttpClient(): OkHttpClient {
        val builder = createDefaultClientBuilder()
        //set cookie proxy
        builder.cookieJar(cookieProxy)
        //set cache
        var cacheDir = File(context.filesDir, CACHE_FOLDER_NAME)
        // Falls back to cacheDir/HttpCache only when filesDir/HttpCache is missing and cannot be
        // created.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            cacheDir = File(context.cacheDir, CACHE_FOLDER_NAME)
            cacheDir.mkdirs()
        }
        builder.cache(Cache(cacheDir, CACHE_SIZE_BYTES))

        // Network interceptors see only real network exchanges, not replies served from the disk
        // cache, so the logged headers are the ones on the wire. A reply with a non-blank ETag is
        // checked for caching rules. With no Cache-Control, or one holding any HEADERS_NO_CACHE
        // entry, it gets "public, no-cache"; "max-age=60" is left as is. A reply without an ETag
        // is never changed.
        builder.addNetworkInterceptor {
            val request = it.request()
            val tag = request.tag().toNullOrString()
            printApiLog(tag, "Full request headers: ${request.headers().toLogString()}")
            // try the request
            val response = it.proceed(request)
            printApiLog(tag, "Origin response headers: ${response.headers().toLogString()}")
            response.header(HEADER_ETAG)?.let {eTag ->
                // if has eTag header
                if (eTag.isBlank()) return@let response
                // Null or blank Cache-Control leaves needRemoveCacheHeader true, so the header is
                // set below.
                val cacheHeader = response.header("Cache-Control")
                var needRemoveCacheHeader = true
                // check response cache Control
                if(cacheHeader != null && !cacheHeader.isBlank()) {
                    // keep the response as is when its cache header has no no-cache directive
                    needRemoveCacheHeader = HEADERS_NO_CACHE.any { cached -> cacheHeader.contains(cached, ignoreCase = true) }
                }
                if (!needRemoveCacheHeader) return@let response
                // using public no-cache to force OkHttp cache response body
                val okHttpResponse = response.newBuilder().header("Cache-Control", "public, no-cache").build()
                okHttpResponse
            } ?: response
        }

        // 回應500且錯誤碼在NEED_RETRY_ONCE_ERROR_CODES中時，重試一次
        builder.addInterceptor { chain ->
            val request = chain.request()
            // Application interceptors run once per call and see the final response after
            // redirects and the disk cache.
            var response = chain.proceed(request)

            // Only 500 replies are inspected. string() reads the whole body and closes it, so the
            // else branch rebuilds the response around the same text, and later readers can still
            // read it.
            if (response.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                response.body()?.let {
                    // content 轉成string是為了讓下一個人取得內容不會被釋出
                    val contentString = it.string()
                    val content = it.contentType()

                    // retryCount is always 0 here and the limit is 1, so the check comes down to
                    // whether the code is in NEED_RETRY_ONCE_ERROR_CODES. The retried response is
                    // returned without inspection, so there are at most two attempts.
                    if (isError1971AndNeedRetry(contentString, 0)) {
                        printApiLog(request.tag().toNullOrString(), "Need retry error codes found ${NEED_RETRY_ONCE_ERROR_CODES}, retry next. Retry count: 1")
                        //retry
                        response = chain.proceed(request)
                    } else {
                        // contentType() may be null; the new body then carries no media type.
                        val newResponse = response.newBuilder().body(ResponseBody.create(content, contentString)).build()
                        response = newResponse
                    }
                }
            }
            response
        }

        // Disable automatic retry
         builder.retryOnConnectionFailure(false)
        // With OkHttp's connection-failure retry off, such failures reach getResultSync or the
        // async callback as an IOException after one attempt.
        return builder.build()
    }

    /**
     * Headers.toString() puts one "name: value" pair per line; joining them with ", " keeps each
     * log entry on one line. A null receiver gives null.
     */
    private fun Headers?.toLogString(): String? {
        val toString = this?.toString()?.replace("\n", ", ")
        return toString
    }

    /**
     * 判斷回應是否為需要重試的錯誤碼，且重試次數尚未達到上限。<br></br>
     *
     * @return true 代表要retry，false 則回傳目前回應
     */
    private fun isError1971AndNeedRetry (bodyString: String, retryCount: Int) : Boolean {
        // With retryCount 0 and an errorCode of 1991, this returns true. With retryCount 1, a null
        // errorCode (read as 0), a non-JSON body or any exception while parsing, it returns false.
        var isError1971NeedRetry = false
        try {
            val isJsonFormat = JsonUtil.maybeJSONFormat(bodyString)
            if (isJsonFormat) {
                val restException = exceptionJsonUtil.parseJson(bodyString, RestException::class.java)
                isError1971NeedRetry = NEED_RETRY_ONCE_ERROR_CODES.contains(restException?.errorCode ?: 0)
                        && retryCount < NEED_RETRY_ERROR_CODE_1971_MAX_RETRY_TIMES
            }
        } catch (e: Throwable) {
            logger.warn(e.message, e)
            return false
        }
        return isError1971NeedRetry
    }

    /**
     * The fallback is not stored in headerProvider, so getInstance_ is called on every use until
     * setHeaderProvider is called.
     */
    private fun getHeaderProvider(): HeaderProvider {
        return headerProvider ?: DefaultHeaderProvider_.getInstance_(context)
    }

    /**
     * 此為自行提供HttpHeader的實作，可覆寫原有的提供者
     *
     * @param headerProvider
     */
    fun setHeaderProvider(headerProvider: HeaderProvider) {
        // Applies to every later buildRequest and genCacheKey, so cache keys built after the swap
        // may differ from ones stored before it.
        SkyOkHttpClient.headerProvider = headerProvider
    }

    /**
     * Copies the Set-Cookie headers of a response received by the Apache client into this
     * client's cookie jar, so later OkHttp requests send the same cookies; stateCode is not read.
     */
    fun putApacheHttpHeaders(stateCode: Int, url: String, headers: Array<out org.apache.http.Header>) {
        // HttpUrl.get throws IllegalArgumentException for a URL that is not absolute http or
        // https. Cookie.parse returns null for a malformed value, and mapNotNull drops those
        // cookies.
        val httpUrl = okhttp3.HttpUrl.get(url)
        val cookies = headers
                .filter { header -> header.name.equals("set-cookie", ignoreCase = true) }
                .mapNotNull { header -> okhttp3.Cookie.parse(httpUrl, header.value) }
        cookieProxy.saveFromResponse(httpUrl, cookies.toMutableList())
    }

    /**
     * 清理所有快取包含run-time cache以及CacheKeyGenerator對應的快取
     */
    fun clearCache() {
        // The result cache is cleared later on threadForHttpCache, while evictAll clears OkHttp's
        // disk cache on the calling thread. On return, rspCacheManager may still hold entries, and
        // an IOException from evictAll is not caught here.
        try {
            launch(threadForHttpCache) {
                rspCacheManager.clear()
            }
        } catch (e: Exception) {
            logger.warn(e)
        }
        okHttpClient.cache()?.evictAll()
    }

    /**
     * Http請求方法GET<br></br>
     *
     * @param url path
     * @param typeRef 傳入API回應對應的Class，用來將回應結果parse成物件
     * @param ids natsume domain的資料(可用來控制是否有需要Access Token、是否為了更新快取等等...)
     * @param <T>
     * @return RestResult<T> 回傳自動parse成typeRef代表的物件實體
    </T> */
    operator fun <T> get(url: String, typeRef: TypeReference<T>, ids: Ids?) : RestResult<T> {
        // Runs on the calling thread and blocks; the GET body is never sent.
        return executeSync(Method.GET, url, null, typeRef, ids)
    }

    operator fun <T> get(url: String, clazz: Class<T>, ids: Ids?) : RestResult<T> {
        return get(url, clazz.toTypeReference(), ids)
    }

    operator fun <T> get(url: String, clazz: Class<T>, ids: Ids?, vararg args : Any) : RestResult<T> {
        return get(url + args.joinToString("/", transform = { it.toString() }), clazz, ids)
    }

    /**
     * 採用Future Guarantee的GET Method 呼叫
     *
     * @param callback : 呼叫完成後會執行的callback，由於是非同步，所以有可能在Fragment消滅後呼叫，需特別留意Activity不應為null
     * @param url
     * @param ids
     */
    fun <T> getFG(callback: OkHttpApiCallback<T>, url: String, typeRef: TypeReference<T>, ids: Ids?): CallWrapper {
        // Returns at once; the result arrives through callback, and the returned wrapper can be
        // used to cancel the call.
        return executeAsync(Method.GET, url, null, typeRef, ids, callback)
    }

    /**
     * 採用Future Guarantee的GET Method 呼叫
     *
     * @param callback : 呼叫完成後會執行的callback，由於是非同步，所以有可能在Fragment消滅後呼叫，需特別留意Activity不應為null
     * @param url
     * @param ids
     */
    fun <T> getFG(callback: OkHttpApiCallback<T>, url: String, clazz: Class<T>, ids: Ids?): CallWrapper {
        return getFG(callback, url, clazz.toTypeReference(), ids)
    }

    /**
     * Http請求方法POST<br></br>
     *
     * @param url path
     * @param typeRef 傳入API回應對應的Class，用來將回應結果parse成物件
     * @param ids natsume domain的資料(可用來控制是否有需要Access Token、是否為了更新快取等等...)
     * @param <T>
     * @return RestResult<T> 回傳自動parse成typeRef代表的物件實體
    </T> */
    fun <T> post(url: String, argData: Any?, typeRef: TypeReference<T>, ids: Ids?): RestResult<T> {
        // argData is written as JSON with commonJsonUtil; null sends "{}".
        return executeSync(Method.POST, url, argData, typeRef, ids)
    }

    fun <T> post(url: String, argData: Any?, clazz: Class<T>, ids: Ids?): RestResult<T> {
        return post(url, argData, clazz.toTypeReference(), ids)
    }

    /**
     * 採用Future Guarantee的POST Method 呼叫
     *
     * @param callback : 呼叫完成後會執行的callbac，由於是非同步，所以有可能在Fragment消滅後呼叫，需特別留意Activity不應為null
     * @param url
     * @param argData post的內容
     * @param ids
     */
    fun <T> postFG(callback: OkHttpApiCallback<T>, url: String, argData: Any?, typeRef: TypeReference<T>, ids: Ids?): CallWrapper {
        return executeAsync(Method.POST, url, argData, typeRef, ids, callback)
    }

    /**
     * 採用Future Guarantee的POST Method 呼叫
     *
     * @param callback : 呼叫完成後會執行的callbac，由於是非同步，所以有可能在Fragment消滅後呼叫，需特別留意Activity不應為null
     * @param url
     * @param argData post的內容
     * @param ids
     */
    fun <T> postFG(callback: OkHttpApiCallback<T>, url: String, argData: Any?, clazz: Class<T>, ids: Ids?): CallWrapper {
        return postFG(callback, url, argData, clazz.toTypeReference(), ids)
    }

    /**
     * Http請求方法PUT<br></br>
     *
     * @param url path
     * @param typeRef 傳入API回應對應的Class，用來將回應結果parse成物件
     * @param ids natsume domain的資料(可用來控制是否有需要Access Token、是否為了更新快取等等...)
     * @param <T>
     * @return RestResult<T> 回傳自動parse成typeRef代表的物件實體
    </T> */
    fun <T> put(url: String, argData: Any?, typeRef: TypeReference<T>, ids: Ids?): RestResult<T> {
        // Same path as post except the HTTP method.
        return executeSync(Method.PUT, url, argData, typeRef, ids)
    }

    fun <T> put(url: String, argData: Any?, clazz: Class<T>, ids: Ids?): RestResult<T> {
        return put(url, argData, clazz.toTypeReference(), ids)
    }

    /**
     * 採用Future Guarantee的PUT Method 呼叫
     *
     * @param callback  呼叫完成後會執行的callbac，由於是非同步，所以有可能在Fragment消滅後呼叫，需特別留意Activity不應為null
     * @param url
     * @param argData post的內容
     * @param ids
     */
    fun <T> putFG(callback: OkHttpApiCallback<T>, url: String, argData: Any?, typeRef: TypeReference<T>, ids: Ids?): CallWrapper {
        return executeAsync(Method.PUT, url, argData, typeRef, ids, callback)
    }

    /**
     * 采用Future Guarantee的PUT Method 呼叫
     *
     * @param callback  呼叫完成后会执行的callbac，由於是非同步，所以有可能在Fragment滅亡后呼叫，需特別留意Activity不应为null
     * @param url
     * @param argData post的内容
     * @param ids
     */
    fun <T> putFG(callback: OkHttpApiCallback<T>, url: String, argData: Any?, clazz: Class<T>, ids: Ids?): CallWrapper {
        return putFG(callback, url, argData, clazz.toTypeReference(), ids)
    }

    /**
     * Http請求方法DELETE<br></br>
     *
     * @param url path
     * @param ids natsume domain的資料(可用來控制是否有需要Access Token、是否為了更新快取等等...)
     * @return RestResult<T> 同[.delete]
    </T> */
    fun delete(url: String, ids: Ids?): RestResult<Any> {
        // Always sends DELETE with no body, and the entity is parsed into a plain Any.
        return executeSync(Method.DELETE, url, null, Any::class.java.toTypeReference(), ids)
    }

    /**
     * getType returns the raw class, so type arguments are lost. A List<X> response needs the
     * TypeReference overloads to keep X.
     */
    fun <T> Class<T>.toTypeReference(): TypeReference<T> {
        val clazz = this
        return object : TypeReference<T>() {
            override fun getType(): Type = clazz
        }
    }

    /**
     * 非同步[Method]執行，實際上是利用OkHttp提供的enqueue方法
     *
     * @param method
     * @param url
     * @param argData 帶入執行api的參數(請注意，目前GET方法會話，此參數不會攜帶在http body中)
     * @param typeRef
     * @param _ids
     * @param callback
     * @param <T>
    </T> */
    fun <T> executeAsync(method: Method, url: String, argData: Any?, typeRef: TypeReference<T>, _ids: Ids?, callback: OkHttpApiCallback<T>): CallWrapper {
        // The steps run in order. First onStart, then the request is built. For a
        // CacheFirstApiCallback a cache lookup starts, then the tag is registered and the call is
        // enqueued. Last, onRestApiCall receives the wrapper.
        val ids = _ids ?: Ids()
        val tag = "AsyncApi-" + System.currentTimeMillis()
        // Records the callback's class name in ids, which buildRequest then logs with the request.
        ids.addDebugInfo("fromClass", callback.javaClass.name)

        // Runs before any lock check, so onStart fires even for a call that checkLocks rejects.
        callback.onStart()

        val request = buildRequest(method, url, argData, ids, tag).build()

        // The cache lookup runs on threadForHttpCache and is not awaited. Nothing here orders its
        // delivery against the network result.
        if (callback is CacheFirstApiCallback) {
            getCachedResult<T>(url,
                               argData,
                               ids,
                               tag,
                               SkyOkHttpClientCacheFirstGotCacheCallback(callback))
        }
        registerTag(tag)

        // Returns null when checkLocks rejects the call. The callback has then already run on this
        // thread, before onRestApiCall, and the wrapper holds a null call.
        val call = getRestResultAsync (
                request,
                typeRef,
                ids,
                SkyOkHttpClientCacheAndDeliverAsyncResultCallback(tag, url, argData, ids, typeRef, callback))

        val wrapper = CallWrapper(call)
        callback.onRestApiCall(wrapper)
        return wrapper
    }

    /**
     * 同步的api執行<br></br>
     *
     * **請注意，不能在main thread執行**<br></br>
     *
     * @param method
     * @param url
     * @param argData 帶入執行api的參數(請注意，目前GET方法會話，此參數不會攜帶在http body中)
     * @param typeRef
     * @param _ids
     * @param <T>
     * @return
    </T> */
    fun <T> executeSync(method: Method, url: String, argData: Any?, typeRef: TypeReference<T>, _ids: Ids?): RestResult<T> {
        val ids = _ids ?: Ids()
        // With isOnlyCachedResult, nothing goes to the network; the caller blocks on the cache
        // lookup, and a miss becomes a RestResult with status -16 and no restException.
        if (ids.isOnlyCachedResult) {
            val result : RestResult<T>? = retrieveCachedResultSync(url, argData, ids)
            return result ?: RestResult(-16)
        }

        val tag = "SyncApi-" + System.currentTimeMillis()
        registerTag(tag)

        val request = buildRequest(method, url, argData, ids, tag).build()

        // Throws nothing for an IOException, which buildFailedResult turns into a result;
        // unregisterTag then runs on either outcome.
        val result = getResultSync<T>(request, typeRef, ids)

        unregisterTag(tag)
        if (result.isSuccess) {
            // The key is returned at once while the write runs later on threadForHttpCache. A
            // lookup made right after may still miss.
            result.cacheKey = putCachedResult(url, argData, ids, tag, result, typeRef)
        }
        return result
    }

    /**
     * 同步的取得快取資料
     * @param url
     * @param argData
     * @param _ids
     * @param <T>
     * @return
    </T> */
    fun <T> retrieveCachedResultSync(url: String, argData: Any?, _ids: Ids?): RestResult<T>? {
        // The key comes from the current header provider, so it matches a stored entry only if the
        // provided headers are the same as when the entry was written.
        val ids = _ids ?: Ids()
        val cacheKey = genCacheKey(url, argData, ids)
        return retrieveCachedResultSync(cacheKey)
    }

    /**
     * 取得快取資料<br></br>
     *
     * @param cacheKey
     * @param <T>
     * @return
    </T> */
    fun <T> retrieveCachedResultSync(cacheKey: String): RestResult<T>? {
        // Blocks the calling thread until the background task counts the latch down. latch.await()
        // has no timeout, so a task that never counts down keeps the caller waiting.
        val tag = "RetrieveCache-" + System.currentTimeMillis()
        val finish = AtomicReference<Boolean?>()
        val cacheResult = AtomicReference<RestResult<T>?>()
        // will be release after async action done
         val latch = CountDownLatch(1)
        bgSilent (SkyOkHttpClientFetchCacheAndReleaseLatchTask(cacheResult, cacheKey, tag, finish, latch))
        // async pursue result

        if (finish.get() != true) {
            try {
                // An interrupt restores the thread's interrupt flag, and the method then returns
                // whatever cacheResult holds at that moment, possibly null.
                latch.await()
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }

        }

        return cacheResult.get()
    }

    /**
     * 非同步更新快取資料<br></br>
     * 如需更新指定cacheKey的快取資料，請到[.updateCachedResultAsync]<br></br>
     *
     * @param url
     * @param argData
     * @param _ids
     * @param restResult
     * @return
     */
    fun <T> updateCachedResultAsync(url: String, argData: Any?, _ids: Ids?, restResult: RestResult<T>): String {
        // Uses the same key rules as executeSync, so an entry stored by executeSync for the same
        // url, argData and headers is overwritten.
        val ids = _ids ?: Ids()
        val cacheKey = genCacheKey(url, argData, ids)
        return updateCachedResultAsync(cacheKey, restResult)
    }

    /**
     * 非同步更新指定快取資料的值<br></br>
     *
     * @param cacheKey
     * @param restResult
     * @return
     */
    fun <T> updateCachedResultAsync(cacheKey: String, restResult: RestResult<T>): String {
         // The tag only labels log lines; the key is returned before the write on
         // threadForHttpCache completes.
         val tag = "UpdateCache-" + System.currentTimeMillis()
        return putCachedResult(cacheKey, tag, restResult)
    }

    fun <T> multipartUpload(method: Method, url: String, formData: Multimap<String, Any>,
                            typeRef: TypeReference<T>, _ids: Ids?, callback: FileUploadCallback? = null): RestResult<T> {
        // The multipart body from bodyCreator is attached only for POST or PUT, since
        // buildRequest's method switch ignores the body for GET and DELETE. The result is not
        // cached.
        val ids = _ids ?: Ids()
        val tag = "MultipartUpload-" + System.currentTimeMillis()
        registerTag(tag)
        val request = buildRequest(method, url, null, ids, tag, {
            SkyOkHttpClientMultipartFormBodyFactory(tag, formData, callback)() }).build()
        val result = getResultSync<T>(request, typeRef, ids)
        unregisterTag(tag)
        return result
    }

    /**
     * 取得[InputStream]
     * @param method
     * @param url
     * @param argData 帶入執行api的參數(請注意，目前GET方法會話，此參數不會攜帶在http body中)
     * @param _ids
     */
    @Throws(IOException::class)
    fun getInputStream(method: Method, url: String, argData: Any? = null, _ids: Ids? = null): HttpResponseInputStream {
        // No checkLocks and no parsing. The Response stays open inside the returned stream. The
        // tag is unregistered once the stream is obtained, so cancelByThreadName cannot find it
        // while it is being read.
        val ids = _ids ?: Ids()
        val tag = "InputStream-" + System.currentTimeMillis()
        registerTag(tag)
        val request = buildRequest(method, url, argData, ids, tag).build()
        val result = getInputStream(request)
        unregisterTag(tag)
        printApiLog(tag, "Obtaining input stream result, isSuccess: ${result.isSuccess}, length: ${result.available()}")
        return result
    }

    /**
     * 下載檔案
     * @param url
     * @param folder 資料夾
     * @param fileName 指定檔名，為null時會參考回應的Content-Disposition
     * @param _ids
     */
    @Throws(IOException::class)
    fun downloadFile(url: String, folder: File, fileName: String? = null, _ids: Ids? = null): File {
        // The tag stays registered for the whole transfer, and the finally block unregisters it
        // even when downloadFile throws.
        val ids = _ids ?: Ids()
        val tag = "DownloadFile-" + System.currentTimeMillis()
        registerTag(tag)
        val request = buildRequest(Method.GET, url, null, ids, tag).build()
        val downloadFile = try { downloadFile(request, tag, folder, fileName) } finally { unregisterTag(tag) }
        return downloadFile
    }



    /**
     * Builds the body for every method, even GET, where it is never attached; a non-null
     * bodyCreator takes precedence over argData. The JSON put in the log goes through
     * StringUtil.passwordRemover, while the body sent is written separately by commonJsonUtil.
     */
    private fun buildRequest(method: Method, url: String, argData: Any?, ids: Ids, tag: String, bodyCreator: (() -> RequestBody)? = null): Request.Builder {
        printApiLog(tag, method.toString() + " " + url)
        printApiLog(tag, "Ids: $ids")
        printApiLog(tag, "Content: "
                + StringUtil.passwordRemover(argData.toJson())
        )
        val body = bodyCreator?.let {
            it() } ?: run { RequestBody.create(MEDIA_TYPE_JSON, argData?.let { commonJsonUtil.writeJson(it) } ?: "{}") }

        val builder = Request.Builder()
        builder.url(url).tag(tag)

        // FORCE_NETWORK skips reading OkHttp's disk cache; the network reply can still be stored
        // by it.
        if (ids.isForceRetrieve) {
            // No cache
            builder.cacheControl(CacheControl.FORCE_NETWORK)
        }

        // 設定自定義header
        val customHeader = getHeaderProvider().getProvidedHeaders(ids)
        // addHeader appends, so a provided header is added beside any other value for that name
        // instead of replacing it.
        customHeader.forEach {
            printApiLog(tag, "set header key: " + it.key + ", value: " + it.value)
            builder.addHeader(it.key, it.value)
        }
        when (method) {
            Method.GET -> builder.get()
            Method.POST -> builder.post(body)
            Method.PUT -> builder.put(body)
            // DELETE is always sent without a body; any other Method value keeps Request.Builder's
            // default, which is GET.
            Method.DELETE -> builder.delete(null)
            else -> {
            }
        }

        return builder
    }

    private fun genCacheKey(url: String, argData: Any?, ids: Ids): String {
        val providedHeaders = getHeaderProvider().getProvidedHeaders(ids)
        // The key depends on url, argData and the provided headers. The same URL under different
        // provided header values is cached separately.
        val s = cacheKeyGenerator.generateKey(url, argData, providedHeaders)
        return s
    }

    private fun <T> getCachedResult(url: String, argData: Any?, ids: Ids,
                                    tag: String,
                                    callback: ((RestResult<T>?) -> Unit)? = null) =
            getCachedResult(
                    genCacheKey(
                            url,
                            argData,
                            ids),
                    tag,
                    callback)

    /**
     * Returns the Deferred from async; executeAsync does not await it, so the result reaches the
     * caller only through callback.
     */
    internal fun <T> getCachedResult(cacheKey: String,
                                    tag: String,
                                    callback: ((RestResult<T>?) -> Unit)? = null) =
            async(threadForHttpCache) {
                SkyOkHttpClientLookUpCachedResultTask(tag, cacheKey, callback)(this)
            }

    /**
     * The key is computed on the calling thread, and the store is launched on threadForHttpCache.
     * The key returns before the store completes.
     */
    internal fun <T> putCachedResult(url: String, argData: Any?, ids: Ids,
                                    tag: String, _result: RestResult<T>,
                                    typeRef: TypeReference<T>): String {
        val cacheKey = genCacheKey(url, argData, ids)
        launch(threadForHttpCache) {
            SkyOkHttpClientCloneAndCacheResultTask(_result, tag, cacheKey, typeRef)(this)
        }
        return cacheKey
    }

    internal fun <T> putCachedResult(cacheKey: String, tag: String,
                                    result: RestResult<T>): String {
        launch(threadForHttpCache) {
            SkyOkHttpClientStoreCachedResultTask(cacheKey, tag, result)(this)
        }
        return cacheKey
    }

    /**
     * Runs rspCacheManager.put on the calling thread, unlike the two putCachedResult overloads,
     * which launch their work on threadForHttpCache.
     */
    internal fun <T> doPutCachedResult(cacheKey: String, tag: String,
                                      result: RestResult<T>): String {
        printApiLog(tag, "Start saving cache for key: $cacheKey")
        rspCacheManager.put(cacheKey, result)
        printApiLog(tag, "Save cache finished for key: $cacheKey")
        return cacheKey
    }

    /**
     * A blocked call returns before any Call is created. Only IOException is turned into a failed
     * result; any other exception from execute or buildSuccessResult propagates. Non-2xx replies
     * go to buildSuccessResult too.
     */
    private fun <T> getResultSync(request: Request, typeRef: TypeReference<T>, ids: Ids): RestResult<T> {
        checkLocks<T> (request, ids) ?.let {
            return it
        }
        val call = okHttpClient.newCall(request)
        return try {
            val response = call.execute()
            buildSuccessResult(request, response, typeRef, ids)
        } catch (e: IOException) {
            buildFailedResult(call, request, e, ids)
        }
    }

    /**
     * Callback receives a locked result on the caller's thread; otherwise OkHttp delivers the
     * reply on its dispatcher threads through the enqueued callback.
     */
    private fun <T> getRestResultAsync(request: Request, typeRef: TypeReference<T>, ids: Ids, callback: (RestResult<T>)->Unit): Call? {
        checkLocks<T> (request, ids)?.let {

            callback(it)
            return null
        }
        val call = okHttpClient.newCall(request)
        call.enqueue(SkyOkHttpClientResponseToRestResultCallback(callback, request, ids, typeRef))
        return call
    }

    @Throws(IOException::class)
    private fun getInputStream(request: Request): HttpResponseInputStream {
        // Skips checkLocks, so it runs even while APIs are locked or in force-upgrade state.
        val response = okHttpClient.newCall(request).execute()
        return HttpResponseInputStream(response)
    }

    @Throws(IOException::class)
    private fun downloadFile(request: Request, tag: String, folder: File, _fileName: String?): File {
        // File name precedence: the explicit _fileName, then the Content-Disposition name, then
        // the current time in ms. For the sample header, text after the first "=" up to ";" is
        // taken and quotes are trimmed, giving Update.apk. URLDecoder turns "+" into a space and
        // throws IllegalArgumentException on a malformed % escape.
        val response = okHttpClient.newCall(request).execute()
        try {
            if (!response.isSuccessful) {
                throw IOException("Unexpected response: ${response.code()}")
            }
            val contentDisposition = response.header("Content-Disposition")
            val fileName = if (contentDisposition == null) null else {
                // attachment; filename="Update.apk"; filename*=UTF-8''%E7%9C%9F%E6%AD%A8.apk
                contentDisposition.let {
                    val fileName2 = if (it.contains("=")) it.substring(it.indexOf("=") + 1).substringBefore(";").trim().trim('"') else it
                    toLocalFileName(URLDecoder.decode(fileName2, "UTF-8"))
                }
            }
            val localFile = File(folder, _fileName ?: fileName ?: System.currentTimeMillis().toString())
            logger.debug("Start saving file")
            val startTime = System.currentTimeMillis()
            val body = response.body()
            // With a null body, no file is written but localFile is still returned.
            body?.let {
                localFile.sink().buffer().use {
                    val closeable = body.source().apply {
                        // Registering the source lets cancelByTag or cancelAll close it
                        // mid-transfer, which makes writeAll throw IOException. The weak reference
                        // does not keep the source alive on its own.
                        closeableMap.put(tag, WeakReference(this))
                    }
                    it.writeAll(closeable)
                }
            }
            val time = System.currentTimeMillis() - startTime
            logger.debug("File saved, spent: ${time}ms")
            return localFile
        } finally {
            // The entry is removed and the response closed, also when an IOException is thrown.
            closeableMap.remove(tag)
            response.close()
        }
    }

    /**
     * Backslashes become "/" so File.name takes the last segment: "a\\b/c.apk" gives "c.apk". A
     * blank result, "." or ".." gives null, and the timestamp name is used.
     */
    private fun toLocalFileName(name: String): String? {
        val baseName = File(name.replace('\\', '/')).name
        return if (baseName.isBlank() || baseName == "." || baseName == "..") null else baseName
    }

    /**
     * 鎖住的API返回ErrorCode = -8，ErrorMessage “ API is locked ”
     *
     * @param request
     * @param ids
     * @param <T>
     * @return
    </T> */
    private fun <T> checkLocks(request: Request, ids: Ids): RestResult<T>? {
        // locked
        val uri = request.url().uri().path
        // The path excludes the query string, so Locker matches only the path. The lock is checked
        // before isForceUpgrade, so a locked path reports code -8 even in force-upgrade state.
        val restException = if (SkyOkHttpClient.isLocked(uri)) {
            val forWhat = locker.what()
            printApiLog(request, "API call: $uri\n\t is locked for $forWhat")
            RestException(-8, "API is locked by $forWhat")
        }
        else if (isForceUpgrade) {
            printApiLog(request, "API locked caused of force update state")
            RestException(1963, "-1")
        }
        else null
        // prevent invoke api
        restException?.let {
            // For the 1963 case this runs the force-upgrade branch of preHandleRestException
            // again, and it may throw when the thread's throw switch is on.
            preHandleRestException(request, it, ids)
            val result : RestResult<T> = RestResult(HttpURLConnection.HTTP_INTERNAL_ERROR)
            result.restException = it
            return result
        }
        return null
    }

    /**
     * Serialises writers on the object's monitor; Locker.isLock reads without taking it.
     */
    @Synchronized
    fun setIsLock(lock: Boolean, forWhat: String) {
        if (lock) {
            logger.debug("lock APIs, forWhat: " + forWhat)
        } else {
            logger.debug("unlock APIs, forWhat: " + forWhat)
        }

        locker.set(lock, forWhat)
    }

    private fun isLocked(uri: String): Boolean {
        return locker.isLock(uri)
    }

    /**
     * Status -4 wraps the IOException message. A cancelled call still reaches the global handler,
     * but with auto-handling turned off so no alert is shown.
     */
    internal fun <T> buildFailedResult(call: Call?, request: Request, e: IOException?, ids: Ids): RestResult<T> {
        printApiLog(request, "Http request failed, isCancelled: " + call?.isCanceled(), e)
        val restException = RestException(-4, e?.localizedMessage.orEmpty(), e)
        val result : RestResult<T> = RestResult(-4)
        result.restException = restException
        // if the request was cancelled, should not display an error to user.
        call?.let { if (!it.isCanceled()) Unit else {
            printApiLog(request, "The API was cancelled, should not display an error to user.")
            ids.autoHandleRestException(false)
            Unit
        } }
         preHandleRestException(request, restException, ids)
        return result
    }


    /**
     * Handles every HTTP reply, not only 2xx. 200 and 304 are parsed with typeRef, 204 gives no
     * entity, and other codes try to read a RestException from the body. A parse failure on 200 or
     * 304 sets status -4 while the exception code is -7. With forceIgnoreException,
     * preHandleRestException is skipped but restException is still attached.
     */
    internal fun <T> buildSuccessResult(request: Request, response: Response?, typeRef: TypeReference<T>,
                                       ids: Ids, forceIgnoreException : Boolean = false): RestResult<T> {
        val tag = request.tag().toNullOrString()
        printApiLog(tag, "Http request success")
        val restException: RestException?
        val result: RestResult<T>
        if (response != null) {
            val responseCode = response.httpStatusCode
            if (SkyOkHttpClient.isSuccess(responseCode)) {
                printApiLog(tag, "Http status code: $responseCode")
            } else {
                printApiErrorLog(tag, "Http status code: $responseCode")
            }

            // parse result
            val responseBody = response.bodyString
            if (SkyOkHttpClient.isSuccess(responseCode)) {
                printApiLog(tag, "Http rsp (${responseBody?.length ?: 0}) = $responseBody")
            } else {
                printApiErrorLog(tag, "Http rsp (${responseBody?.length ?: 0}) = $responseBody")
            }

            result = RestResult(responseCode)
            response.header(HEADER_ETAG).let {
                it?.let { printApiLog(tag, "Etag = $it") }
                result.eTag = it
            }
            response.header(HEADER_ELAPSED_TIME).let {
                it?.let { printApiLog(tag, "Server elapsed time(ms): $it") }
            }
            // Sent at 1000, headers at 1250, now 1400 gives 250 ms for headers and 150 ms for
            // content. That 150 ms also includes the body read and logging above.
            val headerReceivedTime = response.receivedResponseAtMillis() - response.sentRequestAtMillis()
            val contentDownloadTime = System.currentTimeMillis() - response.receivedResponseAtMillis()

            printApiLog(tag, "Time spent for received headers(ms): $headerReceivedTime, "
                    + "content download(ms): $contentDownloadTime, total time(ms): ${headerReceivedTime + contentDownloadTime}")

            restException = when (responseCode) {
                HttpURLConnection.HTTP_OK,
                HttpURLConnection.HTTP_NOT_MODIFIED -> {
                    try {
                        val beginJsonParseTime = System.currentTimeMillis()
                        val obj = JsonUtil<T>().parseJson(responseBody, typeRef)
                        if (obj is HttpHeaderAware) {
                            response.headers().let {
                                // Headers.get returns the last value for a name, so a header sent
                                // several times keeps only one value here.
                                val headers = it.names().map { key -> key to it.get(key) }.toMap()
                                (obj as HttpHeaderAware).headers = headers
                            }
                        }
                        result.entity = obj
                        result.responseBody = responseBody
                        printApiLog(tag, "Json parse time(ms): ${System.currentTimeMillis() - beginJsonParseTime}")
                        null
                    } catch (e: Throwable) {
                        result.status = -4
                        RestException(-7, "Failed to parse body to json", e)
                    }
                }
                HttpURLConnection.HTTP_NO_CONTENT -> null
                else -> {
                    when {
                        // 無response body
                        responseBody.isNullOrEmpty() -> RestException("unexpected response: $responseCode", responseCode)
                        // 有response body但非json
                        !JsonUtil.maybeJSONFormat(responseBody) -> RestException("unexpected response: $responseCode", responseCode)
                        // 是json格式
                        else -> try {
                            // 試圖用RestException打包
                            exceptionJsonUtil.parseJson(responseBody, RestException::class.java)
                        } catch (e: Throwable) {
                            // A 403 whose JSON body cannot be parsed as a RestException becomes
                            // code 999; other codes keep the HTTP status as the error code.
                            when(responseCode) {
                                // service 尚未部屬，辨識不出body的格式
                                HttpURLConnection.HTTP_FORBIDDEN -> RestException(999, "service not deployed")
                                // 不明錯誤
                                else -> RestException("unexpected response: $responseCode", responseCode)
                            }
                        }
                    }
                }
            }

            restException?.let {
                // Uses result.status, which is -4 after a JSON parse failure, not the HTTP code.
                it.setResponseCode(result.status)
                it.putIds(ids)
                it.uri = request.url().uri().path
            }

            response.close()  // 釋出stream
        } else {
            printApiLog(tag, "Response is null")

            restException = RestException(-7, "Response is null")
            restException.uri = request.url().toString()
            result = RestResult(-7)
        }

        restException?.let {
            if (!forceIgnoreException) preHandleRestException(request, it, ids)
            result.restException = it
        }
        return result
    }

    /**
     * Order matters here. ids are attached and the 1963 upgrade state is saved and switched on
     * before any throw. With the thread's throw switch on, the exception is thrown before the
     * global handler, which is then not called.
     */
    private fun preHandleRestException(request: Request, it: RestException, ids: Ids) {
        it.putIds(ids)
        val tag = request.tag().toNullOrString()
        // set force upgrade
        if (it.getErrorCode() == 1963) {
            printApiLog(tag, "Force upgrade found, lock all API calls")

            val lockVersion = PackageUtils.getVersionName(context)
            CurrentStatePreference.setPrefLockVersion(lockVersion)
            setForceUpgradeSwitch(true)
            printApiLog(tag, "lockVersion is  $lockVersion")
            val updateVersion = it.getParams()
            // Only the second param is used as the server version; a missing or blank second param
            // is logged as a client lock.
            if ((updateVersion?.getOrNull(1)).isNotNullOrBlank()) {
                CurrentStatePreference.setPrefServerVersion(it.getParams()!![1])
                printApiLog(tag, "Upgrade target version is  ${it.getParams()!![1]}")
            } else {
                printApiLog(tag, "Is client lock")
            }

        }
        if (throwRuntimeException.get() == true) {
            throw it
        }

        restExceptionHandler?.handleException(it, ids.isAutoHandleRestException)
    }

    @JvmStatic
    fun isSuccess(statusCode: Int): Boolean {
        return successStatusCodes.contains(statusCode)
    }

    /**
     * 印出api log
     *
     * @param request
     * @param log
     */
    private fun printApiLog(request: Request, log: String, t: Throwable? = null) {
        printApiLog(request.tag().toNullOrString(), log, t)
    }

    /**
     * 印出api log
     * @param tag
     * @param log
     */
    internal fun printApiLog(tag: String?, log: String, t: Throwable? = null) {
        // Written at debug level, prefixed with the tag; t may be null.
        logger.debug("[$tag] $log", t)
    }

    /**
     * 印出api log
     * @param tag
     * @param log
     */
    private fun printApiErrorLog(tag: String?, log: String, t: Throwable? = null) {
        logger.error("[$tag] $log", t)
    }

    /**
     * 註冊全域的http Exception handler<br></br>
     *
     * @param restExceptionHandler
     */
    fun registerGlobalRestExceptionHandler(restExceptionHandler: GlobalRestExceptionHandler) {
        // Replaces any earlier handler; only one handler is kept.
        SkyOkHttpClient.restExceptionHandler = restExceptionHandler
    }

    private fun registerTag(tag: String) {
        synchronized(tagThreadMap) {
            // The name of the calling thread is what cancelByThreadName later matches.
            tagThreadMap.put(tag, Thread.currentThread().name)
        }
    }

    internal fun unregisterTag(tag: String) {
        synchronized(tagThreadMap) {
            tagThreadMap.remove(tag)
        }
    }

    fun clearAllCookies() {
        cookieProxy.clearAllCookies()
    }

    /**
     * 取消所有已發出的API請求
     */
    fun cancelAll() {
        // Cancel running calls
        okHttpClient.dispatcher().cancelAll()

        // Closes idle pooled connections so later calls open new ones.
        okHttpClient.connectionPool().evictAll()

        // Cancel by tag
        bgSilent (SkyOkHttpClientCloseAllCloseablesTask())
    }

    /**
     * Compares with equals against each request's tag, which buildRequest sets to a String, so
     * only a String tag can match a call.
     */
    fun cancelByTag(tag: Any) {
        // Cancel calls with tags from queue
        for (call in okHttpClient.dispatcher().queuedCalls()) {
            if (tag == call.request().tag()) {
                call.cancel()
            }
        }

        // Cancel calls with tags in running
        for (call in okHttpClient.dispatcher().runningCalls()) {
            if (tag == call.request().tag()) {
                call.cancel()
            }
        }

        // remove closeable if exists
        if ((closeableMap as Map<*, *>).containsKey(tag)) {
            // close in background
            bgSilent(SkyOkHttpClientCloseTaggedCloseableTask(tag))
        }
    }

    /**
     * Matching tags are copied first and cancelled while tagThreadMap's lock is still held;
     * cancelByTag does not touch that map. Entries are not removed here.
     */
    fun cancelByThreadName(threadName: String) {
        // get tag from map
        val tagMap = mutableMapOf<String, String>()
        synchronized(tagThreadMap) {
            for (entry in tagThreadMap) {
                if (threadName == entry.value) {
                    tagMap.put(entry.key, entry.value)
                }
            }
            for (entry in tagMap) {
                cancelByTag(entry.key)
            }
        }
    }

    /**
     * 帶入isForceUpdate=true時會直接鎖住所有的http api呼叫<br></br>
     * 一般接收到錯誤碼1963時，呼叫此方法<br></br>
     * isForceUpgrade=false時則開放所有API連線<br></br>
     *
     */
    fun setForceUpgradeSwitch(isForceUpdate: Boolean) {
        // Takes effect at the next checkLocks; calls already sent are not cancelled.
        isForceUpgrade = isForceUpdate
    }

    fun setThrowRuntimeException(enable: Boolean) {
        // Affects only the calling thread; preHandleRestException on other threads keeps that
        // thread's own setting.
        throwRuntimeException.set(enable)
    }
}
