/*
 * Connects the generic SdtRsc REST resource to OrphanEformFromLveEbo entities and
 * OrphanEformFromLveQueryBean queries. It reads the service name, the REST path and the context
 * path from Android string resources, and builds an entity's path segment from its eformOid. Each
 * public method forwards the caller's auth token, client id, tenant code, query bean and Ids to an
 * inherited executeSync or executeAsync overload. The type argument it passes decides whether the
 * response is decoded as one entity or as a Page of them. Synchronous methods return a RestResult;
 * asynchronous ones take an OkHttpApiCallback typed to the expected result and return a
 * CallWrapper.
 */
package com.belvalia.bpm.android.resource;

import android.content.Context;

import com.belvalia.bpm.R;
import com.belvalia.bpm.android.data.OrphanEformFromLveEbo;
import com.belvalia.bpm.android.data.OrphanEformFromLveQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class OrphanEformFromLveCoreRsc extends SdtRsc<OrphanEformFromLveEbo, OrphanEformFromLveQueryBean> {
	/**
	 * Passes the entity and query-bean classes up to SdtRsc with the context; the resource getters
	 * below read their strings through that inherited context on every call.
	 */
	public OrphanEformFromLveCoreRsc(Context context) {
		super(context,
			OrphanEformFromLveEbo.class,
			OrphanEformFromLveQueryBean.class);
	}

	@Override protected String getSystemCode() {
		// Locale.US keeps the upper-casing independent of the device locale, so an "i" in the name
		// never becomes a dotless capital under a Turkish locale.
		return context.getString(R.string.bpm_service_name).toUpperCase(Locale.US);
	}

	@Override protected String getRestDwebPath() {
		return context.getString(R.string.bpm_rest_dweb_path);
	}

	@Override protected String getServiceDwebContextPath() {
		return context.getString(R.string.bpm_service_dweb_context_path);
	}

	@Override protected String pkToPath(OrphanEformFromLveEbo ebo) {
		// A null entity yields an empty segment rather than a NullPointerException.
		if (ebo == null) return "";
		// A missing eformOid falls back to 0, so an entity with eformOid 42 gives "42/" and one
		// without an id gives "0/".
		return (ebo.eformOid != null ? ebo.eformOid.intValue() : 0) + "" + "/";
	}

	/**
	 * Passing the entity Class selects the inherited overload whose result is a single
	 * OrphanEformFromLveEbo rather than a Page.
	 */
	public RestResult<OrphanEformFromLveEbo> executeForOneSync(final String authToken, final String clientId,
		final String tenantCode, final OrphanEformFromLveQueryBean qBean, Ids ids) {
		return executeSync(authToken, clientId, tenantCode, qBean, OrphanEformFromLveEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<OrphanEformFromLveEbo> callback,
		String authToken, String clientId, String tenantCode, OrphanEformFromLveQueryBean qBean, Ids ids) {
		return executeAsync(callback, authToken, clientId, tenantCode, qBean, OrphanEformFromLveEbo.class, ids);
	}

	/**
	 * Delegates to the inherited six-argument executeSync; the anonymous TypeReference subclass
	 * keeps the full Page<OrphanEformFromLveEbo> type at runtime, which a Class literal loses to
	 * erasure.
	 */
	public RestResult<Page<OrphanEformFromLveEbo>> executeSync(final String authToken, final String clientId,
		final String tenantCode, final OrphanEformFromLveQueryBean qBean, Ids ids) {
		return executeSync(authToken, clientId, tenantCode, qBean,
			new TypeReference<Page<OrphanEformFromLveEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<OrphanEformFromLveEbo>> callback, String authToken,
			String clientId, String tenantCode, OrphanEformFromLveQueryBean qBean, Ids ids) {
		return executeAsync(callback, authToken, clientId, tenantCode, qBean,
			new TypeReference<Page<OrphanEformFromLveEbo>>() {}, ids);
	}

	/**
	 * Makes exactly the same call as executeSync, so the two are interchangeable; queryAsync
	 * likewise mirrors executeAsync.
	 */
	public RestResult<Page<OrphanEformFromLveEbo>> querySync(String authToken, String clientId, String tenantCode,
			OrphanEformFromLveQueryBean qBean, Ids ids) {
		return executeSync(authToken, clientId, tenantCode, qBean, new TypeReference<Page<OrphanEformFromLveEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<OrphanEformFromLveEbo>> callback, String authToken,
			String clientId, String tenantCode, OrphanEformFromLveQueryBean qBean, Ids ids) {
		return executeAsync(callback, authToken, clientId, tenantCode, qBean,
			new TypeReference<Page<OrphanEformFromLveEbo>>() {}, ids);
	}
}
