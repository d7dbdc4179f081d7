/*
 * Binds the generic SdtRsc REST client to SvcCfgEbo entities and SvcCfgQueryBean queries, with
 * system code and paths read from the context's string resources. The execute and query methods
 * forward to the base executeSync or executeAsync, with the result type fixed to either one entity
 * or a Page of entities.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

import com.belvalia.fck.R;
import com.belvalia.fck.android.data.SvcCfgEbo;
import com.belvalia.fck.android.data.SvcCfgQueryBean;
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
		return context.getString(R.string.fck_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.fck_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.fck_service_dweb_context_path);
	}
	
	@Override
	protected String pkToPath(SvcCfgEbo param) {
		// Always returns an empty segment, so requests never carry an entity key in the path,
		// whatever the entity holds.
		return "";
	}
	
	/**
	 * The Class overload makes the response be read as a single SvcCfgEbo rather than a page.
	 */
	public RestResult<SvcCfgEbo> executeForOneSync(String method, String dwebContextPath, 
		    String tblService, SvcCfgQueryBean q, Ids ids) {
		return super.executeSync(method, dwebContextPath, 
		    tblService, q, SvcCfgEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(final OkHttpApiCallback<SvcCfgEbo> callback, String method, String dwebContextPath, 
			String tblService, SvcCfgQueryBean q, Ids ids) {
		return super.executeAsync(callback, method, dwebContextPath, tblService, q,  SvcCfgEbo.class, ids);
	}
	
	public RestResult<Page<SvcCfgEbo>> executeSync(String method, String dwebContextPath, 
	    String tblService, SvcCfgQueryBean q, Ids ids) {
		// The anonymous TypeReference subclass keeps Page<SvcCfgEbo> at runtime for reading the
		// response.
		return super.executeSync(method, dwebContextPath, tblService, q, new TypeReference<Page<SvcCfgEbo>>() {}, ids);
	}
	
	public CallWrapper executeAsync(final OkHttpApiCallback<Page<SvcCfgEbo>> callback, String method, String dwebContextPath, 
			String tblService, SvcCfgQueryBean q, Ids ids) {
		return super.executeAsync(callback, method, dwebContextPath, tblService, q,  new TypeReference<Page<SvcCfgEbo>>() {}, ids);
	}
	
	/**
	 * Issues the same base call as executeSync, so the two are interchangeable.
	 */
	public RestResult<Page<SvcCfgEbo>> querySync(String method, String dwebContextPath,
			String tblService, SvcCfgQueryBean q, Ids ids) {
		return super.executeSync(method, dwebContextPath, tblService, q, new TypeReference<Page<SvcCfgEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(final OkHttpApiCallback<Page<SvcCfgEbo>> callback, String method,
			String dwebContextPath, String tblService, SvcCfgQueryBean q, Ids ids) {
		return super.executeAsync(callback, method, dwebContextPath, tblService, q,  
				new TypeReference<Page<SvcCfgEbo>>() {}, ids);
	}

}
