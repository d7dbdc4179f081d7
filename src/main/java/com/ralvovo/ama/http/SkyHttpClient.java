/*
 * Sends JSON and multipart REST requests through one shared Apache HttpClient and turns each reply
 * into a RestResult or a RestException. The synchronous get, post, put, delete and upload methods
 * build a request and pass it to internalGetRestResult. That method adds headers, calls execute,
 * which retries some SSL resets and some 500 error bodies, and then maps status 200, 204 and 304
 * to results and any other status to an exception sent through the registered global handlers. The
 * FG variants first look up a cached RestResult keyed by URL, body and provided headers, attach
 * its etag, and fetch on a new thread unless the cache is fresh and not forced. A lock flag and a
 * force-upgrade flag can stop requests before they reach the network.
 */
package com.ralvovo.ama.http;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.google.common.io.ByteStreams;
import com.google.common.io.Closer;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.ralvovo.ama.cache.CacheManager;
import com.ralvovo.ama.cache.CacheManager_;
import com.ralvovo.ama.data.HttpHeaderAware;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.CurrentStatePreference;
import com.ralvovo.ama.util.FilePathManager;
import com.ralvovo.ama.util.JsonUtil;
import com.ralvovo.ama.util.PackageUtils;
import com.ralvovo.ama.util.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;

import org.androidannotations.annotations.EBean;
import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.config.CookieSpecs;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDeleteHC4;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBaseHC4;
import org.apache.http.client.methods.HttpGetHC4;
import org.apache.http.client.methods.HttpPostHC4;
import org.apache.http.client.methods.HttpPutHC4;
import org.apache.http.client.methods.HttpRequestBaseHC4;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.codehaus.jackson.type.TypeReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * 网络请求基类
 * get/post/put/putFG/postFG/getFG
 * 
 */
@EBean(scope = EBean.Scope.Singleton)
public class SkyHttpClient {
	private static final Logger logger = LoggerFactory.getLogger(SkyHttpClient.class);
	
	private static final String UTF_8 = "UTF-8";
	private static final String CONTENT_TYPE_JSON = "application/json; charset=UTF-8";

	/**
	 * Modes read by the switch in internalRetrieveFG; any other value makes the background thread
	 * throw UnsupportedOperationException, which reaches the callback as an error.
	 */
	private static final int MODE_GET = 1;
	private static final int MODE_POST = 2;
	private static final int MODE_PUT = 3;
	
	/**
	 * Limit for "Connection reset by peer" SSL retries in execute: attempts 1 and 2 may retry, so
	 * a request is tried at most three times.
	 */
	private static final int MAX_RETRY_TIMES = 3;
	/**
	 * Connect timeout (20 s) and socket read timeout (60 s), both in milliseconds, applied to
	 * every request through the client's default RequestConfig.
	 */
	private static final int REQUEST_TIMEOUT = 20000;
	private static final int SO_TIMEOUT = 60000;
	
	/**
	 * Carries a cached etag so the server can answer 304 instead of resending the body.
	 */
	private static final String HEADER_IF_NONE_MATCH = "If-None-Match";
	private static final String HEADER_CONNECT = "Connect";
	private static final String VALUE_CONNECT_CLOSE = "close";
	
	/**
	 * Matches a body that is a JSON array holding only empty objects, such as "[{}]" or "[{},{}]";
	 * parseResponse rejects such bodies instead of parsing them.
	 */
	private static final Pattern emptyObjectListPattern = Pattern.compile("\\[(\\{\\},?)+\\]");

	/**
	 * getProvidedHeaders returns a header map that the FG paths use both as request headers and as
	 * input to the cache key. fillHeader writes headers straight onto a request in the synchronous
	 * paths. A HeaderProviderException stops the call: FG calls report code -8 to the callback,
	 * and synchronous calls throw RestException -8.
	 */
	public interface HeaderProvider {
		Map<String, String> getProvidedHeaders(List<Cookie> cookies,
				Ids ids) throws HeaderProviderException;

		void fillHeader(HttpRequestBaseHC4 request, List<Cookie> cookies, Ids ids)
				throws HeaderProviderException;

		/**
		 * Called when the cookie is cleared.
		 */
		void onCookieCleared();
	}
	
	/**
	 * 捕获所有的异常
	 */
	public static interface GlobalRestExceptionHandler {
		/**
		 * Receives every exception that goes through preHandleRestException, before it is thrown
		 * or handed to a callback.
		 */
		void handleException(RestException e);
	}

	/**
	 * Set in the constructor to the default provider and replaceable through setHeaderProvider; a
	 * null provider means synchronous requests get no extra headers.
	 */
	private HeaderProvider headerProvider;
	/**
	 * Builds the cache key from url, body and provided headers; getCache, cleanCache and the FG
	 * calls must all use the same generator for their keys to match.
	 */
	private CacheKeyGenerator cacheKeyGenerator = new DefaultCacheKeyGenerator();

	private final Context context;
	/**
	 * Installed as the HttpClient's default cookie store, so cookies set by responses are stored
	 * here and read back by getCookies for the header provider.
	 */
	private final PersistentCookieStore cookieStore;
	private final CacheManager mCacheManager;
	/**
	 * Main-looper handler passed to each callback.onResultBG, so results from background threads
	 * can be posted to the UI thread.
	 */
	private final Handler mUiHandler;
	
	/**
	 * A 500 reply whose body contains "errorCode": followed by one of these codes is sent again;
	 * with a maximum of 2, only the first attempt retries, so such a request runs at most twice.
	 */
	private static int NEED_RETRY_ERROR_CODE_1971 = 1971;
	private static int NEED_RETRY_ERROR_CODE_1991 = 1991;
	private static final int NEED_RETRY_ERROR_CODE_1971_MAX_RETRY_TIMES = 2;

	/**
	 * Scanned in order by execute; the first code found in the body triggers the retry.
	 */
	public static int[] NEED_RETRY_ONCE_ERROR_CODES = { NEED_RETRY_ERROR_CODE_1971, NEED_RETRY_ERROR_CODE_1991 };

	/**
	 * Replaced by clearAllConnectionsAndReset; every request method reads this field at call time.
	 */
	private CloseableHttpClient httpClient;
	
