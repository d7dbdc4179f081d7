/*
 * Gives REST access to EmpTypeEbo records through SdtRsc, adding a set of action calls to the
 * usual task, query and key-path methods. Each action builds a path with makeResourcePath from the
 * server URL, token and an action name, adding the record when it acts on one, and sends a PUT
 * through the shared OkHttp client. Actions that act on a record send it as the body and decode an
 * EmpTypeEbo reply; the others send no body and decode Void, except listActive, which decodes a
 * list of records.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.android.data.EmpTypeEbo;
import com.belvalia.hrs.android.data.EmpTypeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Provides access to EmpTypeEbo. It inherits all the generic APIs from its parent.
 */
public class EmpTypeCoreRsc extends SdtRsc<EmpTypeEbo, EmpTypeQueryBean> {
	public EmpTypeCoreRsc(Context context) {
		super(context, EmpTypeEbo.class, EmpTypeQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		return context.getString(com.belvalia.hrs.R.string.hrs_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(com.belvalia.hrs.R.string.hrs_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(com.belvalia.hrs.R.string.hrs_service_dweb_context_path);
	}

	/** @see SdtRsc#pkToPath(Object) */
	@Override
	protected String pkToPath(EmpTypeEbo ebo) {
		if (ebo == null)
			return "";

		// The key is empTypeOidEnc, not recOidEnc; a null key gives "0/", a null record gives "".
		Object pk = ebo.empTypeOidEnc != null ? ebo.empTypeOidEnc : 0;
		return new StringBuilder().append(pk).append("/").toString();
	}

	// START: task method APIs

	public RestResult<EmpTypeEbo> executeForOneSync(String serverUrl, String token, String controllerName, EmpTypeQueryBean queryBean, Ids ids) {
		// Decodes the reply as one EmpTypeEbo from the class literal.
		return executeSync(serverUrl, token, controllerName, queryBean, EmpTypeEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpTypeEbo> callback, String serverUrl, String token, String controllerName, EmpTypeQueryBean queryBean, Ids ids) {
		return executeAsync(callback, serverUrl, token, controllerName, queryBean, EmpTypeEbo.class, ids);
	}

	public RestResult<Page<EmpTypeEbo>> executeSync(String serverUrl, String token, String controllerName, EmpTypeQueryBean queryBean, Ids ids) {
		// A Page type reference, built as an anonymous subclass so the element type survives,
		// decodes a page of records.
		return executeSync(serverUrl, token, controllerName, queryBean, new TypeReference<Page<EmpTypeEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpTypeEbo>> callback, String serverUrl, String token, String controllerName, EmpTypeQueryBean queryBean, Ids ids) {
		return executeAsync(callback, serverUrl, token, controllerName, queryBean, new TypeReference<Page<EmpTypeEbo>>() {}, ids);
	}

	// END: task method APIs

	// START: query method APIs

	public RestResult<Page<EmpTypeEbo>> querySync(String serverUrl, String token, String controllerName, EmpTypeQueryBean queryBean, Ids ids) {
		return executeSync(serverUrl, token, controllerName, queryBean, new TypeReference<Page<EmpTypeEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpTypeEbo>> callback, String serverUrl, String token, String controllerName, EmpTypeQueryBean queryBean, Ids ids) {
		// Forwards to the same executeAsync as the Page-returning task method; the CallWrapper
		// returned is what the caller keeps for the pending call.
		return executeAsync(callback, serverUrl, token, controllerName, queryBean, new TypeReference<Page<EmpTypeEbo>>() {}, ids);
	}

	// END: query method APIs

	// START: action APIs

	public RestResult<Void> skipSync(String serverUrl, String token, Ids ids) {
		// No record is passed, so the path carries only the action name and no key segment.
		String path = makeResourcePath(serverUrl, token, "skip");
		// The PUT has a null body and decodes to Void, so the RestResult carries only the outcome,
		// not data.
		return getOkHttpClient().put(path, null, Void.class, ids);
	}

	public RestResult<EmpTypeEbo> refreshEmpNumSync(String serverUrl, String token, EmpTypeEbo ebo, Ids ids) {
		// Passing ebo lets the path include that record's key, and the same ebo is sent as the
		// body so the reply returns the updated record.
		String path = makeResourcePath(serverUrl, token, "refreshEmpNum", ebo);
		return getOkHttpClient().put(path, ebo, EmpTypeEbo.class, ids);
	}

	public RestResult<Void> refreshListEmpNumSync(String serverUrl, String token, Ids ids) {
		// Acts without a record, unlike refreshEmpNumSync, so neither the path nor the body names
		// one.
		String path = makeResourcePath(serverUrl, token, "refreshListEmpNum");
		return getOkHttpClient().put(path, null, Void.class, ids);
	}

	public RestResult<EmpTypeEbo> activateSync(String serverUrl, String token, EmpTypeEbo ebo, Ids ids) {
		// activate and deactivate build their paths the same way and differ only in the action
		// name.
		String path = makeResourcePath(serverUrl, token, "activate", ebo);
		return getOkHttpClient().put(path, ebo, EmpTypeEbo.class, ids);
	}

	public RestResult<EmpTypeEbo> deactivateSync(String serverUrl, String token, EmpTypeEbo ebo, Ids ids) {
		String path = makeResourcePath(serverUrl, token, "deactivate", ebo);
		return getOkHttpClient().put(path, ebo, EmpTypeEbo.class, ids);
	}

	public RestResult<EmpTypeEbo> emptyConfirmSync(String serverUrl, String token, EmpTypeEbo ebo, Ids ids) {
		// Follows the record-level pattern: key in the path, record as body, EmpTypeEbo decoded
		// from the reply.
		String path = makeResourcePath(serverUrl, token, "emptyConfirm", ebo);
		return getOkHttpClient().put(path, ebo, EmpTypeEbo.class, ids);
	}

	public RestResult<List<EmpTypeEbo>> listActiveSync(String serverUrl, String token, Ids ids) {
		String path = makeResourcePath(serverUrl, token, "listActive");
		// Although no body is sent, the reply is decoded as a List<EmpTypeEbo> through a
		// TypeReference, so callers get records back.
		return getOkHttpClient().put(path, null, new TypeReference<List<EmpTypeEbo>>() {}, ids);
	}
	// END: action APIs
}
