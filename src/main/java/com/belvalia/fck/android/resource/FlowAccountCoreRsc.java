/*
 * Binds the generic SdtRsc REST client to FlowAccountEbo entities and FlowAccountQueryBean
 * queries. The three path getters read string resources from the held context. pkToPath turns an
 * entity's key into a path segment. The execute and query methods forward to the base executeSync
 * or executeAsync, with the result type fixed to either one entity or a Page of entities.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

import com.belvalia.fck.R;
import com.belvalia.fck.android.data.FlowAccountEbo;
import com.belvalia.fck.android.data.FlowAccountQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class FlowAccountCoreRsc extends SdtRsc<FlowAccountEbo, FlowAccountQueryBean> {

	public FlowAccountCoreRsc(Context context) {
		super(context, FlowAccountEbo.class, FlowAccountQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Upper-casing with Locale.US keeps the code the same on devices whose default locale has
		// special case rules, such as the Turkish dotted and dotless i.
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
	protected String pkToPath(FlowAccountEbo param) {
		// A null entity gives an empty segment; otherwise the key plus a slash, so accountOidEnc
		// "x1" gives "x1/" and a null key gives "0/".
		return param == null ? "" : ((param.accountOidEnc != null ? param.accountOidEnc : 0) + "/");
	}

	/**
	 * Uses the Class overload, so the response is read as one FlowAccountEbo rather than a page.
	 */
	public RestResult<FlowAccountEbo> executeForOneSync(String method, String dwebContextPath, 
		    String tblService, FlowAccountQueryBean q, Ids ids) {
		return super.executeSync(method, dwebContextPath, 
		    tblService, q, FlowAccountEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(final OkHttpApiCallback<FlowAccountEbo> callback, String method, String dwebContextPath, 
			String tblService, FlowAccountQueryBean q, Ids ids) {
		return super.executeAsync(callback, method, dwebContextPath, tblService, q,  FlowAccountEbo.class, ids);
	}
	
	public RestResult<Page<FlowAccountEbo>> executeSync(String method, String dwebContextPath, 
	    String tblService, FlowAccountQueryBean q, Ids ids) {
		// The anonymous TypeReference subclass keeps the generic type Page<FlowAccountEbo> at
		// runtime, so the response is read as a page of entities.
		return super.executeSync(method, dwebContextPath, tblService, q, new TypeReference<Page<FlowAccountEbo>>() {}, ids);
	}
	
	public CallWrapper executeAsync(final OkHttpApiCallback<Page<FlowAccountEbo>> callback, String method, String dwebContextPath, 
			String tblService, FlowAccountQueryBean q, Ids ids) {
		return super.executeAsync(callback, method, dwebContextPath, tblService, q,  new TypeReference<Page<FlowAccountEbo>>() {}, ids);
	}
	
	/**
	 * Issues exactly the same base call as executeSync, so the two are interchangeable.
	 */
	public RestResult<Page<FlowAccountEbo>> querySync(String method, String dwebContextPath, 
		    String tblService, FlowAccountQueryBean q, Ids ids) {
			return super.executeSync(method, dwebContextPath, tblService, q, new TypeReference<Page<FlowAccountEbo>>() {}, ids);
	}
	
	public CallWrapper queryAsync(final OkHttpApiCallback<Page<FlowAccountEbo>> callback, String method,
			String dwebContextPath, String tblService, FlowAccountQueryBean q, Ids ids) {
		return super.executeAsync(callback, method, dwebContextPath, tblService, q,  
				new TypeReference<Page<FlowAccountEbo>>() {}, ids);
	}
	
}
