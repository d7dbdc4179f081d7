package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.SvcCfgEbo;
import com.belvalia.bdc.android.data.SvcCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * REST client for service configuration; its path has no key segment.
 */
public class SvcCfgCoreRsc extends SdtRsc<SvcCfgEbo, SvcCfgQueryBean> {
	public SvcCfgCoreRsc(Context context) {
		super(context, SvcCfgEbo.class, SvcCfgQueryBean.class);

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
	protected String pkToPath(SvcCfgEbo ebo) {
		// Both a null record and a non-null one yield an empty path.
		if(ebo==null)
			return "";
		
		StringBuffer resourcePath = new StringBuffer();
		// No key field is appended, so every SvcCfgEbo maps to the same "" path.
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
	public RestResult<SvcCfgEbo> executeForOneSync(String userId, String target, String procUuid, SvcCfgQueryBean queryBean, final Ids ids) {
		// Decodes the defaultQuery response as one SvcCfgEbo rather than a Page.
		return executeSync(userId, target, procUuid, queryBean, SvcCfgEbo.class, ids);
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
	public CallWrapper executeForOneAsync(final OkHttpApiCallback<SvcCfgEbo> callback, String userId, String target, String procUuid, SvcCfgQueryBean queryBean, final Ids ids) {
		return executeAsync(callback, userId, target, procUuid, queryBean, SvcCfgEbo.class, ids);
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
	public RestResult<Page<SvcCfgEbo>> executeSync(String userId, String target, String procUuid, SvcCfgQueryBean queryBean, final Ids ids) {
		// The TypeReference keeps Page<SvcCfgEbo> at runtime for decoding.
		return executeSync(userId, target, procUuid, queryBean, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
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
	public CallWrapper executeAsync(final OkHttpApiCallback<Page<SvcCfgEbo>> callback, String userId, String target, String procUuid, SvcCfgQueryBean queryBean, final Ids ids) {
		return executeAsync(callback, userId, target, procUuid, queryBean, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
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
	public RestResult<Page<SvcCfgEbo>> querySync(String userId, String target, String procUuid, SvcCfgQueryBean queryBean, final Ids ids) {
		// Same request as executeSync under another name.
		return executeSync(userId, target, procUuid, queryBean, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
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
	public CallWrapper queryAsync(final OkHttpApiCallback<Page<SvcCfgEbo>> callback, String userId, String target, String procUuid, SvcCfgQueryBean queryBean, final Ids ids) {
		return executeAsync(callback, userId, target, procUuid, queryBean, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
	}
	
}
