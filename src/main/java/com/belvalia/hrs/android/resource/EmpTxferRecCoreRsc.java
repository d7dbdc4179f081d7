/*
 * Gives REST access to EmpTxferRecEbo records through the generic SdtRsc base. The three
 * overridden getters read the service name and two path strings from Android resources through the
 * inherited context, and pkToPath turns a record into the key segment of its URL. Task and query
 * methods forward to the parent's executeSync or executeAsync, choosing between the record class
 * and a Page type reference for decoding. The LOV methods fetch or suggest label/value pairs for
 * the fromDeps, employees and toDeps keys.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.android.data.DepartmentQueryBean;
import com.belvalia.hrs.android.data.EmpTxferRecEbo;
import com.belvalia.hrs.android.data.EmpTxferRecQueryBean;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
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
 * Provides access to EmpTxferRecEbo. It inherits all the generic APIs from its parent.
 */
public class EmpTxferRecCoreRsc extends SdtRsc<EmpTxferRecEbo, EmpTxferRecQueryBean> {
	/**
	 * Hands the record and query bean classes to SdtRsc, because Java erases generic type
	 * arguments at runtime and they cannot be read back from the type parameters.
	 */
	public EmpTxferRecCoreRsc(Context context) {
		super(context, EmpTxferRecEbo.class, EmpTxferRecQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the upper-casing independent of the device locale; under a Turkish
		// locale a lower-case i would otherwise become a dotted capital İ.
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
	protected String pkToPath(EmpTxferRecEbo ebo) {
		// A null record yields an empty segment instead of a NullPointerException.
		if (ebo == null)
			return "";

		// A missing recOidEnc falls back to 0, so a record without a key produces "0/"; otherwise
		// the key's string form is followed by a slash.
		Object pk = ebo.recOidEnc != null ? ebo.recOidEnc : 0;
		return new StringBuilder().append(pk).append("/").toString();
	}

	// START: task method APIs

	public RestResult<EmpTxferRecEbo> executeForOneSync(String serverUrl, String token, String controllerName, EmpTxferRecQueryBean queryBean, Ids ids) {
		// The plain class literal decodes the reply as one record, while the overload below
		// decodes a Page.
		return executeSync(serverUrl, token, controllerName, queryBean, EmpTxferRecEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpTxferRecEbo> callback, String serverUrl, String token, String controllerName, EmpTxferRecQueryBean queryBean, Ids ids) {
		return executeAsync(callback, serverUrl, token, controllerName, queryBean, EmpTxferRecEbo.class, ids);
	}

	public RestResult<Page<EmpTxferRecEbo>> executeSync(String serverUrl, String token, String controllerName, EmpTxferRecQueryBean queryBean, Ids ids) {
		// The trailing braces make an anonymous TypeReference subclass, which lets Jackson see the
		// full Page<EmpTxferRecEbo> type; a class literal could name only Page.
		return executeSync(serverUrl, token, controllerName, queryBean, new TypeReference<Page<EmpTxferRecEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpTxferRecEbo>> callback, String serverUrl, String token, String controllerName, EmpTxferRecQueryBean queryBean, Ids ids) {
		return executeAsync(callback, serverUrl, token, controllerName, queryBean, new TypeReference<Page<EmpTxferRecEbo>>() {}, ids);
	}

	// END: task method APIs

	// START: query method APIs

	public RestResult<Page<EmpTxferRecEbo>> querySync(String serverUrl, String token, String controllerName, EmpTxferRecQueryBean queryBean, Ids ids) {
		// Sends the same call as the Page-returning executeSync, so only the controllerName the
		// caller passes sets the two apart.
		return executeSync(serverUrl, token, controllerName, queryBean, new TypeReference<Page<EmpTxferRecEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpTxferRecEbo>> callback, String serverUrl, String token, String controllerName, EmpTxferRecQueryBean queryBean, Ids ids) {
		return executeAsync(callback, serverUrl, token, controllerName, queryBean, new TypeReference<Page<EmpTxferRecEbo>>() {}, ids);
	}

	// END: query method APIs

	// START: LOV APIs

	public RestResult<List<LabelValueBean<String, Integer>>> getFromDepList(String serverUrl, String token, DepartmentQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		// "fromDeps" selects the foreign-key list on the server; the query bean filters it and
		// sortType orders it, each entry being a String label with an Integer value.
		return getFkListSync(serverUrl, token, "fromDeps", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestFromDepList(String serverUrl, String token, SortTypeEnum sortType, String pattern, Ids ids) {
		// Uses the same "fromDeps" key as getFromDepList, with the typed pattern in place of a
		// query bean; this variant declares no checked exception.
		String path = makeSuggestPath(serverUrl, token, "fromDeps", sortType, pattern);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		// The GET goes straight through the shared OkHttp client, so the type reference built
		// above alone decides how the reply is decoded.
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String serverUrl, String token, EmployeeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		return getFkListSync(serverUrl, token, "employees", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String serverUrl, String token, SortTypeEnum sortType, String pattern, Ids ids) {
		String path = makeSuggestPath(serverUrl, token, "employees", sortType, pattern);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> getToDepList(String serverUrl, String token, DepartmentQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		return getFkListSync(serverUrl, token, "toDeps", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestToDepList(String serverUrl, String token, SortTypeEnum sortType, String pattern, Ids ids) {
		String path = makeSuggestPath(serverUrl, token, "toDeps", sortType, pattern);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}
	// END: LOV APIs
}
