/*
 * Binds the generic REST resource base to the service-config entity and query bean, taking the
 * system code and URL path pieces from Android string resources. Each public call method delegates
 * to the inherited executeSync or executeAsync. They differ in two ways: whether the response body
 * is read as one entity or as a page of entities, and whether the call blocks or returns a
 * CallWrapper that reports to a callback. The query methods make the same base calls as the paged
 * execute methods.
 */
package com.belvalia.bdb.android.resource;

import android.content.Context;

import com.belvalia.bdb.R;
import com.belvalia.bdb.android.data.SvcCfgEbo;
import com.belvalia.bdb.android.data.SvcCfgQueryBean;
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
		// Upper-casing with Locale.US keeps the system code the same on devices whose default
		// locale has special casing rules, such as Turkish dotless i.
		return context.getString(R.string.bdb_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.bdb_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.bdb_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(SvcCfgEbo ebo) {
		// Every entity maps to an empty key path, whatever its field values.
		return "";
	}

	public RestResult<SvcCfgEbo> executeForOneSync(String bizCode, String pageCode, String actionCode, SvcCfgQueryBean queryBean, Ids ids) {
		// Passing the entity class makes the base read the response body as a single SvcCfgEbo
		// rather than a page.
		return executeSync(bizCode, pageCode, actionCode, queryBean, SvcCfgEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<SvcCfgEbo> callback, String bizCode, String pageCode, String actionCode, SvcCfgQueryBean queryBean, Ids ids) {
		return executeAsync(callback, bizCode, pageCode, actionCode, queryBean, SvcCfgEbo.class, ids);
	}

	public RestResult<Page<SvcCfgEbo>> executeSync(
			String bizCode, String pageCode, String actionCode, SvcCfgQueryBean queryBean, Ids ids) {
		// The anonymous TypeReference subclass keeps the generic type Page<SvcCfgEbo> at runtime,
		// which a Class literal cannot express, so Jackson can read the paged body.
		return executeSync(bizCode, pageCode, actionCode, queryBean, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
	}

	public CallWrapper executeAsync(
			OkHttpApiCallback<Page<SvcCfgEbo>> callback, String bizCode, String pageCode, String actionCode, SvcCfgQueryBean queryBean, Ids ids) {
		return executeAsync(callback, bizCode, pageCode, actionCode, queryBean, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
	}

	public RestResult<Page<SvcCfgEbo>> querySync(
			String bizCode, String pageCode, String actionCode, SvcCfgQueryBean queryBean, Ids ids) {
		// Makes exactly the same base call as the paged executeSync with these arguments.
		return executeSync(bizCode, pageCode, actionCode, queryBean, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
	}

	public CallWrapper queryAsync(
			OkHttpApiCallback<Page<SvcCfgEbo>> callback, String bizCode, String pageCode, String actionCode, SvcCfgQueryBean queryBean, Ids ids) {
		// Makes the same base call as the paged executeAsync, with the callback receiving the
		// page.
		return executeAsync(callback, bizCode, pageCode, actionCode, queryBean, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
	}

}
