/*
 * Connects the generic SdtRsc REST resource to OrphanEformFromRfaEbo entities and
 * OrphanEformFromRfaQueryBean queries. Android string resources provide the service name, the REST
 * path and the context path, and each entity's eformOid provides its path segment. Every public
 * method passes the auth token, client id, tenant code, query bean and Ids on to an inherited
 * executeSync or executeAsync overload. The type argument it supplies determines whether the
 * response becomes one entity or a Page. Synchronous methods give back a RestResult; asynchronous
 * ones accept an OkHttpApiCallback of the matching type and give back a CallWrapper.
 */
package com.belvalia.bpm.android.resource;

import android.content.Context;

import com.belvalia.bpm.R;
import com.belvalia.bpm.android.data.OrphanEformFromRfaEbo;
import com.belvalia.bpm.android.data.OrphanEformFromRfaQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class OrphanEformFromRfaCoreRsc extends SdtRsc<OrphanEformFromRfaEbo, OrphanEformFromRfaQueryBean> {
	/**
	 * Supplies SdtRsc with the entity and query-bean classes and the context, which the getters
	 * below use to look up their strings on each call.
	 */
	public OrphanEformFromRfaCoreRsc(Context context) {
		super(context,
			OrphanEformFromRfaEbo.class,
			OrphanEformFromRfaQueryBean.class);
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

	@Override protected String pkToPath(OrphanEformFromRfaEbo ebo) {
		// A null entity produces an empty segment rather than an exception.
		if (ebo == null) return "";
		// Substitutes 0 for a null eformOid, so eformOid 3 gives "3/" and none gives "0/".
		return (ebo.eformOid != null ? ebo.eformOid.intValue() : 0) + "" + "/";
	}

	/**
	 * With the entity Class as the type argument, the inherited overload returns a single
	 * OrphanEformFromRfaEbo.
	 */
	public RestResult<OrphanEformFromRfaEbo> executeForOneSync(final String authToken, final String clientId,
		final String tenantCode, final OrphanEformFromRfaQueryBean qBean, Ids ids) {
		return executeSync(authToken, clientId, tenantCode, qBean, OrphanEformFromRfaEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<OrphanEformFromRfaEbo> callback,
		String authToken, String clientId, String tenantCode, OrphanEformFromRfaQueryBean qBean, Ids ids) {
		return executeAsync(callback, authToken, clientId, tenantCode, qBean, OrphanEformFromRfaEbo.class, ids);
	}

	/**
	 * Hands the inherited executeSync an anonymous TypeReference, so the generic
	 * Page<OrphanEformFromRfaEbo> type survives erasure for decoding.
	 */
	public RestResult<Page<OrphanEformFromRfaEbo>> executeSync(final String authToken, final String clientId,
		final String tenantCode, final OrphanEformFromRfaQueryBean qBean, Ids ids) {
		return executeSync(authToken, clientId, tenantCode, qBean,
			new TypeReference<Page<OrphanEformFromRfaEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<OrphanEformFromRfaEbo>> callback, String authToken,
			String clientId, String tenantCode, OrphanEformFromRfaQueryBean qBean, Ids ids) {
		return executeAsync(callback, authToken, clientId, tenantCode, qBean,
			new TypeReference<Page<OrphanEformFromRfaEbo>>() {}, ids);
	}

	/**
	 * Same call as executeSync; queryAsync in turn duplicates executeAsync.
	 */
	public RestResult<Page<OrphanEformFromRfaEbo>> querySync(String authToken, String clientId, String tenantCode,
			OrphanEformFromRfaQueryBean qBean, Ids ids) {
		return executeSync(authToken, clientId, tenantCode, qBean, new TypeReference<Page<OrphanEformFromRfaEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<OrphanEformFromRfaEbo>> callback, String authToken,
			String clientId, String tenantCode, OrphanEformFromRfaQueryBean qBean, Ids ids) {
		return executeAsync(callback, authToken, clientId, tenantCode, qBean,
			new TypeReference<Page<OrphanEformFromRfaEbo>>() {}, ids);
	}
}
