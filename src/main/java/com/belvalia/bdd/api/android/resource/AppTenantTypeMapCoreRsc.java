/*
 * Android client resource for tenant type map records, binding SdtRsc to AppTenantTypeMapEbo and
 * AppTenantTypeMapQueryBean. The service name, REST path and context path come from the same
 * string resources that ApiDocCoreRsc reads, and they are fetched through the base class's Context
 * on each call. Every execute and query method forwards to the inherited executeSync or
 * executeAsync. Each one decodes either a single entity or a Page, depending on the type argument
 * it passes.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.AppTenantTypeMapEbo;
import com.belvalia.bdd.api.android.data.AppTenantTypeMapQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class AppTenantTypeMapCoreRsc extends SdtRsc<AppTenantTypeMapEbo
                                  , AppTenantTypeMapQueryBean 
                                  > {
	public AppTenantTypeMapCoreRsc(Context context) {
		super(context, AppTenantTypeMapEbo.class, AppTenantTypeMapQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the upper-cased code independent of the device's default locale.
		return context.getString(com.belvalia.bdd.api.R.string.bdd_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(com.belvalia.bdd.api.R.string.bdd_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(com.belvalia.bdd.api.R.string.bdd_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(AppTenantTypeMapEbo ebo) {
		// A null entity gives an empty segment.
		if (ebo == null)
			return "";

		// A null mapOid falls back to 0, so mapOid 7 gives "7/" and null gives "0/".
		return (ebo.mapOid!=null?ebo.mapOid.intValue():0) + "/";
	}

	/**
	 * The Class argument makes the reply decode as one AppTenantTypeMapEbo instead of a page.
	 */
	public RestResult<AppTenantTypeMapEbo> executeForOneSync(String tenantCodeOrEmpty, String moduleCode, String actionCode, AppTenantTypeMapQueryBean sdt, Ids ids) {
		return executeSync(tenantCodeOrEmpty, moduleCode, actionCode, sdt, AppTenantTypeMapEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<AppTenantTypeMapEbo> callback, String tenantCodeOrEmpty, String moduleCode, String actionCode, AppTenantTypeMapQueryBean sdt, Ids ids) {
		return executeAsync(callback, tenantCodeOrEmpty, moduleCode, actionCode, sdt, AppTenantTypeMapEbo.class, ids);
	}

	public RestResult<Page<AppTenantTypeMapEbo>> executeSync(String tenantCodeOrEmpty, String moduleCode, String actionCode, AppTenantTypeMapQueryBean sdt, Ids ids) {
		// The anonymous TypeReference keeps Page<AppTenantTypeMapEbo> available at runtime,
		// because a Class object cannot carry the element type.
		return executeSync(tenantCodeOrEmpty, moduleCode, actionCode, sdt, new TypeReference<Page<AppTenantTypeMapEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<AppTenantTypeMapEbo>> callback, String tenantCodeOrEmpty, String moduleCode, String actionCode, AppTenantTypeMapQueryBean sdt, Ids ids) {
		// The decoded page goes to callback, and the caller receives a CallWrapper for the call
		// instead of the result.
		return executeAsync(callback, tenantCodeOrEmpty, moduleCode, actionCode, sdt, new TypeReference<Page<AppTenantTypeMapEbo>>() {}, ids);
	}

	public RestResult<Page<AppTenantTypeMapEbo>> querySync(String tenantCodeOrEmpty, String moduleCode, String actionCode, AppTenantTypeMapQueryBean sdt, Ids ids) {
		// Makes the same inherited call with the same Page type as executeSync.
		return executeSync(tenantCodeOrEmpty, moduleCode, actionCode, sdt, new TypeReference<Page<AppTenantTypeMapEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<AppTenantTypeMapEbo>> callback, String tenantCodeOrEmpty, String moduleCode, String actionCode, AppTenantTypeMapQueryBean sdt, Ids ids) {
		return executeAsync(callback, tenantCodeOrEmpty, moduleCode, actionCode, sdt, new TypeReference<Page<AppTenantTypeMapEbo>>() {}, ids);
	}

}
