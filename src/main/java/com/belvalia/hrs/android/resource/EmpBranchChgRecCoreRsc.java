/*
 * Client for employee branch-change records, built on SdtRsc. The overridden getters supply the
 * system code and path pieces from string resources, and pkToPath builds a segment from recOidEnc.
 * The execute and query methods only choose the reply type, one EmpBranchChgRecEbo or a Page, and
 * pass the call to SdtRsc, blocking or with a callback. Three pairs of helpers fetch label/value
 * choice lists for the "tos", "froms" and "employees" segments: one method by query bean and sort
 * order through getFkListSync, the other by typed text as a direct GET.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.BranchOfficeQueryBean;
import com.belvalia.hrs.android.data.EmpBranchChgRecEbo;
import com.belvalia.hrs.android.data.EmpBranchChgRecQueryBean;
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

public class EmpBranchChgRecCoreRsc extends SdtRsc<EmpBranchChgRecEbo, EmpBranchChgRecQueryBean> {
	public EmpBranchChgRecCoreRsc(Context context) {
		super(context, EmpBranchChgRecEbo.class, EmpBranchChgRecQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Upper-cased under Locale.US so the result does not change with the device locale.
		return context.getString(R.string.hrs_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.hrs_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.hrs_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(EmpBranchChgRecEbo pk) {
		// A null key gives "". Otherwise recOidEnc plus a slash: value x gives "x/", and a null
		// field gives "0/".
		if(pk == null) {
			return "";
		}

		return new StringBuilder()
			.append(pk.recOidEnc != null ? pk.recOidEnc : 0)
			.append("/").toString();
	}

	public RestResult<EmpBranchChgRecEbo> executeForOneSync(String targetOrgOid, String currentCorpGroupId, String loginId, EmpBranchChgRecQueryBean queryBean, Ids ids) {
		// The Class argument routes to the inherited single-record overload, so the reply is read
		// as one EmpBranchChgRecEbo.
		return executeSync(targetOrgOid, currentCorpGroupId, loginId, queryBean, EmpBranchChgRecEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpBranchChgRecEbo> callback, String targetOrgOid, String currentCorpGroupId, String loginId, EmpBranchChgRecQueryBean queryBean, Ids ids) {
		return executeAsync(callback, targetOrgOid, currentCorpGroupId, loginId, queryBean, EmpBranchChgRecEbo.class, ids);

	}

	public RestResult<Page<EmpBranchChgRecEbo>> executeSync(String targetOrgOid, String currentCorpGroupId, String loginId, EmpBranchChgRecQueryBean queryBean, Ids ids) {
		// Resolves to SdtRsc's six-argument overload; the anonymous TypeReference carries
		// Page<EmpBranchChgRecEbo> past erasure so Jackson can build the page.
		return executeSync(targetOrgOid,
				currentCorpGroupId,
				loginId,
				queryBean,
				new TypeReference<Page<EmpBranchChgRecEbo>>(){},
				ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpBranchChgRecEbo>> callback, String targetOrgOid, String currentCorpGroupId, String loginId, EmpBranchChgRecQueryBean queryBean, Ids ids) {
		// The asynchronous twin; the result comes through the callback, and the returned
		// CallWrapper represents the call in flight.
		return executeAsync(callback,
				targetOrgOid,
				currentCorpGroupId,
				loginId,
				queryBean,
				new TypeReference<Page<EmpBranchChgRecEbo>>(){},
				ids);
	}

	public RestResult<Page<EmpBranchChgRecEbo>> querySync(String targetOrgOid, String currentCorpGroupId, String loginId, EmpBranchChgRecQueryBean queryBean, Ids ids) {
		// Makes the same call as executeSync with the same reply type.
		return executeSync(targetOrgOid,
				currentCorpGroupId,
				loginId,
				queryBean,
				new TypeReference<Page<EmpBranchChgRecEbo>>(){},
				ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpBranchChgRecEbo>> callback, String targetOrgOid, String currentCorpGroupId, String loginId, EmpBranchChgRecQueryBean queryBean, Ids ids) {
		return executeAsync(callback,
				targetOrgOid,
				currentCorpGroupId,
				loginId,
				queryBean,
				new TypeReference<Page<EmpBranchChgRecEbo>>(){},
				ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> getToList(String targetOrgOid, String currentCorpGroupId, BranchOfficeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		// The "tos" list is queried with a BranchOfficeQueryBean, so its choices are branch
		// offices; exceptions from getFkListSync pass through.
		return getFkListSync(targetOrgOid,
				currentCorpGroupId,
				"tos",
				queryBean,
				sortType,
				new TypeReference<List<LabelValueBean<String, Integer>>>(){},
				ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestToList(String targetOrgOid, String currentCorpGroupId, SortTypeEnum sortByDisplay, String typedText, Ids ids) {
		String resourcePath = makeSuggestPath(targetOrgOid,
				currentCorpGroupId,
				"tos",
				sortByDisplay,
				typedText);

		TypeReference<List<LabelValueBean<String, Integer>>> returnedType   = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

		// GET straight on the shared client; the suggest path carries the sort order and the typed
		// text for the "tos" segment.
		return getOkHttpClient().get(resourcePath, returnedType, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String targetOrgOid, String currentCorpGroupId, EmployeeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		// Same pattern for the "employees" segment with an EmployeeQueryBean.
		return getFkListSync(targetOrgOid,
				currentCorpGroupId,
				"employees",
				queryBean,
				sortType,
				new TypeReference<List<LabelValueBean<String, Integer>>>(){},
				ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String targetOrgOid, String currentCorpGroupId, SortTypeEnum sortByDisplay, String typedText, Ids ids) {
		String resourcePath = makeSuggestPath(targetOrgOid,
				currentCorpGroupId,
				"employees",
				sortByDisplay,
				typedText);

		TypeReference<List<LabelValueBean<String, Integer>>> returnedType   = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

		// Direct GET for employee suggestions, with the same label/value reply type as the other
		// lists.
		return getOkHttpClient().get(resourcePath, returnedType, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> getFromList(String targetOrgOid, String currentCorpGroupId, BranchOfficeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		// "froms" also takes a BranchOfficeQueryBean, so both ends of a change choose from the
		// same kind of list.
		return getFkListSync(targetOrgOid,
				currentCorpGroupId,
				"froms",
				queryBean,
				sortType,
				new TypeReference<List<LabelValueBean<String, Integer>>>(){},
				ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestFromList(String targetOrgOid, String currentCorpGroupId, SortTypeEnum sortByDisplay, String typedText, Ids ids) {
		String resourcePath = makeSuggestPath(targetOrgOid,
				currentCorpGroupId,
				"froms",
				sortByDisplay,
				typedText);

		TypeReference<List<LabelValueBean<String, Integer>>> returnedType   = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

		// Direct GET for "froms" suggestions, built the same way as suggestToList.
		return getOkHttpClient().get(resourcePath, returnedType, ids);
	}
}
