/*
 * Department client calls built on the generic SdtRsc and bound to HrsDepartmentEbo and
 * HrsDepartmentQueryBean. The service location is read from the same string resources that BtsRsc
 * uses, and pkToPath supplies the segment for one record. Typed wrappers decide whether a response
 * is read as one department, as a Page of departments, or as label-value entries for the
 * upper-department picker. Each wrapper builds its Jackson target type and forwards the caller's
 * function code, page id and action to the inherited execute, foreign-key-list and suggest
 * helpers.
 */
package com.belvalia.bts.android.resource;

import android.content.Context;

import com.belvalia.bts.android.data.HrsDepartmentEbo;
import com.belvalia.bts.android.data.HrsDepartmentQueryBean;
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

public class HrsDepartmentCoreRsc extends SdtRsc<HrsDepartmentEbo, HrsDepartmentQueryBean> {
	public HrsDepartmentCoreRsc(Context context) {
		super(context, HrsDepartmentEbo.class, HrsDepartmentQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Uppercased with Locale.US so the code does not change with the device locale.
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
	protected String pkToPath(HrsDepartmentEbo data) {
		// A null record gives an empty segment; otherwise it gives depOidEnc, or 0 if that is
		// null, followed by the required slash. For example, a value that prints as 12 gives
		// "12/".
		if (data == null) {
			return "";
		}
		return (data.depOidEnc != null ? data.depOidEnc : 0) + "/";
	}

	/**
	 * Reads the response as a single department by passing HrsDepartmentEbo.class instead of a
	 * TypeReference; the async form below does the same with a callback.
	 */
	public RestResult<HrsDepartmentEbo> executeForOneSync(String funcCode, String pageId,
			String methodExt, HrsDepartmentQueryBean data, Ids ids) {
		return executeSync(funcCode, pageId, methodExt, data, HrsDepartmentEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<HrsDepartmentEbo> callback,
			String funcCode, String pageId, String methodExt, HrsDepartmentQueryBean data, Ids ids) {
		return executeAsync(callback, funcCode, pageId, methodExt, data, HrsDepartmentEbo.class, ids);
	}

	/**
	 * Same call as executeForOneSync, but the anonymous TypeReference keeps Page<HrsDepartmentEbo>
	 * through type erasure so Jackson can build the page.
	 */
	public RestResult<Page<HrsDepartmentEbo>> executeSync(String funcCode, String pageId,
			String methodExt, HrsDepartmentQueryBean data, Ids ids) {
		TypeReference<Page<HrsDepartmentEbo>> typeRef =
			new TypeReference<Page<HrsDepartmentEbo>>() {};
		return executeSync(funcCode, pageId, methodExt, data, typeRef, ids);
	}

	/**
	 * Callback form of executeSync, using the same page TypeReference.
	 */
	public CallWrapper executeAsync(OkHttpApiCallback<Page<HrsDepartmentEbo>> callback,
			String funcCode, String pageId, String methodExt, HrsDepartmentQueryBean data, Ids ids) {
		TypeReference<Page<HrsDepartmentEbo>> typeRef =
			new TypeReference<Page<HrsDepartmentEbo>>() {};
		return executeAsync(callback, funcCode, pageId, methodExt, data, typeRef, ids);
	}

	/**
	 * Goes through the same executeSync path as the method above, with the caller's methodExt;
	 * only the method name differs.
	 */
	public RestResult<Page<HrsDepartmentEbo>> querySync(String funcCode, String pageId,
			String methodExt, HrsDepartmentQueryBean data, Ids ids) {
		TypeReference<Page<HrsDepartmentEbo>> typeRef =
			new TypeReference<Page<HrsDepartmentEbo>>() {};
		return executeSync(funcCode, pageId, methodExt, data, typeRef, ids);
	}

	/**
	 * Callback form of querySync, forwarding to executeAsync with the page TypeReference.
	 */
	public CallWrapper queryAsync(OkHttpApiCallback<Page<HrsDepartmentEbo>> callback,
			String funcCode, String pageId, String methodExt, HrsDepartmentQueryBean data, Ids ids) {
		TypeReference<Page<HrsDepartmentEbo>> typeRef =
			new TypeReference<Page<HrsDepartmentEbo>>() {};
		return executeAsync(callback, funcCode, pageId, methodExt, data, typeRef, ids);
	}
	
	/**
	 * Fetches upper-department choices under the fixed key "upperDeps", using the query bean and
	 * sort, as LabelValueBean<String,Integer> entries; it is declared to throw Exception.
	 */
	public RestResult<List<LabelValueBean<String,Integer>>> getUpperDepList(String funcCode, String pageId, HrsDepartmentQueryBean data, SortTypeEnum sort, Ids ids) throws Exception {
		return getFkListSync(funcCode, pageId, "upperDeps", data, sort,  new TypeReference<List<LabelValueBean<String,Integer>>>() {}, ids);
	}
	
	/**
	 * Keyword suggestions for the same "upperDeps" list. makeSuggestPath folds the keyword and
	 * sort into the path, and the list is fetched by GET, so no body is sent.
	 */
	public RestResult<List<LabelValueBean<String,Integer>>> suggestUpperDepList(String funcCode, String pageId, SortTypeEnum sort, String keyword, Ids ids) {
		String path = makeSuggestPath(funcCode, pageId, "upperDeps", sort, keyword);
		TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}
}
