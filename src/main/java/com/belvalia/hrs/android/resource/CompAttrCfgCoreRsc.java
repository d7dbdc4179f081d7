/*
 * Client-side REST resource for CompAttrCfgEbo records that supplies the service name and web
 * paths from Android string resources to the inherited SdtRsc request machinery. Each synchronous
 * method returns a RestResult directly. Each asynchronous twin passes the same arguments plus an
 * OkHttpApiCallback to the base class and returns a CallWrapper. Single-record calls pass the
 * entity class, while paged calls pass a TypeReference so the response is read as a Page of
 * records.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.CompAttrCfgEbo;
import com.belvalia.hrs.android.data.CompAttrCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class CompAttrCfgCoreRsc extends SdtRsc<CompAttrCfgEbo, CompAttrCfgQueryBean> {

	public CompAttrCfgCoreRsc(final Context context) {
		super(context, CompAttrCfgEbo.class, CompAttrCfgQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		return context.getString(R.string.hrs_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.hrs_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.hrs_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(CompAttrCfgEbo data) {
		// Always empty, whatever the argument including null, so a CompAttrCfgEbo never
		// contributes a key segment to a path.
		return "";
	}

	public RestResult<CompAttrCfgEbo> executeForOneSync(final String accessToken, final String tenantId, final String locale, final CompAttrCfgQueryBean bean, final Ids ids) {
		// The class token makes the base class decode one CompAttrCfgEbo rather than a Page.
		return executeSync(accessToken, tenantId, locale, bean, CompAttrCfgEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(final OkHttpApiCallback<CompAttrCfgEbo> apiCallback, final String accessToken, final String tenantId, final String locale, final CompAttrCfgQueryBean bean, final Ids ids) {
		return executeAsync(apiCallback, accessToken, tenantId, locale, bean, CompAttrCfgEbo.class, ids);
	}

	public RestResult<Page<CompAttrCfgEbo>> executeSync(final String accessToken, final String tenantId, final String locale, final CompAttrCfgQueryBean bean, final Ids ids) {
		// The anonymous TypeReference subclass keeps the generic Page<CompAttrCfgEbo> type
		// available to Jackson at runtime, which a plain class literal cannot express.
		return executeSync(accessToken, tenantId, locale, bean, new TypeReference<Page<CompAttrCfgEbo>>(){}, ids);
	}

	public CallWrapper executeAsync(final OkHttpApiCallback<Page<CompAttrCfgEbo>> apiCallback, final String accessToken, final String tenantId, final String locale, final CompAttrCfgQueryBean bean, final Ids ids) {
		return executeAsync(apiCallback, accessToken, tenantId, locale, bean, new TypeReference<Page<CompAttrCfgEbo>>(){}, ids);
	}

	public RestResult<Page<CompAttrCfgEbo>> querySync(final String accessToken, final String tenantId, final String locale, final CompAttrCfgQueryBean bean, final Ids ids) {
		// Sends the same request as executeSync and decodes the same paged type.
		return executeSync(accessToken, tenantId, locale, bean, new TypeReference<Page<CompAttrCfgEbo>>(){}, ids);
	}

	public CallWrapper queryAsync(final OkHttpApiCallback<Page<CompAttrCfgEbo>> apiCallback, final String accessToken, final String tenantId, final String locale, final CompAttrCfgQueryBean bean, final Ids ids) {
		return executeAsync(apiCallback, accessToken, tenantId, locale, bean, new TypeReference<Page<CompAttrCfgEbo>>(){}, ids);
	}
}
