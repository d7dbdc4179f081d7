/*
 * Binds the inherited SdtRsc REST calls to EventChgLogEbo records and EventChgLogQueryBean forms.
 * String resources supply the service code and URL path parts, and pkToPath maps logOid to the
 * record's path segment. The public methods forward with either EventChgLogEbo.class for one
 * record or a Page TypeReference for a page.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

import com.cydador.gbs.R;
import com.cydador.gbs.android.data.EventChgLogEbo;
import com.cydador.gbs.android.data.EventChgLogQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class EventChgLogCoreRsc extends SdtRsc<EventChgLogEbo, EventChgLogQueryBean> {

	public EventChgLogCoreRsc(Context context) {
		super(context, EventChgLogEbo.class, EventChgLogQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the code the same across device locales.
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
	protected String pkToPath(EventChgLogEbo ebo) {
		// A null record gives "", a null logOid gives "0/", and a logOid of 3 gives "3/".
		if (null == ebo) {
			return "";
		}
		return "" +
			(ebo.logOid != null ? ebo.logOid : 0) + "/";
	}

	/**
	 * Returns one record, as an EventChgLogEbo, rather than a page.
	 */
	public RestResult<EventChgLogEbo> executeForOneSync(String serviceUriKey,
			String context, String function, EventChgLogQueryBean form, Ids ids) {
		return executeSync(serviceUriKey, context, function, form,
				EventChgLogEbo.class, ids);
	}
	
	/**
	 * Async single-record form, in which the callback gets an EventChgLogEbo.
	 */
	public CallWrapper executeForOneAsync(
			OkHttpApiCallback<EventChgLogEbo> callback,
			String serviceUriKey, String context, String function,
			EventChgLogQueryBean form, Ids ids) {
		return executeAsync(callback, serviceUriKey, context, function, form,
				EventChgLogEbo.class, ids);
	}
	
	public RestResult<Page<EventChgLogEbo>> executeSync(String serviceUriKey,
			String context, String function, EventChgLogQueryBean form, Ids ids) {
		// The anonymous TypeReference retains Page<EventChgLogEbo> at runtime for deserialisation.
		return executeSync(serviceUriKey, context, function, form, 
				new TypeReference<Page<EventChgLogEbo>>() {}, ids);
	}
	
	public CallWrapper executeAsync(OkHttpApiCallback<Page<EventChgLogEbo>> callback,
			String serviceUriKey, String context, String function,
			EventChgLogQueryBean form, Ids ids) {
		return executeAsync(callback, serviceUriKey, context, function, form, 
				new TypeReference<Page<EventChgLogEbo>>() {}, ids);
	}
	
	/**
	 * Makes the same request as executeSync, with the filter filling the function argument.
	 */
	public RestResult<Page<EventChgLogEbo>> querySync(String serviceUriKey,
			String context, String filter, EventChgLogQueryBean form, Ids ids) {
		return executeSync(serviceUriKey, context, filter, form, 
				new TypeReference<Page<EventChgLogEbo>>() {}, ids);
	}
	
	/**
	 * Async twin of querySync, delivering the page to the callback.
	 */
	public CallWrapper queryAsync(
			OkHttpApiCallback<Page<EventChgLogEbo>> callback,
			String serviceUriKey, String context, String filter,
			EventChgLogQueryBean form, Ids ids) {
		return executeAsync(callback, serviceUriKey, context, filter, form, 
				new TypeReference<Page<EventChgLogEbo>>() {}, ids);
	}
}
