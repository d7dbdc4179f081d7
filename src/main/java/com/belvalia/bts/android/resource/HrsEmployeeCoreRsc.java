/*
 * Employee client calls built on the generic SdtRsc and bound to HrsEmployeeEbo and
 * HrsEmployeeQueryBean. The service location comes from the BTS string resources, and pkToPath
 * supplies the segment for one record. Typed wrappers forward the caller's function code, page id
 * and action to inherited execute helpers, reading either one employee or a Page of them. Further
 * methods fetch user configuration and a full employee display list. Others fetch label-value
 * choices for employee type and department, either as a list from a query bean or as keyword
 * suggestions.
 */
package com.belvalia.bts.android.resource;

import android.content.Context;

import com.belvalia.bts.android.data.EmpDispData;
import com.belvalia.bts.android.data.HrsDepartmentQueryBean;
import com.belvalia.bts.android.data.HrsEmpTypeQueryBean;
import com.belvalia.bts.android.data.HrsEmployeeEbo;
import com.belvalia.bts.android.data.HrsEmployeeListAllEmpArgData;
import com.belvalia.bts.android.data.HrsEmployeeQueryBean;
import com.belvalia.bts.android.data.UserConfigData;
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

public class HrsEmployeeCoreRsc extends SdtRsc<HrsEmployeeEbo, HrsEmployeeQueryBean> {
	public HrsEmployeeCoreRsc(Context context) {
		super(context, HrsEmployeeEbo.class, HrsEmployeeQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Uppercased with Locale.US so the system code stays the same across device locales.
		return context.getString(com.belvalia.bts.R.string.bts_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(com.belvalia.bts.R.string.bts_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(com.belvalia.bts.R.string.bts_service_dweb_context_path);
	}

	// The last "/" is necessary
	@Override
	protected String pkToPath(HrsEmployeeEbo data) {
		// A null record gives ""; otherwise it gives empOidEnc, or 0 when that is null, followed
		// by the required slash. For example, a value that prints as 25 gives "25/".
		if (data == null) {
			return "";
		}
		return (data.empOidEnc != null ? data.empOidEnc : 0) + "/";
	}

	/**
	 * Passing HrsEmployeeEbo.class makes the response one employee rather than a page.
	 */
	public RestResult<HrsEmployeeEbo> executeForOneSync(String funcCode, String pageId,
			String methodExt, HrsEmployeeQueryBean data, Ids ids) {
		return executeSync(funcCode, pageId, methodExt, data, HrsEmployeeEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<HrsEmployeeEbo> callback,
			String funcCode, String pageId, String methodExt, HrsEmployeeQueryBean data, Ids ids) {
		return executeAsync(callback, funcCode, pageId, methodExt, data, HrsEmployeeEbo.class, ids);
	}

	/**
	 * The anonymous TypeReference keeps Page<HrsEmployeeEbo> past erasure so Jackson can fill the
	 * page with employees.
	 */
	public RestResult<Page<HrsEmployeeEbo>> executeSync(String funcCode, String pageId,
			String methodExt, HrsEmployeeQueryBean data, Ids ids) {
		TypeReference<Page<HrsEmployeeEbo>> typeRef =
			new TypeReference<Page<HrsEmployeeEbo>>() {};
		return executeSync(funcCode, pageId, methodExt, data, typeRef, ids);
	}

	/**
	 * Callback form of executeSync with the same page type.
	 */
	public CallWrapper executeAsync(OkHttpApiCallback<Page<HrsEmployeeEbo>> callback,
			String funcCode, String pageId, String methodExt, HrsEmployeeQueryBean data, Ids ids) {
		TypeReference<Page<HrsEmployeeEbo>> typeRef =
			new TypeReference<Page<HrsEmployeeEbo>>() {};
		return executeAsync(callback, funcCode, pageId, methodExt, data, typeRef, ids);
	}

	/**
	 * Sends through executeSync exactly as the method above does, with the caller's methodExt.
	 */
	public RestResult<Page<HrsEmployeeEbo>> querySync(String funcCode, String pageId,
			String methodExt, HrsEmployeeQueryBean data, Ids ids) {
		TypeReference<Page<HrsEmployeeEbo>> typeRef =
			new TypeReference<Page<HrsEmployeeEbo>>() {};
		return executeSync(funcCode, pageId, methodExt, data, typeRef, ids);
	}

	/**
	 * Callback counterpart of querySync, sent through executeAsync.
	 */
	public CallWrapper queryAsync(OkHttpApiCallback<Page<HrsEmployeeEbo>> callback,
			String funcCode, String pageId, String methodExt, HrsEmployeeQueryBean data, Ids ids) {
		TypeReference<Page<HrsEmployeeEbo>> typeRef =
			new TypeReference<Page<HrsEmployeeEbo>>() {};
		return executeAsync(callback, funcCode, pageId, methodExt, data, typeRef, ids);
	}
	/**
	 * Builds a resource path with action "getConfig" and sends a PUT with a null body, reading the
	 * reply as UserConfigData. BTS101MCoreRsc fetches its configuration by GET on a REST API path
	 * instead.
	 */
	public RestResult<UserConfigData> getConfigSync(String funcCode, String pageId, Ids ids) {
		String restPath = makeResourcePath(funcCode, pageId, "getConfig");
		return getOkHttpClient().put(restPath, null, UserConfigData.class, ids);
	}
	/**
	 * Sends the argument data by PUT to action "listAllEmp"; the TypeReference keeps
	 * List<EmpDispData>, so each element is deserialized as an EmpDispData.
	 */
	public RestResult<List<EmpDispData>> listAllEmpSync(String funcCode, String pageId,
			HrsEmployeeListAllEmpArgData data, Ids ids) {
		String restPath = makeResourcePath(funcCode, pageId, "listAllEmp");
		TypeReference<List<EmpDispData>> typeRef = new TypeReference<List<EmpDispData>>() {};
		return getOkHttpClient().put(restPath, data, typeRef, ids);
	}
	
	/**
	 * Employee-type choices under the key "employeeTypes". It takes an HrsEmpTypeQueryBean rather
	 * than this class's own query type and returns LabelValueBean<String,Integer> entries; it is
	 * declared to throw Exception.
	 */
	public RestResult<List<LabelValueBean<String,Integer>>> getEmployeeTypeList(String funcCode, String pageId, HrsEmpTypeQueryBean data, SortTypeEnum sort, Ids ids) throws Exception {
		return getFkListSync(funcCode, pageId, "employeeTypes", data, sort,  new TypeReference<List<LabelValueBean<String,Integer>>>() {}, ids);
	}
	
	/**
	 * Keyword suggestions for "employeeTypes": makeSuggestPath puts the sort and keyword into the
	 * path, and the list is read by GET.
	 */
	public RestResult<List<LabelValueBean<String,Integer>>> suggestEmployeeTypeList(String funcCode, String pageId, SortTypeEnum sort, String keyword, Ids ids) {
		String path = makeSuggestPath(funcCode, pageId, "employeeTypes", sort, keyword);
		TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}
	
	/**
	 * Department choices under the key "deps", using an HrsDepartmentQueryBean and shaped like
	 * getEmployeeTypeList.
	 */
	public RestResult<List<LabelValueBean<String,Integer>>> getDepList(String funcCode, String pageId, HrsDepartmentQueryBean data, SortTypeEnum sort, Ids ids) throws Exception {
		return getFkListSync(funcCode, pageId, "deps", data, sort,  new TypeReference<List<LabelValueBean<String,Integer>>>() {}, ids);
	}
	
	/**
	 * Suggestion counterpart for "deps", built the same way as suggestEmployeeTypeList but with a
	 * different key.
	 */
	public RestResult<List<LabelValueBean<String,Integer>>> suggestDepList(String funcCode, String pageId, SortTypeEnum sort, String keyword, Ids ids) {
		String path = makeSuggestPath(funcCode, pageId, "deps", sort, keyword);
		TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}
}
