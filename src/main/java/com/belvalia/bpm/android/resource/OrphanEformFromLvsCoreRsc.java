/*
 * Connects the generic SdtRsc REST resource to OrphanEformFromLvsEbo entities and
 * OrphanEformFromLvsQueryBean queries. The service name, REST path and context path come from
 * Android string resources, and an entity's path segment comes from its eformOid. Each public
 * method forwards the auth token, client id, tenant code, query bean and Ids to an inherited
 * executeSync or executeAsync overload. The type argument it passes chooses between decoding one
 * entity and decoding a Page of them. Synchronous calls return a RestResult; asynchronous ones
 * take a matching OkHttpApiCallback and return a CallWrapper.
 */
package com.belvalia.bpm.android.resource;

import android.content.Context;

import com.belvalia.bpm.R;
import com.belvalia.bpm.android.data.OrphanEformFromLvsEbo;
import com.belvalia.bpm.android.data.OrphanEformFromLvsQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class OrphanEformFromLvsCoreRsc extends SdtRsc<OrphanEformFromLvsEbo, OrphanEformFromLvsQueryBean> {
	/**
	 * Hands the entity and query-bean classes to SdtRsc along with the context that the string
	 * getters below read from each time they are called.
	 */
	public OrphanEformFromLvsCoreRsc(Context context) {
		super(context,
			OrphanEformFromLvsEbo.class,
			OrphanEformFromLvsQueryBean.class);
	}

	@Override protected String getSystemCode() {
		// Upper-casing with Locale.US gives the same system code on every device, whatever its
		// locale, for example avoiding the Turkish dotless capital I.
		return context.getString(R.string.bpm_service_name).toUpperCase(Locale.US);
	}

	@Override protected String getRestDwebPath() {
		return context.getString(R.string.bpm_rest_dweb_path);
	}

	@Override protected String getServiceDwebContextPath() {
		return context.getString(R.string.bpm_service_dweb_context_path);
	}

	@Override protected String pkToPath(OrphanEformFromLvsEbo ebo) {
		// A null entity maps to an empty segment instead of failing.
		if (ebo == null) return "";
		// An absent eformOid is written as 0: eformOid 7 gives "7/", a null eformOid gives "0/".
		return (ebo.eformOid != null ? ebo.eformOid.intValue() : 0) + "" + "/";
	}

	/**
	 * The Class argument picks the inherited overload that returns a single OrphanEformFromLvsEbo.
	 */
	public RestResult<OrphanEformFromLvsEbo> executeForOneSync(final String authToken, final String clientId,
		final String tenantCode, final OrphanEformFromLvsQueryBean qBean, Ids ids) {
		return executeSync(authToken, clientId, tenantCode, qBean, OrphanEformFromLvsEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<OrphanEformFromLvsEbo> callback,
		String authToken, String clientId, String tenantCode, OrphanEformFromLvsQueryBean qBean, Ids ids) {
		return executeAsync(callback, authToken, clientId, tenantCode, qBean, OrphanEformFromLvsEbo.class, ids);
	}

	/**
	 * Wraps the inherited executeSync with a TypeReference, whose anonymous subclass carries the
	 * generic Page<OrphanEformFromLvsEbo> type past erasure so the page can be decoded.
	 */
	public RestResult<Page<OrphanEformFromLvsEbo>> executeSync(final String authToken, final String clientId,
		final String tenantCode, final OrphanEformFromLvsQueryBean qBean, Ids ids) {
		return executeSync(authToken, clientId, tenantCode, qBean,
			new TypeReference<Page<OrphanEformFromLvsEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<OrphanEformFromLvsEbo>> callback, String authToken,
			String clientId, String tenantCode, OrphanEformFromLvsQueryBean qBean, Ids ids) {
		return executeAsync(callback, authToken, clientId, tenantCode, qBean,
			new TypeReference<Page<OrphanEformFromLvsEbo>>() {}, ids);
	}

	/**
	 * Identical in effect to executeSync; queryAsync is likewise identical to executeAsync.
	 */
	public RestResult<Page<OrphanEformFromLvsEbo>> querySync(String authToken, String clientId, String tenantCode,
			OrphanEformFromLvsQueryBean qBean, Ids ids) {
		return executeSync(authToken, clientId, tenantCode, qBean, new TypeReference<Page<OrphanEformFromLvsEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<OrphanEformFromLvsEbo>> callback, String authToken,
			String clientId, String tenantCode, OrphanEformFromLvsQueryBean qBean, Ids ids) {
		return executeAsync(callback, authToken, clientId, tenantCode, qBean,
			new TypeReference<Page<OrphanEformFromLvsEbo>>() {}, ids);
	}
}
