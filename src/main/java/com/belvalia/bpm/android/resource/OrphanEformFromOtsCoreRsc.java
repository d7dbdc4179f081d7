/*
 * Connects the generic SdtRsc REST resource to OrphanEformFromOtsEbo entities and
 * OrphanEformFromOtsQueryBean queries. The service name and the two path settings are read from
 * Android string resources, and the entity's eformOid supplies its path segment. The public
 * methods relay the auth token, client id, tenant code, query bean and Ids to an inherited
 * executeSync or executeAsync overload. The type argument they pass selects decoding of either one
 * entity or a Page of entities. The synchronous forms return a RestResult, while the asynchronous
 * forms take an OkHttpApiCallback of the matching type and return a CallWrapper.
 */
package com.belvalia.bpm.android.resource;

import android.content.Context;

import com.belvalia.bpm.R;
import com.belvalia.bpm.android.data.OrphanEformFromOtsEbo;
import com.belvalia.bpm.android.data.OrphanEformFromOtsQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class OrphanEformFromOtsCoreRsc extends SdtRsc<OrphanEformFromOtsEbo, OrphanEformFromOtsQueryBean> {
	/**
	 * The entity and query-bean classes go to SdtRsc with the context; every getter below reads
	 * its string through that context, with no caching here.
	 */
	public OrphanEformFromOtsCoreRsc(Context context) {
		super(context,
			OrphanEformFromOtsEbo.class,
			OrphanEformFromOtsQueryBean.class);
	}

	@Override protected String getSystemCode() {
		// Locale.US makes the result independent of the device language, so a Turkish locale
		// cannot turn an "i" into a dotless capital.
		return context.getString(R.string.bpm_service_name).toUpperCase(Locale.US);
	}

	@Override protected String getRestDwebPath() {
		return context.getString(R.string.bpm_rest_dweb_path);
	}

	@Override protected String getServiceDwebContextPath() {
		return context.getString(R.string.bpm_service_dweb_context_path);
	}

	@Override protected String pkToPath(OrphanEformFromOtsEbo ebo) {
		// Returns an empty segment for a null entity instead of dereferencing it.
		if (ebo == null) return "";
		// Uses 0 when eformOid is null: an eformOid of 15 yields "15/", a missing one yields "0/".
		return (ebo.eformOid != null ? ebo.eformOid.intValue() : 0) + "" + "/";
	}

	/**
	 * Giving the entity Class chooses the inherited overload that yields one
	 * OrphanEformFromOtsEbo, not a Page.
	 */
	public RestResult<OrphanEformFromOtsEbo> executeForOneSync(final String authToken, final String clientId,
		final String tenantCode, final OrphanEformFromOtsQueryBean qBean, Ids ids) {
		return executeSync(authToken, clientId, tenantCode, qBean, OrphanEformFromOtsEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<OrphanEformFromOtsEbo> callback,
		String authToken, String clientId, String tenantCode, OrphanEformFromOtsQueryBean qBean, Ids ids) {
		return executeAsync(callback, authToken, clientId, tenantCode, qBean, OrphanEformFromOtsEbo.class, ids);
	}

	/**
	 * Calls the inherited executeSync with an anonymous TypeReference, which preserves the generic
	 * Page<OrphanEformFromOtsEbo> type at runtime where a Class literal could not.
	 */
	public RestResult<Page<OrphanEformFromOtsEbo>> executeSync(final String authToken, final String clientId,
		final String tenantCode, final OrphanEformFromOtsQueryBean qBean, Ids ids) {
		return executeSync(authToken, clientId, tenantCode, qBean,
			new TypeReference<Page<OrphanEformFromOtsEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<OrphanEformFromOtsEbo>> callback, String authToken,
			String clientId, String tenantCode, OrphanEformFromOtsQueryBean qBean, Ids ids) {
		return executeAsync(callback, authToken, clientId, tenantCode, qBean,
			new TypeReference<Page<OrphanEformFromOtsEbo>>() {}, ids);
	}

	/**
	 * Performs the same call as executeSync; queryAsync matches executeAsync in the same way.
	 */
	public RestResult<Page<OrphanEformFromOtsEbo>> querySync(String authToken, String clientId, String tenantCode,
			OrphanEformFromOtsQueryBean qBean, Ids ids) {
		return executeSync(authToken, clientId, tenantCode, qBean, new TypeReference<Page<OrphanEformFromOtsEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<OrphanEformFromOtsEbo>> callback, String authToken,
			String clientId, String tenantCode, OrphanEformFromOtsQueryBean qBean, Ids ids) {
		return executeAsync(callback, authToken, clientId, tenantCode, qBean,
			new TypeReference<Page<OrphanEformFromOtsEbo>>() {}, ids);
	}
}
