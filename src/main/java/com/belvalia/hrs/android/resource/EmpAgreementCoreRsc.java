/*
 * Client for employee agreement records, built on SdtRsc. The overridden getters take the system
 * code and path pieces from string resources, and pkToPath makes a path segment from
 * agreementOidEnc. The execute and query methods choose a single-record or Page reply type and
 * pass the call to SdtRsc, blocking or through a callback. sendNotifyInAdvanceSync issues a
 * bodiless PUT, and the employee helpers fetch label/value lists under "employees".
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.EmpAgreementEbo;
import com.belvalia.hrs.android.data.EmpAgreementQueryBean;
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

public class EmpAgreementCoreRsc extends SdtRsc<EmpAgreementEbo, EmpAgreementQueryBean> {
	public EmpAgreementCoreRsc(Context context) {
		super(context, EmpAgreementEbo.class, EmpAgreementQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the upper-casing independent of the device locale, so the system code
		// matches on every phone.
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
	protected String pkToPath(EmpAgreementEbo pk) {
		// A null key yields an empty segment. A key whose agreementOidEnc is null still yields
		// "0/", and a value x yields "x/".
		if(pk == null) {
			return "";
		}

		return new StringBuilder()
			.append(pk.agreementOidEnc != null ? pk.agreementOidEnc : 0)
			.append("/").toString();
	}

	public RestResult<EmpAgreementEbo> executeForOneSync(String targetOrgOid, String currentCorpGroupId, String loginId, EmpAgreementQueryBean queryBean, Ids ids) {
		// The Class argument selects the inherited overload that reads one EmpAgreementEbo rather
		// than a page.
		return executeSync(targetOrgOid, currentCorpGroupId, loginId, queryBean, EmpAgreementEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpAgreementEbo> callback, String targetOrgOid, String currentCorpGroupId, String loginId, EmpAgreementQueryBean queryBean, Ids ids) {
		return executeAsync(callback, targetOrgOid, currentCorpGroupId, loginId, queryBean, EmpAgreementEbo.class, ids);

	}

	public RestResult<Page<EmpAgreementEbo>> executeSync(String targetOrgOid, String currentCorpGroupId, String loginId, EmpAgreementQueryBean queryBean, Ids ids) {
		// The six-argument call resolves to SdtRsc. The anonymous TypeReference keeps the generic
		// Page<EmpAgreementEbo> type for Jackson despite erasure.
		return executeSync(targetOrgOid,
				currentCorpGroupId,
				loginId,
				queryBean,
				new TypeReference<Page<EmpAgreementEbo>>(){},
				ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpAgreementEbo>> callback, String targetOrgOid, String currentCorpGroupId, String loginId, EmpAgreementQueryBean queryBean, Ids ids) {
		return executeAsync(callback,
				targetOrgOid,
				currentCorpGroupId,
				loginId,
				queryBean,
				new TypeReference<Page<EmpAgreementEbo>>(){},
				ids);
	}

	public RestResult<Page<EmpAgreementEbo>> querySync(String targetOrgOid, String currentCorpGroupId, String loginId, EmpAgreementQueryBean queryBean, Ids ids) {
		// Sends the same request as executeSync; the two differ only in name.
		return executeSync(targetOrgOid,
				currentCorpGroupId,
				loginId,
				queryBean,
				new TypeReference<Page<EmpAgreementEbo>>(){},
				ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpAgreementEbo>> callback, String targetOrgOid, String currentCorpGroupId, String loginId, EmpAgreementQueryBean queryBean, Ids ids) {
		return executeAsync(callback,
				targetOrgOid,
				currentCorpGroupId,
				loginId,
				queryBean,
				new TypeReference<Page<EmpAgreementEbo>>(){},
				ids);
	}

	public RestResult<Void> sendNotifyInAdvanceSync(String targetOrgOid, String currentCorpGroupId, Ids ids) {
		// The path is built only from the org, corp group and the "sendNotifyInAdvance" segment,
		// so no record key takes part.
		String resourcePath = makeResourcePath(targetOrgOid, currentCorpGroupId, "sendNotifyInAdvance");

		// PUT with a null body and Void as the reply type; the RestResult is returned to the
		// caller as is.
		RestResult<Void> result = getOkHttpClient().put(resourcePath, null, Void.class, ids);

		return result;
	}

	public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String targetOrgOid, String currentCorpGroupId, EmployeeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		// Exceptions from getFkListSync pass through, as the method declares throws Exception.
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

		// Sends the GET directly on the shared client with the suggest path, not through
		// getFkListSync.
		return getOkHttpClient().get(resourcePath, returnedType, ids);
	}
}
