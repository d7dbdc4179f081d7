/*
 * Client-side REST resource for OrderItemChgLogEbo records, built on SdtRsc with
 * OrderItemChgLogQueryBean as its query type. It reads the system code and web paths from string
 * resources and keys each record by logOid. Its query methods forward to the inherited execute
 * calls for a single record or a Page, in sync and async forms. It declares no file or lookup-list
 * methods.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

import com.cydador.gbs.R;
import com.cydador.gbs.android.data.OrderItemChgLogEbo;
import com.cydador.gbs.android.data.OrderItemChgLogQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class OrderItemChgLogCoreRsc extends SdtRsc<OrderItemChgLogEbo, OrderItemChgLogQueryBean> {

	public OrderItemChgLogCoreRsc(Context context) {
		// The Class arguments supply the record and query types that erasure hides from SdtRsc.
		super(context, OrderItemChgLogEbo.class, OrderItemChgLogQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Upper-casing with Locale.US keeps the code independent of the device locale.
		return context.getString(R.string.gbs_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.gbs_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.gbs_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(OrderItemChgLogEbo ebo) {
		if (ebo == null) {
			return "";
		}
		// Unlike the other resources, the key comes from logOid: logOid X gives "X/", a null
		// logOid gives "0/", and a null record gives "".
		return new StringBuilder()
		.append(ebo.logOid != null ? ebo.logOid : 0)
		.append("/")
		.toString();
	}

	// =================================================
	// Patron Query begin
    // =================================================
	public RestResult<OrderItemChgLogEbo> executeForOneSync(String baseUrl, String accessToken, String sessionKey, OrderItemChgLogQueryBean bean, Ids ids) {
		// The Class argument selects decoding into one change-log record.
		return executeSync(baseUrl, accessToken, sessionKey, bean, OrderItemChgLogEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<OrderItemChgLogEbo> callback, String baseUrl, String accessToken, String sessionKey, OrderItemChgLogQueryBean bean, Ids ids) {
		return executeAsync(callback, baseUrl, accessToken, sessionKey, bean, OrderItemChgLogEbo.class, ids);
	}

	public RestResult<Page<OrderItemChgLogEbo>> executeSync(String baseUrl, String accessToken, String sessionKey, OrderItemChgLogQueryBean bean, Ids ids) {
		// The TypeReference keeps Page<OrderItemChgLogEbo> at runtime so the page contents are
		// typed.
		return executeSync(baseUrl, accessToken, sessionKey, bean, new TypeReference<Page<OrderItemChgLogEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<OrderItemChgLogEbo>> callback, String baseUrl, String accessToken, String sessionKey, OrderItemChgLogQueryBean bean, Ids ids) {
		return executeAsync(callback, baseUrl, accessToken, sessionKey, bean, new TypeReference<Page<OrderItemChgLogEbo>>() {}, ids);
	}

	public RestResult<Page<OrderItemChgLogEbo>> querySync(String baseUrl, String accessToken, String sessionKey, OrderItemChgLogQueryBean bean, Ids ids) {
		// Makes exactly the same call as executeSync.
		return executeSync(baseUrl, accessToken, sessionKey, bean, new TypeReference<Page<OrderItemChgLogEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<OrderItemChgLogEbo>> callback, String baseUrl, String accessToken, String sessionKey, OrderItemChgLogQueryBean bean, Ids ids) {
		// Makes exactly the same call as executeAsync, handing the page to callback.
		return executeAsync(callback, baseUrl, accessToken, sessionKey, bean, new TypeReference<Page<OrderItemChgLogEbo>>() {}, ids);
	}
}
