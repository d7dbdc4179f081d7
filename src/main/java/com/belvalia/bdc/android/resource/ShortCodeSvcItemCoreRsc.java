package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.ShortCodeSvcItemEbo;
import com.belvalia.bdc.android.data.ShortCodeSvcItemQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * REST client for short code service items; the record key is shortCode.
 */
public class ShortCodeSvcItemCoreRsc extends SdtRsc<ShortCodeSvcItemEbo, ShortCodeSvcItemQueryBean> {
	public ShortCodeSvcItemCoreRsc(Context context) {
		super(context, ShortCodeSvcItemEbo.class, ShortCodeSvcItemQueryBean.class);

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
	protected String pkToPath(ShortCodeSvcItemEbo ebo) {
		// A null record yields an empty path.
		if(ebo==null)
			return "";
		
		StringBuffer resourcePath = new StringBuffer();
		// A null shortCode still gives "/"; a shortCode of "ab12" gives "ab12/".
		resourcePath.append(ebo.shortCode!=null?ebo.shortCode:"").append("/");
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
	public RestResult<ShortCodeSvcItemEbo> executeForOneSync(String userId, String target, String procUuid, ShortCodeSvcItemQueryBean queryBean, final Ids ids) {
		// Decodes the defaultQuery response as one ShortCodeSvcItemEbo rather than a Page.
		return executeSync(userId, target, procUuid, queryBean, ShortCodeSvcItemEbo.class, ids);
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
	public CallWrapper executeForOneAsync(final OkHttpApiCallback<ShortCodeSvcItemEbo> callback, String userId, String target, String procUuid, ShortCodeSvcItemQueryBean queryBean, final Ids ids) {
		return executeAsync(callback, userId, target, procUuid, queryBean, ShortCodeSvcItemEbo.class, ids);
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
	public RestResult<Page<ShortCodeSvcItemEbo>> executeSync(String userId, String target, String procUuid, ShortCodeSvcItemQueryBean queryBean, final Ids ids) {
		// The TypeReference keeps Page<ShortCodeSvcItemEbo> at runtime for decoding.
		return executeSync(userId, target, procUuid, queryBean, new TypeReference<Page<ShortCodeSvcItemEbo>>(){}, ids);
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
	public CallWrapper executeAsync(final OkHttpApiCallback<Page<ShortCodeSvcItemEbo>> callback, String userId, String target, String procUuid, ShortCodeSvcItemQueryBean queryBean, final Ids ids) {
		return executeAsync(callback, userId, target, procUuid, queryBean, new TypeReference<Page<ShortCodeSvcItemEbo>>(){}, ids);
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
	public RestResult<Page<ShortCodeSvcItemEbo>> querySync(String userId, String target, String procUuid, ShortCodeSvcItemQueryBean queryBean, final Ids ids) {
		// Same request as executeSync under another name.
		return executeSync(userId, target, procUuid, queryBean, new TypeReference<Page<ShortCodeSvcItemEbo>>(){}, ids);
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
	public CallWrapper queryAsync(final OkHttpApiCallback<Page<ShortCodeSvcItemEbo>> callback, String userId, String target, String procUuid, ShortCodeSvcItemQueryBean queryBean, final Ids ids) {
		return executeAsync(callback, userId, target, procUuid, queryBean, new TypeReference<Page<ShortCodeSvcItemEbo>>(){}, ids);
	}
	
}
