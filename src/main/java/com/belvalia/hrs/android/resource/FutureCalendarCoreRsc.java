/*
 * Gives REST access to FutureCalendarEbo records via SdtRsc. Service name and paths are read from
 * Android string resources through the inherited context, and pkToPath builds a record's key
 * segment from its numeric calOid. Task and query calls go through the parent's execute methods,
 * decoding either one record or a Page. A single LOV pair serves the "dupEmps" key: a query-bean
 * lookup and a pattern-based suggestion.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.data.FutureCalendarEbo;
import com.belvalia.hrs.android.data.FutureCalendarQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Provides access to FutureCalendarEbo. It inherits all the generic APIs from its parent.
 */
public class FutureCalendarCoreRsc extends SdtRsc<FutureCalendarEbo, FutureCalendarQueryBean> {
	public FutureCalendarCoreRsc(Context context) {
		super(context, FutureCalendarEbo.class, FutureCalendarQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// The fixed Locale.US keeps the uppercase system code identical across device language
		// settings.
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
	protected String pkToPath(FutureCalendarEbo ebo) {
		// With no record there is no key, so the segment is empty.
		if (ebo == null)
			return "";

		// Unlike the Enc keys elsewhere, calOid is numeric and read with intValue; calOid 42 gives
		// "42/", a null calOid gives "0/".
		int pk = ebo.calOid != null ? ebo.calOid.intValue() : 0;
		return new StringBuilder().append(pk).append("/").toString();
	}

	// START: task method APIs

	public RestResult<FutureCalendarEbo> executeForOneSync(String serverUrl, String token, String controllerName, FutureCalendarQueryBean queryBean, Ids ids) {
		// The class literal makes the reply decode as one FutureCalendarEbo instead of a Page.
		return executeSync(serverUrl, token, controllerName, queryBean, FutureCalendarEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<FutureCalendarEbo> callback, String serverUrl, String token, String controllerName, FutureCalendarQueryBean queryBean, Ids ids) {
		return executeAsync(callback, serverUrl, token, controllerName, queryBean, FutureCalendarEbo.class, ids);
	}

	public RestResult<Page<FutureCalendarEbo>> executeSync(String serverUrl, String token, String controllerName, FutureCalendarQueryBean queryBean, Ids ids) {
		// The braces create an anonymous TypeReference subclass so Jackson keeps FutureCalendarEbo
		// as the Page's element type.
		return executeSync(serverUrl, token, controllerName, queryBean, new TypeReference<Page<FutureCalendarEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<FutureCalendarEbo>> callback, String serverUrl, String token, String controllerName, FutureCalendarQueryBean queryBean, Ids ids) {
		return executeAsync(callback, serverUrl, token, controllerName, queryBean, new TypeReference<Page<FutureCalendarEbo>>() {}, ids);
	}

	// END: task method APIs

	// START: query method APIs

	public RestResult<Page<FutureCalendarEbo>> querySync(String serverUrl, String token, String controllerName, FutureCalendarQueryBean queryBean, Ids ids) {
		return executeSync(serverUrl, token, controllerName, queryBean, new TypeReference<Page<FutureCalendarEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<FutureCalendarEbo>> callback, String serverUrl, String token, String controllerName, FutureCalendarQueryBean queryBean, Ids ids) {
		// Starts the same call as the Page-returning executeAsync; results arrive through the
		// callback.
		return executeAsync(callback, serverUrl, token, controllerName, queryBean, new TypeReference<Page<FutureCalendarEbo>>() {}, ids);
	}

	// END: query method APIs

	// START: LOV APIs

	public RestResult<List<LabelValueBean<String, Integer>>> getDupEmpList(String serverUrl, String token, EmployeeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		// "dupEmps" is filtered with an EmployeeQueryBean, so the entries are employee labels with
		// Integer values.
		return getFkListSync(serverUrl, token, "dupEmps", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestDupEmpList(String serverUrl, String token, SortTypeEnum sortType, String pattern, Ids ids) {
		// The pattern and sort order go into the suggest path built for the same "dupEmps" key as
		// getDupEmpList.
		String path = makeSuggestPath(serverUrl, token, "dupEmps", sortType, pattern);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		// A plain GET on the shared OkHttp client, decoded by the list type reference built on the
		// line before.
		return getOkHttpClient().get(path, typeRef, ids);
	}
	// END: LOV APIs
}
