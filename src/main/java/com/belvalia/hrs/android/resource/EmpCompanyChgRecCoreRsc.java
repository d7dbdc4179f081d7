/*
 * Client for employee company-change records, built on SdtRsc. The overridden getters take the
 * system code and path pieces from string resources, and pkToPath builds a segment from recOidEnc.
 * The execute and query methods choose a single-record or Page reply type and pass the call to
 * SdtRsc, blocking or with a callback. Paired helpers fetch label/value lists for the "tos",
 * "froms" and "employees" segments, one by query bean through getFkListSync, the other by typed
 * text as a direct GET.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.CompanyQueryBean;
import com.belvalia.hrs.android.data.EmpCompanyChgRecEbo;
import com.belvalia.hrs.android.data.EmpCompanyChgRecQueryBean;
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

public class EmpCompanyChgRecCoreRsc extends SdtRsc<EmpCompanyChgRecEbo, EmpCompanyChgRecQueryBean> {
	public EmpCompanyChgRecCoreRsc(Context context) {
		super(context, EmpCompanyChgRecEbo.class, EmpCompanyChgRecQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US makes the upper-cased system code the same on every device locale.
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
	protected String pkToPath(EmpCompanyChgRecEbo pk) {
		// A null key gives "". Otherwise recOidEnc and a slash: value x gives "x/", and a null
		// field gives "0/".
		if(pk == null) {
			return "";
		}

		return new StringBuilder()
			.append(pk.recOidEnc != null ? pk.recOidEnc : 0)
			.append("/").toString();
	}

	public RestResult<EmpCompanyChgRecEbo> executeForOneSync(String targetOrgOid, String currentCorpGroupId, String loginId, EmpCompanyChgRecQueryBean queryBean, Ids ids) {
		// Passing EmpCompanyChgRecEbo.class selects the inherited overload that reads a single
		// record, not a page.
		return executeSync(targetOrgOid, currentCorpGroupId, loginId, queryBean, EmpCompanyChgRecEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpCompanyChgRecEbo> callback, String targetOrgOid, String currentCorpGroupId, String loginId, EmpCompanyChgRecQueryBean queryBean, Ids ids) {
		return executeAsync(callback, targetOrgOid, currentCorpGroupId, loginId, queryBean, EmpCompanyChgRecEbo.class, ids);

	}

	public RestResult<Page<EmpCompanyChgRecEbo>> executeSync(String targetOrgOid, String currentCorpGroupId, String loginId, EmpCompanyChgRecQueryBean queryBean, Ids ids) {
		// Goes to SdtRsc's six-argument overload; the anonymous TypeReference keeps
		// Page<EmpCompanyChgRecEbo> visible to Jackson despite erasure.
		return executeSync(targetOrgOid,
				currentCorpGroupId,
				loginId,
				queryBean,
				new TypeReference<Page<EmpCompanyChgRecEbo>>(){},
				ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpCompanyChgRecEbo>> callback, String targetOrgOid, String currentCorpGroupId, String loginId, EmpCompanyChgRecQueryBean queryBean, Ids ids) {
		// Callback version of executeSync; the CallWrapper is returned at once while the result
		// arrives through the callback.
		return executeAsync(callback,
				targetOrgOid,
				currentCorpGroupId,
				loginId,
				queryBean,
				new TypeReference<Page<EmpCompanyChgRecEbo>>(){},
				ids);
	}

	public RestResult<Page<EmpCompanyChgRecEbo>> querySync(String targetOrgOid, String currentCorpGroupId, String loginId, EmpCompanyChgRecQueryBean queryBean, Ids ids) {
		// Identical in effect to executeSync: same overload, same reply type.
		return executeSync(targetOrgOid,
				currentCorpGroupId,
				loginId,
				queryBean,
				new TypeReference<Page<EmpCompanyChgRecEbo>>(){},
				ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpCompanyChgRecEbo>> callback, String targetOrgOid, String currentCorpGroupId, String loginId, EmpCompanyChgRecQueryBean queryBean, Ids ids) {
		return executeAsync(callback,
				targetOrgOid,
				currentCorpGroupId,
				loginId,
				queryBean,
				new TypeReference<Page<EmpCompanyChgRecEbo>>(){},
				ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> getToList(String targetOrgOid, String currentCorpGroupId, CompanyQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		// The "tos" list takes a CompanyQueryBean, so its choices are companies; exceptions from
		// getFkListSync reach the caller.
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

		// Direct GET on the shared client with the suggest path for "tos", which holds the sort
		// order and the typed text.
		return getOkHttpClient().get(resourcePath, returnedType, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String targetOrgOid, String currentCorpGroupId, EmployeeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		// Same pattern for "employees" with an EmployeeQueryBean.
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

		// Direct GET for employee suggestions with the shared label/value reply type.
		return getOkHttpClient().get(resourcePath, returnedType, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> getFromList(String targetOrgOid, String currentCorpGroupId, CompanyQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		// "froms" also uses a CompanyQueryBean, matching the "tos" list.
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

		// Direct GET for "froms" suggestions, built like suggestToList.
		return getOkHttpClient().get(resourcePath, returnedType, ids);
	}
}
