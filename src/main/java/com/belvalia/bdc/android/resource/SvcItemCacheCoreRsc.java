package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.SvcItemCacheEbo;
import com.belvalia.bdc.android.data.SvcItemCacheInvalidateArgData;
import com.belvalia.bdc.android.data.SvcItemCacheInvalidateWithoutAutoReloadArgData;
import com.belvalia.bdc.android.data.SvcItemCacheListByKeysArgData;
import com.belvalia.bdc.android.data.SvcItemCacheQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

/**
 * REST client for service item cache entries; the record key is itemKey.
 */
public class SvcItemCacheCoreRsc extends SdtRsc<SvcItemCacheEbo, SvcItemCacheQueryBean> {
	public SvcItemCacheCoreRsc(Context context) {
		super(context, SvcItemCacheEbo.class, SvcItemCacheQueryBean.class);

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
	protected String pkToPath(SvcItemCacheEbo ebo) {
		// A null record yields an empty path.
		if(ebo==null)
			return "";
		
		StringBuffer resourcePath = new StringBuffer();
		// A null itemKey still gives "/"; an itemKey of "k1" gives "k1/".
		resourcePath.append(ebo.itemKey!=null?ebo.itemKey:"").append("/");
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
	public RestResult<SvcItemCacheEbo> executeForOneSync(String userId, String target, String procUuid, SvcItemCacheQueryBean queryBean, final Ids ids) {
		// Decodes the defaultQuery response as one SvcItemCacheEbo rather than a Page.
		return executeSync(userId, target, procUuid, queryBean, SvcItemCacheEbo.class, ids);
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
	public CallWrapper executeForOneAsync(final OkHttpApiCallback<SvcItemCacheEbo> callback, String userId, String target, String procUuid, SvcItemCacheQueryBean queryBean, final Ids ids) {
		return executeAsync(callback, userId, target, procUuid, queryBean, SvcItemCacheEbo.class, ids);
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
	public RestResult<Page<SvcItemCacheEbo>> executeSync(String userId, String target, String procUuid, SvcItemCacheQueryBean queryBean, final Ids ids) {
		// The TypeReference keeps Page<SvcItemCacheEbo> at runtime for decoding.
		return executeSync(userId, target, procUuid, queryBean, new TypeReference<Page<SvcItemCacheEbo>>(){}, ids);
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
	public CallWrapper executeAsync(final OkHttpApiCallback<Page<SvcItemCacheEbo>> callback, String userId, String target, String procUuid, SvcItemCacheQueryBean queryBean, final Ids ids) {
		return executeAsync(callback, userId, target, procUuid, queryBean, new TypeReference<Page<SvcItemCacheEbo>>(){}, ids);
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
	public RestResult<Page<SvcItemCacheEbo>> querySync(String userId, String target, String procUuid, SvcItemCacheQueryBean queryBean, final Ids ids) {
		// Same request as executeSync under another name.
		return executeSync(userId, target, procUuid, queryBean, new TypeReference<Page<SvcItemCacheEbo>>(){}, ids);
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
	public CallWrapper queryAsync(final OkHttpApiCallback<Page<SvcItemCacheEbo>> callback, String userId, String target, String procUuid, SvcItemCacheQueryBean queryBean, final Ids ids) {
		return executeAsync(callback, userId, target, procUuid, queryBean, new TypeReference<Page<SvcItemCacheEbo>>(){}, ids);
	}
	
    /**
     * invoke REST [listByKeys] API synchronously
     * 
     * @param userId
     *
     * @param target
     *     The target object name on which the API is invoked
     *
     * @param data
     *     The argument
     */
    public RestResult<Map<String, SvcItemCacheEbo>> listByKeysSync(String userId, String target, SvcItemCacheListByKeysArgData data, final Ids ids) {
        final String resourcePath = makeResourcePath(userId, target, "listByKeys");
        // The result maps each string key to its cache entry, and a map holds each key at most
        // once.
        return getOkHttpClient().<Map<String, SvcItemCacheEbo>>put(resourcePath, data, new TypeReference<Map<String, SvcItemCacheEbo>>(){}, ids);
    }
    
    /**
     * invoke REST [invalidate] API synchronously
     * 
     * @param userId
     *
     * @param target
     *     The target object name on which the API is invoked
     *
     * @param data
     *     The argument
     */
    public RestResult<Void> invalidateSync(String userId, String target, SvcItemCacheInvalidateArgData data, final Ids ids) {
        final String resourcePath = makeResourcePath(userId, target, "invalidate");
        // PUT with a Void result; no response value is decoded.
        return getOkHttpClient().<Void>put(resourcePath, data, Void.class, ids);
    }
    
    /**
     * invoke REST [invalidateWithoutAutoReload] API synchronously
     * 
     * @param userId
     *
     * @param target
     *     The target object name on which the API is invoked
     *
     * @param data
     *     The argument
     */
    public RestResult<Void> invalidateWithoutAutoReloadSync(String userId, String target, SvcItemCacheInvalidateWithoutAutoReloadArgData data, final Ids ids) {
        final String resourcePath = makeResourcePath(userId, target, "invalidateWithoutAutoReload");
        // Uses its own operation name and argument type, separate from invalidate.
        return getOkHttpClient().<Void>put(resourcePath, data, Void.class, ids);
    }
}
