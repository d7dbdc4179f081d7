/*
 * Client for the SvcCfg REST resource that offers only the generic query calls. Each query passes
 * its bean and a target type, either a single SvcCfgEbo or a Page of them, to the inherited
 * executeSync or executeAsync. The async forms take an OkHttpApiCallback and return a CallWrapper.
 * The system code and paths come from string resources on the Context given to the constructor.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.SvcCfgEbo;
import com.belvalia.bdd.api.android.data.SvcCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class SvcCfgCoreRsc extends SdtRsc<SvcCfgEbo, SvcCfgQueryBean> {
	public SvcCfgCoreRsc(Context context) {
		super(context, SvcCfgEbo.class, SvcCfgQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the upper-cased code the same under every device locale.
		return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
	}
	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.bdd_rest_dweb_path);
	}
	@Override
	protected String getServiceDwebContextPath(){
		return context.getString(R.string.bdd_service_dweb_context_path);
	}
	/**
	 * Returns an empty segment for any input, null or not, so no key part is added for this
	 * resource.
	 */
	@Override
	protected String pkToPath(SvcCfgEbo ebo) {
		if (ebo == null) {
			return "";
		}

		return "";
	}
	public RestResult<SvcCfgEbo> executeForOneSync(
			String systemCode, String serviceCode, String resourceCode, SvcCfgQueryBean queryBean, Ids ids) {
		return executeSync(systemCode, serviceCode, resourceCode, queryBean, SvcCfgEbo.class, ids);
	}
	/**
	 * Async single-record form: the result goes to callback, and the method returns the
	 * CallWrapper produced by executeAsync.
	 */
	public CallWrapper executeForOneAsync(
			OkHttpApiCallback<SvcCfgEbo> callback, String systemCode, String serviceCode, String resourceCode, SvcCfgQueryBean queryBean, Ids ids) {
		return executeAsync(callback, systemCode, serviceCode, resourceCode, queryBean, SvcCfgEbo.class, ids);
	}
	public RestResult<Page<SvcCfgEbo>> executeSync(
			String systemCode, String serviceCode, String resourceCode, SvcCfgQueryBean queryBean, Ids ids) {
		return executeSync(systemCode, serviceCode, resourceCode, queryBean, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
	}
	public CallWrapper executeAsync(
			OkHttpApiCallback<Page<SvcCfgEbo>> callback, String systemCode, String serviceCode, String resourceCode, SvcCfgQueryBean queryBean, Ids ids) {
		return executeAsync(callback, systemCode, serviceCode, resourceCode, queryBean, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
	}
	/**
	 * Sends the same request as executeSync.
	 */
	public RestResult<Page<SvcCfgEbo>> querySync(
			String systemCode, String serviceCode, String resourceCode, SvcCfgQueryBean queryBean, Ids ids) {
		return executeSync(systemCode, serviceCode, resourceCode, queryBean, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
	}
	public CallWrapper queryAsync(
			OkHttpApiCallback<Page<SvcCfgEbo>> callback, String systemCode, String serviceCode, String resourceCode, SvcCfgQueryBean queryBean, Ids ids) {
		return executeAsync(callback, systemCode, serviceCode, resourceCode, queryBean, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
	}


}
