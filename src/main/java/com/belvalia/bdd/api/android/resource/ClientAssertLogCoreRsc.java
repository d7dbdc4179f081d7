/*
 * Client-side REST resource for client assertion log entries, built on SdtRsc with
 * ClientAssertLogEbo and ClientAssertLogQueryBean. The system code and both web paths come from
 * the same string resources as the other bdd resources, and pkToPath keys entities by logOid.
 * Reads go through the inherited execute calls. The single action, reportAssertSync, sends its
 * argument data as a PUT body on a path naming the session, tenant and action.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.ClientAssertLogEbo;
import com.belvalia.bdd.api.android.data.ClientAssertLogQueryBean;
import com.belvalia.bdd.api.android.data.ClientAssertLogReportAssertArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ClientAssertLogCoreRsc extends SdtRsc<ClientAssertLogEbo, ClientAssertLogQueryBean> {

	public ClientAssertLogCoreRsc(Context context) {
		super(context, ClientAssertLogEbo.class, ClientAssertLogQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US fixes the casing rules, so the system code does not vary with the device
		// language.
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
  protected String pkToPath(ClientAssertLogEbo ebo) {
		// A null entity gives ""; otherwise logOid's int value and a slash, for example logOid 105
		// gives "105/", and a null logOid gives "0/".
		return ebo == null ? "" : (new StringBuilder()).append(ebo.logOid != null ? ebo.logOid.intValue() : 0).append("/").toString();
	}

	public RestResult<ClientAssertLogEbo> executeForOneSync(final String sessionId, final String tenantId, final String userId, final ClientAssertLogQueryBean queryBean, Ids ids){
		// Decodes the reply as a single ClientAssertLogEbo via the class-literal overload.
		return executeSync(sessionId, tenantId, userId, queryBean, ClientAssertLogEbo.class, ids);
	}
	
	public CallWrapper executeForOneAsync(final OkHttpApiCallback<ClientAssertLogEbo> callback, final String sessionId, final String tenantId, final String userId, final ClientAssertLogQueryBean queryBean, Ids ids){
		return executeAsync(callback, sessionId, tenantId, userId, queryBean, ClientAssertLogEbo.class, ids);
	}

	public RestResult<Page<ClientAssertLogEbo>> executeSync(final String sessionId, final String tenantId, final String userId, final ClientAssertLogQueryBean queryBean, Ids ids) {
		// The anonymous TypeReference subclass carries the generic Page<ClientAssertLogEbo> type
		// that a plain class literal would lose.
		return executeSync(sessionId, tenantId, userId, queryBean, new TypeReference<Page<ClientAssertLogEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(final OkHttpApiCallback<Page<ClientAssertLogEbo>> callback, final String sessionId, final String tenantId, final String userId, final ClientAssertLogQueryBean queryBean, Ids ids) {
		return executeAsync(callback, sessionId, tenantId, userId, queryBean, new TypeReference<Page<ClientAssertLogEbo>>() {}, ids);
	}

	public RestResult<Page<ClientAssertLogEbo>> querySync(final String sessionId, final String tenantId, final String userId, final ClientAssertLogQueryBean queryBean, Ids ids) {
		// Same call as executeSync under another name.
		return executeSync(sessionId, tenantId, userId, queryBean, new TypeReference<Page<ClientAssertLogEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(final OkHttpApiCallback<Page<ClientAssertLogEbo>> callback, final String sessionId, final String tenantId, final String userId, final ClientAssertLogQueryBean queryBean, Ids ids) {
		return executeAsync(callback, sessionId, tenantId, userId, queryBean, new TypeReference<Page<ClientAssertLogEbo>>() {}, ids);
	}

  public RestResult<Void> reportAssertSync(final String sessionId, final String tenantId, final ClientAssertLogReportAssertArgData reportAssertArgData, Ids ids) {
    // No entity is involved: the path holds only session, tenant and "reportAssert", and the Void
    // result returns no entity.
    final String resPath = makeResourcePath(sessionId, tenantId, "reportAssert");
    return getOkHttpClient().put(resPath, reportAssertArgData, Void.class, ids);
  }
}
