package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.SessionCacheEbo;
import com.belvalia.bdc.android.data.SessionCacheInvalidateSessionCacheBySessionIdArgData;
import com.belvalia.bdc.android.data.SessionCacheInvalidateSessionCacheBySessionIdTidArgData;
import com.belvalia.bdc.android.data.SessionCacheInvalidateSessionCacheByTidsArgData;
import com.belvalia.bdc.android.data.SessionCacheInvalidateSessionCacheByUidTidArgData;
import com.belvalia.bdc.android.data.SessionCacheInvalidateSessionCacheByUidsArgData;
import com.belvalia.bdc.android.data.SessionCacheQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * REST client for session cache entries; the key has two parts, sessionId then tid.
 */
public class SessionCacheCoreRsc extends SdtRsc<SessionCacheEbo, SessionCacheQueryBean> {
	public SessionCacheCoreRsc(Context context) {
		super(context, SessionCacheEbo.class, SessionCacheQueryBean.class);

	}
	
	@Override
	protected String getSystemCode() {
		// Locale.US keeps the upper-casing the same under any device locale.
		return context.getString(R.string.bdc_service_name).toUpperCase(Locale.US);
	}
	
	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.bdc_rest_dweb_path);
	}
	
	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.bdc_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(SessionCacheEbo ebo) {
		// A null record yields an empty path with no key segments.
		if(ebo==null)
			return "";
		
		StringBuffer resourcePath = new StringBuffer();
		// The order is sessionId then tid; a null part still adds its slash, so sessionId "s1"
		// with a null tid gives "s1//".
		resourcePath.append(ebo.sessionId!=null?ebo.sessionId:"").append("/");
		resourcePath.append(ebo.tid!=null?ebo.tid:"").append("/");
		return resourcePath.toString();
	}

	/**
	 * invoke REST [defaultQuery] API synchronously
	 * 
	 * @param userId
	 * 
	 * @param target
	 * 		The target object name on which the API is invoked
	 *
	 * @param queryBean
	 * 		The QueryBean
	 */
	public RestResult<SessionCacheEbo> executeForOneSync(String userId, String target, String procUuid, SessionCacheQueryBean queryBean, final Ids ids) {
		// Decodes the defaultQuery response as one SessionCacheEbo rather than a Page.
		return executeSync(userId, target, procUuid, queryBean, SessionCacheEbo.class, ids);
	}
	
	/**
	 * invoke REST [defaultQuery] API asynchronously
	 * 
	 * @param userId
	 * 
	 * @param target
	 * 		The target object name on which the API is invoked
	 *
	 * @param callback
	 * 		Callback for the response
	 *
	 * @param queryBean
	 * 		The QueryBean
	 */
	public CallWrapper executeForOneAsync(final OkHttpApiCallback<SessionCacheEbo> callback, String userId, String target, String procUuid, SessionCacheQueryBean queryBean, final Ids ids) {
		return executeAsync(callback, userId, target, procUuid, queryBean, SessionCacheEbo.class, ids);
	}
	
	/**
	 * invoke REST [defaultQuery] API
	 * 
	 * @param target
	 * 		The target object name on which the API is invoked
	 *
	 * @param queryBean
	 * 		The QueryBean
	 */
	public RestResult<Page<SessionCacheEbo>> executeSync(String userId, String target, String procUuid, SessionCacheQueryBean queryBean, final Ids ids) {
		// The TypeReference keeps Page<SessionCacheEbo> at runtime for decoding.
		return executeSync(userId, target, procUuid, queryBean, new TypeReference<Page<SessionCacheEbo>>(){}, ids);
	}
	
	/**
	 * invoke REST [defaultQuery] API asynchronously
	 * 
	 * @param userId
	 * 
	 * @param target
	 * 		The target object name on which the API is invoked
	 *
	 * @param callback
	 * 		Callback for the response
	 *
	 * @param queryBean
	 * 		The QueryBean
	 */
	public CallWrapper executeAsync(final OkHttpApiCallback<Page<SessionCacheEbo>> callback, String userId, String target, String procUuid, SessionCacheQueryBean queryBean, final Ids ids) {
		return executeAsync(callback, userId, target, procUuid, queryBean, new TypeReference<Page<SessionCacheEbo>>(){}, ids);
	}

	/**
	 * invoke REST [defaultQuery] API
	 * 
	 * @param target
	 * 		The target object name on which the API is invoked
	 *
	 * @param queryBean
	 * 		The QueryBean
	 */
	public RestResult<Page<SessionCacheEbo>> querySync(String userId, String target, String procUuid, SessionCacheQueryBean queryBean, final Ids ids) {
		// Same request as executeSync under another name.
		return executeSync(userId, target, procUuid, queryBean, new TypeReference<Page<SessionCacheEbo>>(){}, ids);
	}
	
	/**
	 * invoke REST [defaultQuery] API asynchronously
	 * 
	 * @param userId
	 * 
	 * @param target
	 * 		The target object name on which the API is invoked
	 *
	 * @param callback
	 * 		Callback for the response
	 *
	 * @param queryBean
	 * 		The QueryBean
	 */
	public CallWrapper queryAsync(final OkHttpApiCallback<Page<SessionCacheEbo>> callback, String userId, String target, String procUuid, SessionCacheQueryBean queryBean, final Ids ids) {
		return executeAsync(callback, userId, target, procUuid, queryBean, new TypeReference<Page<SessionCacheEbo>>(){}, ids);
	}
	
    /**
     * invoke REST [invalidateAll] API synchronously
     * 
     * @param userId
     *
     * @param target
     *     The target object name on which the API is invoked
     *
     */
    public RestResult<Void> invalidateAllSync(String userId, String target, final Ids ids) {
        // Takes no argument object; the operation name alone picks the action.
        final String resourcePath = makeResourcePath(userId, target, "invalidateAll");
        // PUT with a null body, and Void.class because no response value is decoded.
        return getOkHttpClient().<Void>put(resourcePath, null, Void.class, ids);
    }
    
    /**
     * invoke REST [invalidateSessionCacheByUids] API synchronously
     * 
     * @param userId
     *
     * @param target
     *     The target object name on which the API is invoked
     *
     * @param data
     *     The argument
     */
    public RestResult<Void> invalidateSessionCacheByUidsSync(String userId, String target, SessionCacheInvalidateSessionCacheByUidsArgData data, final Ids ids) {
        final String resourcePath = makeResourcePath(userId, target, "invalidateSessionCacheByUids");
        // Every invalidate call below uses PUT with a Void result; only the path name and the
        // argument type differ.
        return getOkHttpClient().<Void>put(resourcePath, data, Void.class, ids);
    }
    
    /**
     * invoke REST [invalidateSessionCacheByTids] API synchronously
     * 
     * @param userId
     *
     * @param target
     *     The target object name on which the API is invoked
     *
     * @param data
     *     The argument
     */
    public RestResult<Void> invalidateSessionCacheByTidsSync(String userId, String target, SessionCacheInvalidateSessionCacheByTidsArgData data, final Ids ids) {
        final String resourcePath = makeResourcePath(userId, target, "invalidateSessionCacheByTids");
        return getOkHttpClient().<Void>put(resourcePath, data, Void.class, ids);
    }
    
    /**
     * invoke REST [invalidateSessionCacheBySessionId] API synchronously
     * 
     * @param userId
     *
     * @param target
     *     The target object name on which the API is invoked
     *
     * @param data
     *     The argument
     */
    public RestResult<Void> invalidateSessionCacheBySessionIdSync(String userId, String target, SessionCacheInvalidateSessionCacheBySessionIdArgData data, final Ids ids) {
        final String resourcePath = makeResourcePath(userId, target, "invalidateSessionCacheBySessionId");
        return getOkHttpClient().<Void>put(resourcePath, data, Void.class, ids);
    }
    
    /**
     * invoke REST [invalidateSessionCacheBySessionIdTid] API synchronously
     * 
     * @param userId
     *
     * @param target
     *     The target object name on which the API is invoked
     *
     * @param data
     *     The argument
     */
    public RestResult<Void> invalidateSessionCacheBySessionIdTidSync(String userId, String target, SessionCacheInvalidateSessionCacheBySessionIdTidArgData data, final Ids ids) {
        final String resourcePath = makeResourcePath(userId, target, "invalidateSessionCacheBySessionIdTid");
        // Uses its own argument type, separate from the session-only and uid/tid variants.
        return getOkHttpClient().<Void>put(resourcePath, data, Void.class, ids);
    }
    
    /**
     * invoke REST [invalidateSessionCacheByUidTid] API synchronously
     * 
     * @param userId
     *
     * @param target
     *     The target object name on which the API is invoked
     *
     * @param data
     *     The argument
     */
    public RestResult<Void> invalidateSessionCacheByUidTidSync(String userId, String target, SessionCacheInvalidateSessionCacheByUidTidArgData data, final Ids ids) {
        final String resourcePath = makeResourcePath(userId, target, "invalidateSessionCacheByUidTid");
        return getOkHttpClient().<Void>put(resourcePath, data, Void.class, ids);
    }
}