	/**
	 * When true, internalGetRestResult throws RestException 1963 with message "-1" before any
	 * network call.
	 */
	private boolean isForceUpload = false;
	/**
	 * Passes e to each handler in registration order and returns the same instance, so callers can
	 * write throw preHandleRestException(...). It is synchronized with register and unregister so
	 * the list does not change during iteration; if a handler throws, later handlers are skipped
	 * and that exception propagates.
	 */
	private synchronized RestException preHandleRestException(RestException e) {
		for(GlobalRestExceptionHandler h : errorHandlers) {
			h.handleException(e);
		}
		return e;
	}
	
	private List<GlobalRestExceptionHandler> errorHandlers = new ArrayList<GlobalRestExceptionHandler>();

	/**
	 * The order matters: context and cookieStore must be set before createHttpClient, because that
	 * method reads the debuggable flag from context and installs cookieStore in the builder.
	 */
	public SkyHttpClient(Context context) {
		this.context = context;

		cookieStore = new PersistentCookieStore(context);
		httpClient = createHttpClient();

		mCacheManager = CacheManager_.getInstance_(context);
		mUiHandler =  new Handler(Looper.getMainLooper());
		headerProvider = DefaultHeaderProvider_.getInstance_(context);
	}


	/**
	 * Shuts down the current connection manager and builds a fresh client; cookies survive because
	 * the new client reuses the same cookieStore.
	 */
	public void clearAllConnectionsAndReset() {
		httpClient.getConnectionManager().shutdown();
		httpClient = createHttpClient();
	}

	/**
	 * Every client uses the BEST_MATCH cookie spec and the two timeouts. In debuggable builds it
	 * also adds the Stetho interceptor, and when both JVM properties http.proxyHost and
	 * http.proxyPort are set it routes through that proxy. A port that is not numeric only logs a
	 * warning, and the client is built without a proxy.
	 */
	private CloseableHttpClient createHttpClient() {
		RequestConfig.Builder requestBuilder = RequestConfig.custom()
			    .setCookieSpec(CookieSpecs.BEST_MATCH)
			    .setConnectTimeout(REQUEST_TIMEOUT)
			    .setSocketTimeout(SO_TIMEOUT);
		
		RequestConfig globalConfig = requestBuilder.build();
		HttpClientBuilder builder = HttpClients.custom()
			    .setDefaultCookieStore(cookieStore)
			    .setDefaultRequestConfig(globalConfig);
		
		boolean isDebug = PackageUtils.isAppDebuggable(context);
		logger.debug("isDebug : " + isDebug);
		if (isDebug) {
			logger.debug("Stetho HttpClient setup");
			StethoInterceptor.setup(builder);
			
			String proxyHost = System.getProperty("http.proxyHost");
			logger.debug("proxyHost : " + proxyHost);
			String proxyPort = System.getProperty("http.proxyPort");
			logger.debug("proxyPort : " + proxyPort);
			if(proxyHost != null && proxyPort != null) {
				try {
					int proxyPortInt = Integer.parseInt(proxyPort);
					HttpHost proxy = new HttpHost(proxyHost, proxyPortInt);
					logger.debug("proxy : " + proxy);
					builder.setProxy(proxy);
				} catch (NumberFormatException ex) {
					logger.warn("", ex);
				}
			}
		}
		return builder.build();
	}

	protected PersistentCookieStore getCookieStore() {
		return cookieStore;
	}

	/**
	 * Clears cookies in three places: the HttpClient store, the header provider through
	 * onCookieCleared, and the WebView CookieManager. CookieSyncManager.createInstance must run
	 * before getInstance, or getInstance fails; any failure in the WebView step is only logged.
	 */
	public void clearCookieStore() {
		cookieStore.clear();
		headerProvider.onCookieCleared();
		try {
			CookieSyncManager.createInstance(context);
			CookieManager cookieManager = CookieManager
					.getInstance();
			cookieManager.removeAllCookie();
			CookieSyncManager.getInstance().sync();
		} catch (Exception ex) {
			logger.warn(ex.getMessage());
		}
	}

	public List<Cookie> getCookies() {
		return cookieStore.getCookies();
	}

	/**
	 * The Void type reference lets a 204 reply become a result with no entity; for any other type
	 * a 204 is an error.
	 */
	public RestResult<Void> delete(String url, Ids ids) throws RestException {
		HttpDeleteHC4 delete = new HttpDeleteHC4(url);
		return getRestResult(delete, new TypeReference<Void>(){}, null, ids);
	}

	/**
	 * Wraps the Class in an anonymous TypeReference whose getType returns it, so JsonUtil parses
	 * the reply into that class; the other Class-based overloads use the same pattern.
	 */
	public <T> RestResult<T> put(String url, Object obj,
			final Class<T> entityClass, Ids ids) throws RestException {
		return put(url, obj, new TypeReference<T>() {
			@Override
			public Type getType() {
				return entityClass;
			}
		}, ids);
	}
	
	public <T> RestResult<T> putFG(RestApiCallback<T> callback, String url, Object obj,
			final Class<T> entityClass, final Ids ids) {
		return putFG(callback, url, obj, new TypeReference<T>() {
			@Override
			public Type getType() {
				return entityClass;
			}
		}, ids);
	}
	
	public <T> RestResult<T> put(String url, Object obj,TypeReference<T> typeRef, Ids ids) throws RestException {
		return put(url, obj, typeRef, null, ids);
	}
	
