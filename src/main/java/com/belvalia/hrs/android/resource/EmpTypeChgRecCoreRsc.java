/*
 * Gives REST access to EmpTypeChgRecEbo records on top of SdtRsc. The service name and path
 * strings come from the same Android string resources as the other resource classes here, and
 * pkToPath supplies each record's key segment. Single-record and paged requests both go through
 * the parent's execute methods, the difference lying only in the class or TypeReference handed
 * over. Three pairs of LOV methods cover the "tos", "employees" and "froms" keys: the get form
 * takes a query bean and throws Exception, the suggest form takes a text pattern and calls the
 * HTTP client directly.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.android.data.EmpTypeChgRecEbo;
import com.belvalia.hrs.android.data.EmpTypeChgRecQueryBean;
import com.belvalia.hrs.android.data.EmpTypeQueryBean;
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
 * Provides access to EmpTypeChgRecEbo. It inherits all the generic APIs from its parent.
 */
public class EmpTypeChgRecCoreRsc extends SdtRsc<EmpTypeChgRecEbo, EmpTypeChgRecQueryBean> {
	/**
	 * The two class objects passed up give SdtRsc runtime access to the record and query bean
	 * types that the generic parameters name.
	 */
	public EmpTypeChgRecCoreRsc(Context context) {
		super(context, EmpTypeChgRecEbo.class, EmpTypeChgRecQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Upper-casing with a fixed locale gives the same system code on every device, whatever
		// language it is set to.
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
	protected String pkToPath(EmpTypeChgRecEbo ebo) {
		// Null input maps to "", so callers get no key segment at all for a missing record.
		if (ebo == null)
			return "";

		// recOidEnc is taken as an Object and appended through its string form; when it is null
		// the literal 0 is used, giving "0/".
		Object pk = ebo.recOidEnc != null ? ebo.recOidEnc : 0;
		return new StringBuilder().append(pk).append("/").toString();
	}

	// START: task method APIs

	public RestResult<EmpTypeChgRecEbo> executeForOneSync(String serverUrl, String token, String controllerName, EmpTypeChgRecQueryBean queryBean, Ids ids) {
		// Returns a RestResult holding one EmpTypeChgRecEbo, decoded from the class literal.
		return executeSync(serverUrl, token, controllerName, queryBean, EmpTypeChgRecEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpTypeChgRecEbo> callback, String serverUrl, String token, String controllerName, EmpTypeChgRecQueryBean queryBean, Ids ids) {
		return executeAsync(callback, serverUrl, token, controllerName, queryBean, EmpTypeChgRecEbo.class, ids);
	}

	public RestResult<Page<EmpTypeChgRecEbo>> executeSync(String serverUrl, String token, String controllerName, EmpTypeChgRecQueryBean queryBean, Ids ids) {
		// The anonymous TypeReference keeps the element type of the Page, which a class literal
		// would lose to erasure.
		return executeSync(serverUrl, token, controllerName, queryBean, new TypeReference<Page<EmpTypeChgRecEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpTypeChgRecEbo>> callback, String serverUrl, String token, String controllerName, EmpTypeChgRecQueryBean queryBean, Ids ids) {
		return executeAsync(callback, serverUrl, token, controllerName, queryBean, new TypeReference<Page<EmpTypeChgRecEbo>>() {}, ids);
	}

	// END: task method APIs

	// START: query method APIs

	public RestResult<Page<EmpTypeChgRecEbo>> querySync(String serverUrl, String token, String controllerName, EmpTypeChgRecQueryBean queryBean, Ids ids) {
		// Issues exactly the request of the Page-returning executeSync above; callers choose it by
		// name only.
		return executeSync(serverUrl, token, controllerName, queryBean, new TypeReference<Page<EmpTypeChgRecEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpTypeChgRecEbo>> callback, String serverUrl, String token, String controllerName, EmpTypeChgRecQueryBean queryBean, Ids ids) {
		return executeAsync(callback, serverUrl, token, controllerName, queryBean, new TypeReference<Page<EmpTypeChgRecEbo>>() {}, ids);
	}

	// END: query method APIs

	// START: LOV APIs

	public RestResult<List<LabelValueBean<String, Integer>>> getToList(String serverUrl, String token, EmpTypeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		// "tos" and "froms" both take an EmpTypeQueryBean, so both lists are filtered by
		// employee-type criteria while differing only in the key sent.
		return getFkListSync(serverUrl, token, "tos", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestToList(String serverUrl, String token, SortTypeEnum sortType, String pattern, Ids ids) {
		// makeSuggestPath folds the server URL, token, key, sort order and pattern into one path,
		// so the request below needs no body.
		String path = makeSuggestPath(serverUrl, token, "tos", sortType, pattern);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String serverUrl, String token, EmployeeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		// Same "employees" key and EmployeeQueryBean as in the other resources, giving String
		// labels and Integer values.
		return getFkListSync(serverUrl, token, "employees", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String serverUrl, String token, SortTypeEnum sortType, String pattern, Ids ids) {
		String path = makeSuggestPath(serverUrl, token, "employees", sortType, pattern);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> getFromList(String serverUrl, String token, EmpTypeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		// Filters with the same EmpTypeQueryBean type as getToList, so one bean can serve either
		// list.
		return getFkListSync(serverUrl, token, "froms", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestFromList(String serverUrl, String token, SortTypeEnum sortType, String pattern, Ids ids) {
		// Pairs with getFromList through the shared "froms" key; only the pattern replaces the
		// query bean.
		String path = makeSuggestPath(serverUrl, token, "froms", sortType, pattern);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}
	// END: LOV APIs
}
