/*
 * Employee-type client calls built on the generic SdtRsc and bound to HrsEmpTypeEbo and
 * HrsEmpTypeQueryBean. The service location comes from the BTS string resources, and pkToPath
 * supplies the segment for one record. The typed wrappers forward the function code, page id and
 * action to inherited execute helpers, reading the response either as one employee type or as a
 * Page of them.
 */
package com.belvalia.bts.android.resource;

import android.content.Context;

import com.belvalia.bts.android.data.HrsEmpTypeEbo;
import com.belvalia.bts.android.data.HrsEmpTypeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class HrsEmpTypeCoreRsc extends SdtRsc<HrsEmpTypeEbo, HrsEmpTypeQueryBean> {
	public HrsEmpTypeCoreRsc(Context context) {
		super(context, HrsEmpTypeEbo.class, HrsEmpTypeQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the uppercasing independent of the device locale.
		return context.getString(com.belvalia.bts.R.string.bts_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(com.belvalia.bts.R.string.bts_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(com.belvalia.bts.R.string.bts_service_dweb_context_path);
	}

	// The last "/" is necessary
	@Override
	protected String pkToPath(HrsEmpTypeEbo data) {
		// Null gives ""; otherwise it gives empTypeOidEnc, or 0 when that is null, plus the
		// trailing slash. For example, a value that prints as 3 becomes "3/".
		if (data == null) {
			return "";
		}
		return (data.empTypeOidEnc != null ? data.empTypeOidEnc : 0) + "/";
	}
	
	/**
	 * The class literal sets the target, so the response is read as one HrsEmpTypeEbo.
	 */
	public RestResult<HrsEmpTypeEbo> executeForOneSync(String funcCode, String pageId,
			String methodExt, HrsEmpTypeQueryBean data, Ids ids) {
		return executeSync(funcCode, pageId, methodExt, data, HrsEmpTypeEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<HrsEmpTypeEbo> callback,
			String funcCode, String pageId, String methodExt, HrsEmpTypeQueryBean data, Ids ids) {
		return executeAsync(callback, funcCode, pageId, methodExt, data, HrsEmpTypeEbo.class, ids);
	}

	/**
	 * The anonymous TypeReference preserves Page<HrsEmpTypeEbo> for Jackson despite erasure.
	 */
	public RestResult<Page<HrsEmpTypeEbo>> executeSync(String funcCode, String pageId,
			String methodExt, HrsEmpTypeQueryBean data, Ids ids) {
		TypeReference<Page<HrsEmpTypeEbo>> typeRef =
			new TypeReference<Page<HrsEmpTypeEbo>>() {};
		return executeSync(funcCode, pageId, methodExt, data, typeRef, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<HrsEmpTypeEbo>> callback,
			String funcCode, String pageId, String methodExt, HrsEmpTypeQueryBean data, Ids ids) {
		TypeReference<Page<HrsEmpTypeEbo>> typeRef =
			new TypeReference<Page<HrsEmpTypeEbo>>() {};
		return executeAsync(callback, funcCode, pageId, methodExt, data, typeRef, ids);
	}

	/**
	 * Same call as executeSync above: both send through executeSync with the page type.
	 */
	public RestResult<Page<HrsEmpTypeEbo>> querySync(String funcCode, String pageId,
			String methodExt, HrsEmpTypeQueryBean data, Ids ids) {
		TypeReference<Page<HrsEmpTypeEbo>> typeRef =
			new TypeReference<Page<HrsEmpTypeEbo>>() {};
		return executeSync(funcCode, pageId, methodExt, data, typeRef, ids);
	}

	/**
	 * Callback counterpart of querySync, sent through executeAsync.
	 */
	public CallWrapper queryAsync(OkHttpApiCallback<Page<HrsEmpTypeEbo>> callback,
			String funcCode, String pageId, String methodExt, HrsEmpTypeQueryBean data, Ids ids) {
		TypeReference<Page<HrsEmpTypeEbo>> typeRef =
			new TypeReference<Page<HrsEmpTypeEbo>>() {};
		return executeAsync(callback, funcCode, pageId, methodExt, data, typeRef, ids);
	}
}