	/**
	 * A null obj sends the body "{}". A null headers map makes internalGetRestResult ask the
	 * header provider instead; the FG path passes its own map, and those headers are added exactly
	 * as given.
	 */
	private <T> RestResult<T> put(String url, Object obj,TypeReference<T> typeRef,
			Map<String, String> headers, Ids ids) throws RestException {
		String jsonContent = "{}";
		if(obj != null) {
			JsonUtil<Object> util = new JsonUtil<Object>();
			jsonContent = util.writeJson(obj);
		}
		StringEntity paramEntity;
		try {
			paramEntity = new StringEntity(jsonContent, UTF_8);
		}
		catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e); // should never happen
		}
		paramEntity.setContentType(CONTENT_TYPE_JSON);
		paramEntity.setContentEncoding(UTF_8);
		HttpPutHC4 put = new HttpPutHC4(url);
		put.setEntity(paramEntity);
		RestResult<T> r = null;
		logger.debug("PUT content = "+jsonContent);
		r = getRestResult(put, typeRef, headers, ids);
		return r;
	}
	
	public <T> RestResult<T> putFG(RestApiCallback<T> callback, String url, Object obj,
			TypeReference<T> typeRef, Ids ids) {
		// Returns the cached result or null at once; the server result arrives later through the
		// callback.
		return retrieveFG(MODE_PUT, callback, url, obj, typeRef, ids);
	}

	public <T,R> RestResult<R> post(String url, T obj, final Class<R> entityClass, Ids ids)
			throws RestException {
		return post(url, obj, new TypeReference<R>() {
			@Override
			public Type getType() {
				return entityClass;
			}
		}, ids);
	}
	
	public <T,R> RestResult<R> postFG(RestApiCallback<R> callback, String url, T obj, final Class<R> entityClass, Ids ids)  {
		return postFG(callback, url, obj, new TypeReference<R>() {
			@Override
			public Type getType() {
				return entityClass;
			}
		}, ids);
	}

	public <O,T> RestResult<T> post(String url, O obj,TypeReference<T> typeRef, Ids ids)  throws RestException{
		return post(url, obj, typeRef, null, ids);
	}
	
	/**
	 * Builds the same JSON body as put, but the debug log passes the body through passwordRemover
	 * first.
	 */
	private <O,T> RestResult<T> post(String url, O obj,TypeReference<T> typeRef,
			Map<String, String> headers, Ids ids) throws RestException {
		String jsonContent = "{}";
		if(obj != null) {
			JsonUtil<Object> util = new JsonUtil<Object>();
			jsonContent = util.writeJson(obj);
		}
		StringEntity paramEntity;
		try {
			paramEntity = new StringEntity(jsonContent, UTF_8);
		}
		catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e); // should never happen
		}
		paramEntity.setContentType(CONTENT_TYPE_JSON);
		paramEntity.setContentEncoding(UTF_8);
		HttpPostHC4 post = new HttpPostHC4(url);
		post.setEntity(paramEntity);
		
		logger.debug("POST content = "+ passwordRemover(jsonContent));
		return getRestResult(post, typeRef, headers, ids);
	}
	
	public <R> RestResult<R> multiPartPost(String url, Map<String, Object> bundle, Class<R> entityClass, Ids ids)  throws RestException {
		HttpPostHC4 post = new HttpPostHC4(url);
		return multiPartRequest(post, bundle, entityClass, ids);
	}
	
	public <R> RestResult<R> multiPartPut(String url, Map<String, Object> bundle, Class<R> entityClass, Ids ids)  throws RestException {
		HttpPutHC4 put = new HttpPutHC4(url);
		return multiPartRequest(put, bundle, entityClass, ids);
	}
	
	
	/**
	 * Each bundle entry becomes one part. A Uri becomes a file part through FilePathManager and is
	 * skipped with a debug log when no path resolves. A String becomes a UTF-8 text part, and any
	 * other object is sent as JSON text. The entity is attached before the parts are added, so
	 * later addPart calls change the body that is sent.
	 */
	private <R> RestResult<R> multiPartRequest(HttpEntityEnclosingRequestBaseHC4 request,
			Map<String, Object> bundle, Class<R> entityClass, Ids ids) throws RestException {
		try {
			final MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			request.setEntity(entity);
			final Charset utf8CharSet = Charset.forName(UTF_8);
			for(String key : bundle.keySet()) {
				Object data = bundle.get(key);
				if(data instanceof Uri) {
					logger.debug("append file part:"+data);
					String filePath = FilePathManager.getPath(context, (Uri) data);
					if(filePath != null) {
						entity.addPart(key, new FileBody(new File(filePath)));
					} else {
						logger.debug("get file path from uri failed");
					}
					
				} else if(data instanceof String) {
					logger.debug("append String part:"+data);
					entity.addPart(key, new StringBody(((String) data), utf8CharSet));
				} else {
					JsonUtil<Object> util = new JsonUtil<Object>();
					String jsonContent = util.writeJson(data);
					logger.debug("append json part:"+jsonContent);
					entity.addPart(key, new StringBody(jsonContent, utf8CharSet));
				}
			}
			return getRestResult(request, new TypeReference<R>(){
				@Override
				public Type getType() {
					return entityClass;
				}
			}, null, ids);
			
		}catch (UnsupportedEncodingException e) {
            // An unsupported encoding while building string parts is reported as code -7 carrying
            // the cause.
            ThrowableExtension.printStackTrace(e);
            throw newUnexpectedResponseError(e, ids);
		}
	}
	
	public <O,T> RestResult<T> postFG(RestApiCallback<T> callback, String url, O obj, TypeReference<T> typeRef, Ids ids)  {
		return retrieveFG(MODE_POST, callback, url, obj, typeRef, ids);
	}
	
	/**
	 * Blanks only the first "password" value, for logging. The value ends at the next "," or, when
	 * the password is the last field, at the closing "}. Example:
	 * {"name":"a","password":"x1","id":3} becomes {"name":"a","password":"(ignore)","id":3}. When
	 * the key is absent, start is -1 and the text is returned unchanged.
	 */
	private String passwordRemover(String content) {
		if(content != null) {
			String matchString = "\"password\":\"";
			int start = content.indexOf(matchString);
			int end = content.indexOf("\",",start);
			if(end < 0) {
				// password is the last field of the object
				end = content.indexOf("\"}", start + matchString.length());
			}
			if(start > 0 && end > start) {
				content = content.substring(0,matchString.length() + start) + "(ignore)" + content.substring(end);
			}
		}
		return content;
	}

	/**
	 * throw RestException when not 200
	 * 
	 * @param url
	 * @param entityClass
	 * @param ids
	 * @param args path segments appended URL-encoded, each followed by "/"
	 * @throws RestException 
	 */
	public <T> RestResult<T> get(String url, Class<T> entityClass, Ids ids, Object... args)  throws RestException {
		// Each arg is URL-encoded and followed by "/"; url "/api/users/" with args 7 and "a b"
		// becomes "/api/users/7/a+b/". If encoding fails for one arg, the error is logged and that
		// segment is left out.
		StringBuilder buffer = new StringBuilder(url);
		for (Object arg : args) {
			try {
				buffer.append(URLEncoder.encode(arg.toString(), "UTF-8"));
				buffer.append("/");
			}
			catch (UnsupportedEncodingException e) {
				logger.error("", e);
			}
		}

		return get(buffer.toString(), entityClass, ids);
	}
	
	public <T> RestResult<T> get(String url, final Class<T> entityClass, Ids ids) throws RestException {
		return get(url, new TypeReference<T>() {
			@Override
			public Type getType() {
				return entityClass;
			}
		}, ids);
	}
	
	public <T> RestResult<T> getFG(RestApiCallback<T> callback, String url, final Class<T> entityClass, Ids ids) {
		return getFG(callback, url, new TypeReference<T>() {
			@Override
			public Type getType() {
				return entityClass;
			}
		}, ids);
	}
	
	public <T> RestResult<T> get(String url, TypeReference<T> typeRef, Ids ids)  throws RestException{
		return get(url, typeRef, null, ids);
	}
	/**
	 * The headers map takes the place of the provider, as in put.
	 */
	private <T> RestResult<T> get(String url, TypeReference<T> typeRef,
			Map<String, String> headers, Ids ids) throws RestException {
		HttpGetHC4 get = new HttpGetHC4(url);
		return getRestResult(get, typeRef, headers, ids);
	}
	
	public <T> RestResult<T> getFG(RestApiCallback<T> callback, String url, TypeReference<T> typeRef, Ids ids) {
		return retrieveFG(MODE_GET, callback, url, null, typeRef, ids);
	}
	
	private <T,O> RestResult<T> retrieveFG(int mode, RestApiCallback<T> callback, String url, O obj,TypeReference<T> typeRef, Ids ids) {
		// A missing Ids is replaced with a new one, so the header provider, the cache key and any
		// exception always get a non-null Ids.
		if(ids == null) {
			ids = new Ids();
		}
		return internalRetrieveFG(mode, callback, url, obj, typeRef, ids);
	}
	
	/**
	 * Reads the cache only, with no network call, using the same key scheme as the FG calls. It
	 * returns null when the header provider fails or nothing is cached for that url, body and
	 * header set.
	 */
	public <T,O> RestResult<T> getCache(String url, O obj, Ids ids) {
		RestResult<T> result = null;
		Map<String, String> providedHeaders = null;
		try {
			providedHeaders = headerProvider.getProvidedHeaders(getCookies(), ids);
		} catch (HeaderProviderException e) {
			return result;
		}
		
		final Map<String, String> headersToUse = providedHeaders;
		final String cacheKey = cacheKeyGenerator.generateKey(url, obj, headersToUse);
		result = (RestResult<T>) mCacheManager.get(cacheKey);
		return result;
	}
	
	/**
	 * Returns the cached result at once, which may be stale or null; the final result is always
	 * delivered through callback.onResultBG. The cache key is computed from the provided headers
	 * before If-None-Match is added, so the etag has no effect on the key. A header provider
	 * failure reports code -8 to the callback and returns null without touching the cache.
	 */
	private <T,O> RestResult<T> internalRetrieveFG(final int mode, final RestApiCallback<T> callback,
			final String url, final O obj,final TypeReference<T> typeRef, final Ids ids) {
		Map<String, String> providedHeaders = null;
		try {
			providedHeaders = headerProvider.getProvidedHeaders(getCookies(), ids);
		} catch (HeaderProviderException e) {
			RestException ex = new RestException(-8, context.getString(com.ralvovo.ama.R.string.app_internal_error), e)
			.putIds(ids);
			callback.onResultBG(mUiHandler, null, preHandleRestException(ex));
			return null;
		}
		
		final Map<String, String> headersToUse = providedHeaders;
		final String cacheKey = cacheKeyGenerator.generateKey(url, obj, headersToUse);
		RestResult<T> result = (RestResult<T>) mCacheManager.get(cacheKey);
		final String etag = null != result ? result.getETag() : null;
		if (!TextUtils.isEmpty(etag)) {
			headersToUse.put(HEADER_IF_NONE_MATCH, etag);
		}

		// Served from the cache with no network call only when the caller does not force a fetch,
		// an entry exists and it has not timed out. Status 304 marks the result as coming from the
		// cache.
		if (!callback.isForceFetch() && result != null
				&& !mCacheManager.isTimeout(cacheKey)) {
			logger.debug("call back with cache data = " + result.getEntity());
			result.setStatus(304);
			callback.onResultBG(mUiHandler, result, null);
		} else {
			Thread thread = new Thread("RestAPI-"+System.currentTimeMillis()) {
				@Override
				public void run() {
					// The lock on this cache key is held for the whole fetch and released in
					// finally, whether the request succeeds or fails.
					mCacheManager.lock(cacheKey);
					RestResult<T> serverResult = null;
					Exception exception = null;
					try {
						switch(mode) {
						case MODE_GET:
							serverResult = get(url, typeRef, headersToUse, ids);
							break;
						case MODE_POST:
							serverResult = post(url, obj, typeRef, 
									headersToUse, ids);
							break;
						case MODE_PUT:
							serverResult = put(url, obj, typeRef, 
									headersToUse, ids);
							break;
						default:
							throw new UnsupportedOperationException();
						}
	
						// A 304 reply carries no body, so the entity is copied from the entry
						// cached under the same key before the result is stored again.
						if (serverResult.getStatus() == 304) {
							RestResult<T> res = (RestResult<T>) mCacheManager.get(cacheKey);
							serverResult.setEntity(res.getEntity());
						}

						RestResult<T> result = serverResult;
						// Each successful result, including a 304 with its copied entity, replaces
						// the cache entry and refreshes the stored etag.
						mCacheManager.put(cacheKey, result);
						callback.onResultBG(mUiHandler, result, null);
					} catch(Exception e) {
						logger.error("",e);
						exception = e;
						callback.onResultBG(mUiHandler, null, exception);
						return;
					} finally {
						mCacheManager.unlock(cacheKey);
					}
				}
			};
	
			thread.start();
		}

		return result;
	}

	@SuppressWarnings("unchecked")
	public void cleanCache(String url, Object data, Ids ids) {
		Map<String, String> providedHeaders = null;
		try {
			providedHeaders = headerProvider.getProvidedHeaders(
					getCookies(), ids);
			
			final String cacheKey = cacheKeyGenerator.generateKey(url, data, providedHeaders);
			mCacheManager.clean(cacheKey);
			
		} catch (HeaderProviderException e) {
			logger.debug("fail to clean cache", e);
		}
	}
	

	private <T> RestResult<T> getRestResult(HttpRequestBaseHC4 request, TypeReference<T> entityClass,
			Map<String, String> headers, Ids ids)
	throws RestException {
			return internalGetRestResult(request, entityClass, headers, ids);
	}
	
	/**
	 * Steps in order: lock check, headers, execute, read the body and headers, then choose a
	 * result or an exception by status code. Each failure goes through preHandleRestException
	 * before it is thrown.
	 */
	private <T> RestResult<T> internalGetRestResult(HttpRequestBaseHC4 request,
			TypeReference<T> entityClass, Map<String, String> headers,
			Ids ids) throws RestException {
		if (ids == null) {
			ids = new Ids();
		}
		String req = request.getMethod() + " " + request.getURI().toString();
		logger.debug(req);
		
		// While the locker is on, any URI that contains neither the lock marker nor "reportAssert"
		// is refused with code -8 before headers are added or anything is sent.
		if(isLock(request.getURI().toString())) {
			locker.what();
			throw preHandleRestException(new RestException(-8, (String[]) null, (Throwable) null).putIds(ids));
		}
		
		// Headers given by the caller replace the provider completely; fillHeader runs only when
		// no map was passed.
		if (headers != null) {
			for (Map.Entry<String, String> entry : headers.entrySet()) {
				String key = entry.getKey(), value = entry.getValue();
				logger.debug("set " + key + " header = " + value);
				request.addHeader(entry.getKey(), entry.getValue());
			}
		} else if (headerProvider != null) {
			try { 
				headerProvider.fillHeader(request, getCookies(), ids);
			} catch (HeaderProviderException e) {
				throw preHandleRestException(new RestException(-8, (String[]) null, (Throwable) e)
						.putIds(ids));
			}
		}
		
		HttpResponse httpRsp = null;
		int rspStatus;
		String jsonRsp = null;
		Header etagHeader, serverElapsedTimeHeader;
		String etag = null, serverElapsedTime = null;
		long start, end;
		start = System.currentTimeMillis();
		
		//因为下面try-catch-finally语句块捕捉了异常，所以直接new一个默认的headers
		Header[] allHeaders = new Header[0];

		try {
			// The forced-upgrade switch makes every request fail at once with 1963. It carries the
			// same "-1" message that the 1963 branch below skips, so it does not record versions
			// again.
			if(isForceUpload) {
				logger.debug("kh lock restAPI now, fake SKY_REST_VERSION_UPGRADE exception throw");
				throw preHandleRestException(new RestException(1963, "-1").putIds(ids));
			}
			// With JSON parsing on, execute returns a ContentParsedHttpResponse whose body has
			// already been read, so it must be taken from getJsonRsp and not from the entity.
			httpRsp = execute(httpClient, request, true);
			rspStatus = httpRsp.getStatusLine().getStatusCode();
			if (httpRsp instanceof ContentParsedHttpResponse) {
				jsonRsp = ((ContentParsedHttpResponse)httpRsp).getJsonRsp();
			} else if (httpRsp.getEntity() != null) {
				jsonRsp = EntityUtils.toString(httpRsp.getEntity(),UTF_8);
			}

			// The response status, URI and headers are also passed to SkyOkHttpClient.
			allHeaders = httpRsp.getAllHeaders();
			SkyOkHttpClient.INSTANCE.putApacheHttpHeaders(rspStatus, request.getURI().toString(), allHeaders);

			// getFirstHeader ignores case, so "ETag" from the server is found here.
			etagHeader = httpRsp.getFirstHeader("etag");
			if (etagHeader != null) {
				logger.debug("etag = " + etagHeader.getValue());
				etag = etagHeader.getValue();
			}

			serverElapsedTimeHeader = httpRsp
					.getFirstHeader("elapsed_time");
			if (serverElapsedTimeHeader != null) {
				serverElapsedTime = serverElapsedTimeHeader.getValue();
			}

			logger.debug("rest response code = " + rspStatus);
			if (jsonRsp != null) {
				logger.debug("json response (" + jsonRsp.length() + ") = "
						+ jsonRsp);
			} else {
				logger.debug("json response (0) = " + " null");
			}
		} catch (ParseException e) {
			RestException reste = newUnexpectedResponseError(e, ids);
			throw preHandleRestException(reste);
		} catch (IOException e) {
			throw preHandleRestException(new RestException(-4, (String[]) null, e).putIds(ids));
		} finally {
			// Timing is logged in finally, so it appears even when the request fails.
			end = System.currentTimeMillis();
			logger.debug("http time spent (ms) = " + Long.toString(end - start));
			logger.debug("server elapse time (ms) = " + serverElapsedTime);
		}

		RestResult<T> result = null;

		switch (rspStatus) {
			case 200:
				start = System.currentTimeMillis();
				// For 200 the body is parsed into the requested type; the same start and end
				// variables are reused to time the parsing.
				T rst = parseResponse(jsonRsp, entityClass, ids);
				
				// Entities that implement HttpHeaderAware receive every response header; when a
				// name repeats, the last value wins.
				if(rst instanceof HttpHeaderAware) {
					HashMap<String, String> headersMap = new HashMap<String, String>();
					for(Header h : allHeaders) {
						headersMap.put(h.getName(), h.getValue());
					}
					((HttpHeaderAware) rst).setHeaders(headersMap);
				}
				
				end = System.currentTimeMillis();
				logger.debug("json parse time spent (ms) = "
						+ Long.toString(end - start));
				result = new RestResult<T>(rspStatus, rst, etag);
				break;
			// 204 is accepted only when the expected type is Void, as for delete; for any other
			// type it is reported with the unexpected_server_response message.
			case 204:
				if (entityClass.getType() == Void.class) {
					result = new RestResult<T>(rspStatus, null);
				} else {
					throw preHandleRestException(newUnexpectedResponseError(rspStatus, ids));
				}
				break;
			case 304:
				// The entity stays null here; the FG path fills it from the cache.
				result = new RestResult<T>(rspStatus, null, etag);
				break;
			default:
				// Any other status first tries to read the body as a RestException in JSON; an
				// empty body gives a generic exception carrying the status. If parsing throws, a
				// 403 becomes code 999, and any other status leaves exception null to be filled in
				// after the finally block.
				RestException exception = null;
				try {
					if(StringUtil.isEmpty(jsonRsp)) {
						exception = new RestException("unexpected response:" + rspStatus, rspStatus);
					} else {
						exception = new Gson().fromJson(jsonRsp, RestException.class);
					}

					exception.setResponseCode(rspStatus);
					exception.putIds(ids);
				} catch (Throwable e) {
					logger.debug("Gson parse error, reqStatus : " + rspStatus
							+ ", response :" + jsonRsp, e);
					if(rspStatus == 403)
						exception = new RestException(999, "service not deployed").putIds(ids);
				} finally {
					// on 1963, record lockVersion and serverVersion into preference
					if(exception != null && exception.getErrorCode() == 1963) {
						String lockVersion = PackageUtils.getVersionName(context);

						logger.debug("kh skyhttpClient exception.getLocalizedMessage() is " + exception.getLocalizedMessage());
						if(!("-1".equals(exception.getLocalizedMessage()))) {
							CurrentStatePreference.setPrefLockVersion(lockVersion);
							SkyHttpClient_.getInstance_(context).setForceUploadSwitch(true);
							SkyOkHttpClient.INSTANCE.setForceUpgradeSwitch(true);

							logger.debug("kh lockVersion is  " + lockVersion,"");

							CurrentStatePreference.setPrefServerVersion(exception.getParams()[1]);
							logger.debug("kh server version is  " + exception.getParams()[1],"");
						}
					}
				}


				if (exception == null) {
					exception = new RestException("unexpected response:" + rspStatus, rspStatus);
					exception.setErrorCode(rspStatus);
					exception.putIds(ids);
				}
				// The "METHOD uri" line is attached to every thrown status error.
				exception.setUri(req);
				throw preHandleRestException(exception);
		}
		return result;
	}

	private final Locker locker = new Locker();

	/**
	 * Holds the lock flag and the marker string; the flag is atomic, and set writes the flag and
	 * the marker as two separate steps.
	 */
	class Locker {
		private String what;

		public boolean get() {
			return isLock.get();
		}

		public String what() {
			return what;
		}

		public void set(boolean lock, String forWhat) {
			isLock.set(lock);
			what = forWhat;
		}

		private final  AtomicBoolean isLock = new AtomicBoolean(false);
		/**
		 * Example: after set(true, "login"), ".../user/list" is blocked while ".../login" and any
		 * URI with "reportAssert" still pass.
		 */
		public boolean isLock(String uri) {
			return isLock.get() && !uri.contains(what) && !uri.contains("reportAssert");
		}
	}

	public boolean isLock(String uri) {
		return locker.isLock(uri);
	}

	/**
	 * Switches the lock on or off; forWhat is the URI fragment that stays allowed while the lock
	 * is on.
	 */
	public synchronized void setIsLock(boolean lock, String forWhat) {
		locker.set(lock, forWhat);
	}

	/**
	 * An array of only empty objects is rejected before JsonUtil runs. Any parse failure becomes
	 * code -7 with an IllegalApiResponseException whose message ends with the raw body, and it
	 * goes through the global handlers.
	 */
	private <T> T parseResponse(String rsp, TypeReference<T> entityClass, Ids ids) throws RestException {
		if (emptyObjectListPattern.matcher(rsp).matches()) {
			throw preHandleRestException(newUnexpectedResponseError(new IllegalApiResponseException(
					"illegal empty json object list:" + rsp), ids));
		}
		
		try {
			JsonUtil<T> u = new JsonUtil<T>();
			return u.parseJson(rsp, entityClass);
		} catch(Throwable e) {
			logger.error("json parsing fail:" + rsp, e);
			throw preHandleRestException(newUnexpectedResponseError(new IllegalApiResponseException(e.getMessage() + ":" + rsp,
					e), ids));
		}
	}

	/**
	 * Wraps a cause as code -7 with no message parameters; the caller decides whether the global
	 * handlers see it.
	 */
	private RestException newUnexpectedResponseError(Throwable rootCause, Ids ids) {
		return new RestException(
				-7, (String[])null, rootCause)
				.putIds(ids);
	}

	/**
	 * Uses the localized unexpected_server_response text and keeps the HTTP status as the response
	 * code.
	 */
	private RestException newUnexpectedResponseError(int responseCode, Ids ids) {
		return new RestException(context
				.getString(com.ralvovo.ama.R.string.unexpected_server_response),
				responseCode)
				.putIds(ids);
	}

	/**
	 * Sends a plain GET with no provider headers and streams the whole body into storePath. Closer
	 * closes both streams, and rethrow keeps an IOException as it was thrown.
	 */
	public void downloadFile(String url, File storePath, Ids ids) throws IOException {
		logger.debug("download file " + url);
		HttpGetHC4 get = new HttpGetHC4(url);
		HttpResponse rsp = response(get);
		if (rsp.getEntity() != null) {
			Closer closer = Closer.create();
			try {
				InputStream in = closer.register(rsp.getEntity().getContent());
				OutputStream out = closer.register(new FileOutputStream(storePath));
				ByteStreams.copy(in, out);
			} catch (Throwable e) {
				throw closer.rethrow(e);
			} finally {
				closer.close();
			}
		}
	}
	
	/**
	 * 
	 * @param folder 下载的目标文件夹
	 * @param url 完整的URL
	 * @param ids
	 * @return 保存的附件文件
	 * @throws IOException 
	 */
	public File downloadFileWithHeader(File folder, String url, Ids ids) throws IOException {
		// A header provider failure is only printed, and the download goes ahead without those
		// headers. The file name is the URL-decoded part of Content-Disposition after the first
		// "=", so "attachment;filename=a%20b.pdf" is saved as "a b.pdf". A null folder means the
		// current directory.
		logger.debug("download file " + url);
		HttpGetHC4 get = new HttpGetHC4(url);
		try {
			headerProvider.fillHeader(get, getCookies(), ids);
		} catch (HeaderProviderException e) {
			ThrowableExtension.printStackTrace(e);
		}
		HttpResponse rsp = response(get);
		String storePath = rsp.getFirstHeader("Content-Disposition").getValue();
		if(storePath.contains("=")) {
			storePath = storePath.substring(storePath.indexOf("=") + 1);
		}
		File fileToSave = new File(folder, URLDecoder.decode(storePath, UTF_8));
		// A trailing separator is added so that a folder "/data/dl" does not also accept
		// "/data/dl2/x" in the prefix check below.
		String folderPath = (folder != null ? folder : new File("")).getCanonicalPath();
		if (!folderPath.endsWith(File.separator)) {
			folderPath = folderPath + File.separator;
		}
		// Names whose canonical path leaves the folder, such as "../x", are refused with an
		// IOException before any file is created.
		if (!fileToSave.getCanonicalPath().startsWith(folderPath)) {
			throw new IOException("invalid file name: " + storePath);
		}
		if (rsp.getEntity() != null) {
			Closer closer = Closer.create();
			try {
				InputStream in = closer.register(rsp.getEntity().getContent());
				OutputStream out = closer.register(new FileOutputStream(fileToSave));
				ByteStreams.copy(in, out);
			} catch (Throwable e) {
				throw closer.rethrow(e);
			} finally {
				closer.close();
			}
		}
		return fileToSave;
	}
	
	
	/**
	 * 请写入完整URL
	 */
	public InputStream getInputStream(String url) throws IOException {
		// The body is returned as a live stream wrapped in SSLSizeFixedInputStream, or null when
		// the reply has no entity; the caller must close it.
		HttpGetHC4 get = new HttpGetHC4(url);
		Ids ids = new Ids();
		try {
			headerProvider.fillHeader(get, getCookies(), ids);
		} catch (HeaderProviderException e) {
			ThrowableExtension.printStackTrace(e);
		}
		HttpResponse rsp = response(get);
		return rsp.getEntity() != null ? new SSLSizeFixedInputStream(rsp)
				: null;
	}

	/**
	 * Runs with JSON parsing off, so the entity stays unread and can be streamed to a file or to
	 * the caller.
	 */
	private HttpResponse response(HttpGetHC4 get) throws IOException {
		return execute(httpClient, get, false);
	}
	
	private CloseableHttpResponse execute(CloseableHttpClient httpclient, HttpUriRequest request, boolean parseContentAsJson) throws IOException,
			ClientProtocolException {
		return execute(httpclient, request, 1, parseContentAsJson);
	}

	/**
	 * There are two retry paths, both calling this method again with the attempt count plus one. A
	 * 500 reply whose parsed body contains a listed error code retries only on the first attempt.
	 * An SSLException whose message contains "Connection reset by peer" retries up to the third
	 * attempt after a one-second pause.
	 */
	private CloseableHttpResponse execute(CloseableHttpClient httpclient, HttpUriRequest request, int currentTryingTimes, boolean parseContentAsJson) throws IOException, ClientProtocolException {
		CloseableHttpResponse response = null;
		SSLException exception = null;
		try {
			response = httpclient.execute(request);
			if(parseContentAsJson) {
				ContentParsedHttpResponse httRsp = new ContentParsedHttpResponse(response);
				if(currentTryingTimes < NEED_RETRY_ERROR_CODE_1971_MAX_RETRY_TIMES && httRsp.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_INTERNAL_ERROR && httRsp.contentParsed()) {
					for (int needRetryOnceErrorCode : NEED_RETRY_ONCE_ERROR_CODES) {
						if (httRsp.getJsonRsp().contains("\"errorCode\":" + needRetryOnceErrorCode)) {
							logger.debug("Error code [" + needRetryOnceErrorCode + "] found, retry again. Current times [" + currentTryingTimes + "]");
							return execute(httpclient, request, currentTryingTimes + 1, parseContentAsJson);
						}
					}
				}
				// The parsed wrapper takes the place of the raw response, so callers read the body
				// from getJsonRsp.
				response = httRsp;
			}
		} catch (SSLException ex) {
			
			// Expired connections and connections idle for more than 30 seconds are closed before
			// any retry, so the next attempt is less likely to reuse a broken pooled connection.
			httpclient.getConnectionManager().closeExpiredConnections();
			httpclient.getConnectionManager().closeIdleConnections(30, TimeUnit.SECONDS);

			String message = ex.getMessage();
			if(currentTryingTimes < MAX_RETRY_TIMES
					&& !StringUtil.isEmpty(message)
					&& message.contains("Connection reset by peer")) {
				logger.debug("[Connection reset by peer] happens, retry connection once more. current tried times:"+currentTryingTimes);
				
				try {
					// An interrupted pause is ignored and the retry still runs.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
				}
				logger.debug("[Connection reset by peer] retrying.");
				return execute(httpclient, request, currentTryingTimes + 1, parseContentAsJson);
			}
			
			// The final SSLException adds the attempt count to its message and keeps the original
			// as its cause.
			exception = new SSLException(ex.getLocalizedMessage()
					+ ", current tried times:" + currentTryingTimes, ex);
			throw exception;
		}
		
		return response;

	}

	/**
	 * Sends the file together with svcName, eboClass and fieldName; URLs containing "multiUpload"
	 * also get an empty currentToken part. A RestException is passed to the handlers again and
	 * rethrown, and any other exception is wrapped in a RuntimeException.
	 */
	public RestResult<UploadFileInfo> uploadFile(final String uploadPath,
			final Uri uri, final String svcName,final String eboClass, final String fieldName, Ids ids)
			throws RestException {
		HttpPostHC4 post = new HttpPostHC4(uploadPath);
		MultipartEntity entity = new MultipartEntity(
				HttpMultipartMode.BROWSER_COMPATIBLE);
		try {
			String p = FilePathManager.getPath(context, uri);
			entity.addPart("uploadFile", new FileBody(new File(p)));
			entity.addPart("svcName", new StringBody(svcName));
			entity.addPart("eboClass", new StringBody(eboClass));
			entity.addPart("fieldName", new StringBody(fieldName));
			if(uploadPath.contains("multiUpload")) {
				entity.addPart("currentToken", new StringBody(""));
			}
			post.setEntity(entity);
			return getRestResult(post, new TypeReference<UploadFileInfo>(){}, null, ids);
		} catch (RestException e) {
			throw preHandleRestException(e.putIds(ids));
		} catch (Exception e) {
			throw new RuntimeException(e); // should never happen
		}
	}

	/**
	 * Like uploadFile, but it always sends an empty currentToken and expects a list of
	 * UploadFileInfo.
	 */
	public RestResult<List<UploadFileInfo>> uploadMultiFile(final String uploadPath,
			final Uri uri, final String svcName,final String eboClass, final String fieldName, Ids ids)
					throws RestException {
		HttpPostHC4 post = new HttpPostHC4(uploadPath);
		MultipartEntity entity = new MultipartEntity(
				HttpMultipartMode.BROWSER_COMPATIBLE);
		try {
			String p = FilePathManager.getPath(context, uri);
			entity.addPart("uploadFile", new FileBody(new File(p)));
			entity.addPart("svcName", new StringBody(svcName));
			entity.addPart("eboClass", new StringBody(eboClass));
			entity.addPart("fieldName", new StringBody(fieldName));
			entity.addPart("currentToken", new StringBody(""));
			post.setEntity(entity);
			return getRestResult(post, new TypeReference<List<UploadFileInfo>>(){}, null, ids);
		} catch (RestException e) {
			throw preHandleRestException(e.putIds(ids));
		} catch (Exception e) {
			throw new RuntimeException(e); // should never happen
		}
	}
	
	/**
	 * With a callback, CustomMultipartEntity reports the transferred byte count through
	 * updatePregress while the body is written. Both entity kinds use UTF-8, and genPreview is
	 * "true" only for video.
	 */
	public RestResult<List<UploadFileInfo>> uploadMultiFiles(final String uploadPath,
			final Uri uri, final String svcName,final String eboClass, final String fieldName,
			final FileUploadCallback callback, Ids ids, boolean isVideo)
					throws RestException {
		HttpPostHC4 post = new HttpPostHC4(uploadPath);
		MultipartEntity entity = null;
		if(callback == null) {
			entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName(UTF_8));
		} else {
			entity = new CustomMultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE,
					null, Charset.forName(UTF_8), new CustomMultipartEntity.ProgressListener() {
						@Override
						public void transferred(long num) {
							callback.updatePregress(num);
						}
			});
		}
		try {
			String p = FilePathManager.getPath(context, uri);
			entity.addPart("uploadFile", new FileBody(new File(p)));
			entity.addPart("svcName", new StringBody(svcName));
			entity.addPart("eboClass", new StringBody(eboClass));
			entity.addPart("fieldName", new StringBody(fieldName));
			entity.addPart("currentToken", new StringBody(""));
			if(isVideo) {
				entity.addPart("genPreview", new StringBody("true"));
			} else {
				entity.addPart("genPreview", new StringBody("false"));
			}
			post.setEntity(entity);
			return getRestResult(post, new TypeReference<List<UploadFileInfo>>(){}, null, ids);
		} catch (RestException e) {
			throw preHandleRestException(e.putIds(ids));
		} catch (Exception e) {
			throw new RuntimeException(e); // should never happen
		}
	}
	
	/**
	 * When FilePathManager cannot resolve the Uri, its string form is used as the file path.
	 */
	public RestResult<T3File> uploadT3File(final String uploadPath,
			final Uri uri, int userOid, String tid, String mediaType, final FileUploadCallback callback, Ids ids)
					throws RestException {
		HttpPostHC4 post = new HttpPostHC4(uploadPath);
		MultipartEntity entity = null;
				if(callback == null) {
			entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
		} else {
			entity = new CustomMultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, 
					new CustomMultipartEntity.ProgressListener() {
						@Override
						public void transferred(long num) {
							callback.updatePregress(num);
						}
			});
		}
		try {
			String p = FilePathManager.getPath(context, uri);
			if(p == null) {
				p = uri.toString();
			}
			entity.addPart("uploadFile", new FileBody(new File(p)));
			entity.addPart("userOid", new StringBody(String.valueOf(userOid)));
			entity.addPart("tid", new StringBody(tid));
			entity.addPart("mediaType", new StringBody(mediaType));
			post.setEntity(entity);
			return getRestResult(post, new TypeReference<T3File>(){}, null, ids);
		} catch (RestException e) {
			throw preHandleRestException(e.putIds(ids));
		} catch (Exception e) {
			throw new RuntimeException(e); // should never happen
		}
	}
	
	/**
	 * Each Uri adds another part under the same name "uploadFile", in list order, before the
	 * userOid, tid and mediaType fields.
	 */
	public RestResult<T3FileSet> uploadT3Files(final String uploadPath,
			final List<Uri> uriList, int userOid, String tid, String mediaType,
			final FileUploadCallback callback, Ids ids)
					throws RestException {
		HttpPostHC4 post = new HttpPostHC4(uploadPath);
		MultipartEntity entity = null;
				if(callback == null) {
			entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
		} else {
			entity = new CustomMultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, 
					new CustomMultipartEntity.ProgressListener() {
						@Override
						public void transferred(long num) {
							callback.updatePregress(num);
						}
			});
		}
		try {
			for(Uri uri : uriList) {
				String p = FilePathManager.getPath(context, uri);
				if(p == null) {
					p = uri.toString();
				}
				entity.addPart("uploadFile", new FileBody(new File(p)));
			}
			entity.addPart("userOid", new StringBody(String.valueOf(userOid)));
			entity.addPart("tid", new StringBody(tid));
			entity.addPart("mediaType", new StringBody(mediaType));
			post.setEntity(entity);
			return getRestResult(post, new TypeReference<T3FileSet>(){}, null, ids);
		} catch (RestException e) {
			throw preHandleRestException(e.putIds(ids));
		} catch (Exception e) {
			throw new RuntimeException(e); // should never happen
		}
	}
	
	// --- setter getter ---
	public void setHeaderProvider(HeaderProvider headerProvider) {
		// Takes effect on the next request; requests already running keep the headers they have.
		this.headerProvider = headerProvider;
	}
	
	public void setCacheKeyGenerator(CacheKeyGenerator cacheKeyGenerator) {
		this.cacheKeyGenerator = cacheKeyGenerator;
	}
	
	public CacheKeyGenerator getCacheKeyGenerator() {
		return cacheKeyGenerator;
	}
	
	/**
	 * Synchronized with preHandleRestException, so a handler registered or removed during dispatch
	 * does not disturb the loop.
	 */
	public synchronized void registerGlobalRestExceptionHandler(GlobalRestExceptionHandler handler) {
		errorHandlers.add(handler);
	}
	
	public synchronized void unregisterGlobalRestExceptionHandler(GlobalRestExceptionHandler handler) {
		errorHandlers.remove(handler);
	}

	/**
	 * While true, every request through internalGetRestResult fails with 1963 until it is set back
	 * to false; the 1963 handling above sets it.
	 */
	public void setForceUploadSwitch(boolean uploadSwitch){
		isForceUpload=uploadSwitch;
	}
	
}
