/*
 * Client-side REST resource for client benchmark log entries, built on SdtRsc with
 * ClientBenchmarkLogEbo and ClientBenchmarkLogQueryBean. The context supplies the system code and
 * web paths from shared bdd string resources, and pkToPath keys entities by logOid. It offers only
 * read methods in sync and async forms, each forwarding to the inherited execute calls with either
 * a class literal for one entity or a TypeReference for a page.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.ClientBenchmarkLogEbo;
import com.belvalia.bdd.api.android.data.ClientBenchmarkLogQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ClientBenchmarkLogCoreRsc extends SdtRsc<ClientBenchmarkLogEbo, ClientBenchmarkLogQueryBean> {

	public ClientBenchmarkLogCoreRsc(Context context) {
		super(context, ClientBenchmarkLogEbo.class, ClientBenchmarkLogQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Upper-cased under Locale.US, so the system code is the same whatever the device locale.
		return context.getString(com.belvalia.bdd.api.R.string.bdd_service_name).toUpperCase(Locale.US);
	}
	
	@Override
	protected String getRestDwebPath(){
		return context.getString(com.belvalia.bdd.api.R.string.bdd_rest_dweb_path);
	}
	
	@Override
	protected String getServiceDwebContextPath(){
		return context.getString(com.belvalia.bdd.api.R.string.bdd_service_dweb_context_path);
  }

  @Override
  protected String pkToPath(ClientBenchmarkLogEbo ebo) {
		// Null entity gives ""; otherwise logOid's int value with a trailing slash, so logOid 12
		// gives "12/" and a missing logOid gives "0/".
		return ebo == null ? "" : (new StringBuilder()).append(ebo.logOid != null ? ebo.logOid.intValue() : 0).append("/").toString();
	}

	public RestResult<ClientBenchmarkLogEbo> executeForOneSync(final String sessionId, final String tenantId, final String userId, final ClientBenchmarkLogQueryBean queryBean, Ids ids){
		// The class-literal overload makes this read decode one ClientBenchmarkLogEbo rather than
		// a page.
		return executeSync(sessionId, tenantId, userId, queryBean, ClientBenchmarkLogEbo.class, ids);
	}
	
	public CallWrapper executeForOneAsync(final OkHttpApiCallback<ClientBenchmarkLogEbo> callback, final String sessionId, final String tenantId, final String userId, final ClientBenchmarkLogQueryBean queryBean, Ids ids){
		// Async form of executeForOneSync: the single decoded entity is delivered through
		// callback.
		return executeAsync(callback, sessionId, tenantId, userId, queryBean, ClientBenchmarkLogEbo.class, ids);
	}

	public RestResult<Page<ClientBenchmarkLogEbo>> executeSync(final String sessionId, final String tenantId, final String userId, final ClientBenchmarkLogQueryBean queryBean, Ids ids) {
		// The anonymous TypeReference preserves Page<ClientBenchmarkLogEbo> with its element type
		// for decoding.
		return executeSync(sessionId, tenantId, userId, queryBean, new TypeReference<Page<ClientBenchmarkLogEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(final OkHttpApiCallback<Page<ClientBenchmarkLogEbo>> callback, final String sessionId, final String tenantId, final String userId, final ClientBenchmarkLogQueryBean queryBean, Ids ids) {
		return executeAsync(callback, sessionId, tenantId, userId, queryBean, new TypeReference<Page<ClientBenchmarkLogEbo>>() {}, ids);
	}

	public RestResult<Page<ClientBenchmarkLogEbo>> querySync(final String sessionId, final String tenantId, final String userId, final ClientBenchmarkLogQueryBean queryBean, Ids ids) {
		// Forwards exactly as executeSync does, returning the same Page type.
		return executeSync(sessionId, tenantId, userId, queryBean, new TypeReference<Page<ClientBenchmarkLogEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(final OkHttpApiCallback<Page<ClientBenchmarkLogEbo>> callback, final String sessionId, final String tenantId, final String userId, final ClientBenchmarkLogQueryBean queryBean, Ids ids) {
		// Async counterpart of querySync, identical to executeAsync.
		return executeAsync(callback, sessionId, tenantId, userId, queryBean, new TypeReference<Page<ClientBenchmarkLogEbo>>() {}, ids);
	}
}
