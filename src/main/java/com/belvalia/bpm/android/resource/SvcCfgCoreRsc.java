/*
 * Connects the generic SdtRsc REST resource to SvcCfgEbo entities and SvcCfgQueryBean queries,
 * reading the service name, REST path and context path from Android string resources. Unlike the
 * other entity resources, it builds no key-based path segment for an entity. Its public methods
 * forward the auth token, client id, tenant code, query bean and Ids to inherited executeSync or
 * executeAsync overloads. The type argument passed picks either a single SvcCfgEbo or a Page of
 * them as the decoded result. Synchronous methods return a RestResult; asynchronous ones take a
 * matching OkHttpApiCallback and return a CallWrapper.
 */
package com.belvalia.bpm.android.resource;

import android.content.Context;

import com.belvalia.bpm.R;
import com.belvalia.bpm.android.data.SvcCfgEbo;
import com.belvalia.bpm.android.data.SvcCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class SvcCfgCoreRsc extends SdtRsc<SvcCfgEbo, SvcCfgQueryBean> {
	/**
	 * Gives SdtRsc the SvcCfgEbo and SvcCfgQueryBean classes with the context used by the getters
	 * below.
	 */
	public SvcCfgCoreRsc(Context context) {
		super(context,
			SvcCfgEbo.class,
			SvcCfgQueryBean.class);
	}

	@Override protected String getSystemCode() {
		return context.getString(R.string.bpm_service_name).toUpperCase(Locale.US);
	}

	@Override protected String getRestDwebPath() {
		return context.getString(R.string.bpm_rest_dweb_path);
	}

	@Override protected String getServiceDwebContextPath() {
		return context.getString(R.string.bpm_service_dweb_context_path);
	}

	/**
	 * Passing SvcCfgEbo.class selects the inherited overload that returns one entity.
	 */
	public RestResult<SvcCfgEbo> executeForOneSync(final String authToken, final String clientId,
		final String tenantCode, final SvcCfgQueryBean qBean, Ids ids) {
		return executeSync(authToken, clientId, tenantCode, qBean, SvcCfgEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<SvcCfgEbo> callback,
		String authToken, String clientId, String tenantCode, SvcCfgQueryBean qBean, Ids ids) {
		return executeAsync(callback, authToken, clientId, tenantCode, qBean, SvcCfgEbo.class, ids);
	}

	/**
	 * The anonymous TypeReference carries the generic Page<SvcCfgEbo> type through erasure to the
	 * inherited executeSync.
	 */
	public RestResult<Page<SvcCfgEbo>> executeSync(final String authToken, final String clientId,
		final String tenantCode, final SvcCfgQueryBean qBean, Ids ids) {
		return executeSync(authToken, clientId, tenantCode, qBean,
			new TypeReference<Page<SvcCfgEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<SvcCfgEbo>> callback, String authToken,
			String clientId, String tenantCode, SvcCfgQueryBean qBean, Ids ids) {
		return executeAsync(callback, authToken, clientId, tenantCode, qBean,
			new TypeReference<Page<SvcCfgEbo>>() {}, ids);
	}

	/**
	 * Same call as executeSync; queryAsync likewise repeats executeAsync.
	 */
	public RestResult<Page<SvcCfgEbo>> querySync(String authToken, String clientId, String tenantCode,
			SvcCfgQueryBean qBean, Ids ids) {
		return executeSync(authToken, clientId, tenantCode, qBean, new TypeReference<Page<SvcCfgEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<SvcCfgEbo>> callback, String authToken,
			String clientId, String tenantCode, SvcCfgQueryBean qBean, Ids ids) {
		return executeAsync(callback, authToken, clientId, tenantCode, qBean,
			new TypeReference<Page<SvcCfgEbo>>() {}, ids);
	}

	/**
	 * Returns an empty string for every argument, null included, so no key ever enters the path.
	 */
	@Override protected String pkToPath(SvcCfgEbo ebo) {
		return "";
	}
}
