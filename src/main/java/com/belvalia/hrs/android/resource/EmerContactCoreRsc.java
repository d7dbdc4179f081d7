/*
 * Client for emergency-contact records, built on SdtRsc. The three overridden getters take the
 * system code and path pieces from Android string resources, and pkToPath turns a record key into
 * a path segment. The public execute and query methods only choose the reply type, one
 * EmerContactEbo or a Page of them, and pass the call to SdtRsc, either blocking with a RestResult
 * or through a callback with a CallWrapper returned. The employee helpers fetch label/value choice
 * lists under the "employees" segment.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.EmerContactEbo;
import com.belvalia.hrs.android.data.EmerContactQueryBean;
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

public class EmerContactCoreRsc extends SdtRsc<EmerContactEbo, EmerContactQueryBean> {
	public EmerContactCoreRsc(Context context) {
		super(context, EmerContactEbo.class, EmerContactQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Upper-cased with Locale.US so the code stays the same on any device locale; a Turkish
		// locale, for instance, would turn a lowercase i into a dotted capital.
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
	protected String pkToPath(EmerContactEbo pk) {
		// A null key gives an empty segment. Otherwise the key field is followed by a slash, and a
		// null field becomes the literal 0: a field value x gives "x/", a missing one gives "0/".
		if(pk == null) {
			return "";
		}

		return new StringBuilder()
			.append(pk.dataOidEnc != null ? pk.dataOidEnc : 0)
			.append("/").toString();
	}

	public RestResult<EmerContactEbo> executeForOneSync(String targetOrgOid, String currentCorpGroupId, String loginId, EmerContactQueryBean queryBean, Ids ids) {
		// Passing the entity class rather than a TypeReference picks the inherited overload that
		// reads the reply as one record instead of a Page.
		return executeSync(targetOrgOid, currentCorpGroupId, loginId, queryBean, EmerContactEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<EmerContactEbo> callback, String targetOrgOid, String currentCorpGroupId, String loginId, EmerContactQueryBean queryBean, Ids ids) {
		return executeAsync(callback, targetOrgOid, currentCorpGroupId, loginId, queryBean, EmerContactEbo.class, ids);

	}

	public RestResult<Page<EmerContactEbo>> executeSync(String targetOrgOid, String currentCorpGroupId, String loginId, EmerContactQueryBean queryBean, Ids ids) {
		// Goes to SdtRsc's six-argument overload, not back into this method. The anonymous
		// TypeReference subclass keeps the Page<EmerContactEbo> type that erasure would otherwise
		// hide from Jackson.
		return executeSync(targetOrgOid,
				currentCorpGroupId,
				loginId,
				queryBean,
				new TypeReference<Page<EmerContactEbo>>(){},
				ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<EmerContactEbo>> callback, String targetOrgOid, String currentCorpGroupId, String loginId, EmerContactQueryBean queryBean, Ids ids) {
		return executeAsync(callback,
				targetOrgOid,
				currentCorpGroupId,
				loginId,
				queryBean,
				new TypeReference<Page<EmerContactEbo>>(){},
				ids);
	}

	public RestResult<Page<EmerContactEbo>> querySync(String targetOrgOid, String currentCorpGroupId, String loginId, EmerContactQueryBean queryBean, Ids ids) {
		// Builds exactly the same call as executeSync, so both return the same result for the same
		// arguments.
		return executeSync(targetOrgOid,
				currentCorpGroupId,
				loginId,
				queryBean,
				new TypeReference<Page<EmerContactEbo>>(){},
				ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<EmerContactEbo>> callback, String targetOrgOid, String currentCorpGroupId, String loginId, EmerContactQueryBean queryBean, Ids ids) {
		return executeAsync(callback,
				targetOrgOid,
				currentCorpGroupId,
				loginId,
				queryBean,
				new TypeReference<Page<EmerContactEbo>>(){},
				ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String targetOrgOid, String currentCorpGroupId, EmployeeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		// Any exception from getFkListSync reaches the caller, since this method declares throws
		// Exception.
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

		// Unlike getEmployeeList, this skips getFkListSync and sends the GET straight through the
		// shared client, using the suggest path built from the typed text.
		return getOkHttpClient().get(resourcePath, returnedType, ids);
	}
}
