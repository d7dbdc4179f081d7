/*
 * Connects the generic SdtRsc REST resource to ProcessEbo entities and ProcessQueryBean queries.
 * The service name, REST path and context path are read from Android string resources, and the
 * entity's procInstId supplies its path segment. Every public method forwards the auth token,
 * client id, tenant code, query bean and Ids to an inherited executeSync or executeAsync overload.
 * The type argument it passes decides between decoding a single ProcessEbo and decoding a Page of
 * them. Synchronous variants return a RestResult; asynchronous ones take a matching
 * OkHttpApiCallback and return a CallWrapper.
 */
package com.belvalia.bpm.android.resource;

import android.content.Context;

import com.belvalia.bpm.R;
import com.belvalia.bpm.android.data.ProcessEbo;
import com.belvalia.bpm.android.data.ProcessQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ProcessCoreRsc extends SdtRsc<ProcessEbo, ProcessQueryBean> {
	/**
	 * Passes ProcessEbo and ProcessQueryBean up to SdtRsc with the context that the string getters
	 * below read through.
	 */
	public ProcessCoreRsc(Context context) {
		super(context,
			ProcessEbo.class,
			ProcessQueryBean.class);
	}

	@Override protected String getSystemCode() {
		// Locale.US keeps the upper-cased code the same on every device locale, avoiding the
		// Turkish dotless I.
		return context.getString(R.string.bpm_service_name).toUpperCase(Locale.US);
	}

	@Override protected String getRestDwebPath() {
		return context.getString(R.string.bpm_rest_dweb_path);
	}

	@Override protected String getServiceDwebContextPath() {
		return context.getString(R.string.bpm_service_dweb_context_path);
	}

	@Override protected String pkToPath(ProcessEbo ebo) {
		// A null entity gives an empty segment, not a NullPointerException.
		if (ebo == null) return "";
		// Unlike the numeric ids elsewhere, a missing procInstId has no 0 fallback and contributes
		// nothing: procInstId "abc" gives "abc/", a null one gives just "/".
		return (ebo.procInstId != null ? ebo.procInstId : "") + "" + "/";
	}

	/**
	 * The entity Class selects the inherited overload that returns one ProcessEbo.
	 */
	public RestResult<ProcessEbo> executeForOneSync(final String authToken, final String clientId,
		final String tenantCode, final ProcessQueryBean qBean, Ids ids) {
		return executeSync(authToken, clientId, tenantCode, qBean, ProcessEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<ProcessEbo> callback,
		String authToken, String clientId, String tenantCode, ProcessQueryBean qBean, Ids ids) {
		return executeAsync(callback, authToken, clientId, tenantCode, qBean, ProcessEbo.class, ids);
	}

	/**
	 * An anonymous TypeReference keeps Page<ProcessEbo> available at runtime for the inherited
	 * executeSync, which a Class literal cannot express.
	 */
	public RestResult<Page<ProcessEbo>> executeSync(final String authToken, final String clientId,
		final String tenantCode, final ProcessQueryBean qBean, Ids ids) {
		return executeSync(authToken, clientId, tenantCode, qBean,
			new TypeReference<Page<ProcessEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<ProcessEbo>> callback, String authToken,
			String clientId, String tenantCode, ProcessQueryBean qBean, Ids ids) {
		return executeAsync(callback, authToken, clientId, tenantCode, qBean,
			new TypeReference<Page<ProcessEbo>>() {}, ids);
	}

	/**
	 * Makes the same call as executeSync; queryAsync mirrors executeAsync.
	 */
	public RestResult<Page<ProcessEbo>> querySync(String authToken, String clientId, String tenantCode,
			ProcessQueryBean qBean, Ids ids) {
		return executeSync(authToken, clientId, tenantCode, qBean, new TypeReference<Page<ProcessEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<ProcessEbo>> callback, String authToken,
			String clientId, String tenantCode, ProcessQueryBean qBean, Ids ids) {
		return executeAsync(callback, authToken, clientId, tenantCode, qBean,
			new TypeReference<Page<ProcessEbo>>() {}, ids);
	}
}
