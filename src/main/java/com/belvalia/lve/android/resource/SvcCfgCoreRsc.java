/*
 * REST resource for service-configuration records on the same leave service, mirroring
 * LveEmployeeCoreRsc. String resources from the Context give the system code and paths, and each
 * public method forwards to an inherited helper with a Class or TypeReference that fixes how the
 * reply is decoded. It offers single-entity and paged queries plus the LveLeaveReq approver
 * suggestions, but no foreign-key list methods. Its pkToPath returns no key segment for any
 * entity.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

import com.belvalia.lve.R;
import com.belvalia.lve.android.data.SvcCfgEbo;
import com.belvalia.lve.android.data.SvcCfgQueryBean;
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
 * Typed over SvcCfgEbo and SvcCfgQueryBean. The class objects are handed to the base constructor
 * so the erased types are known at runtime.
 */
public class SvcCfgCoreRsc extends SdtRsc<SvcCfgEbo, SvcCfgQueryBean> {
	public SvcCfgCoreRsc(Context context) {
		super(context,SvcCfgEbo.class, SvcCfgQueryBean.class);
	}

	/**
	 * Locale.US keeps the uppercased system code the same whatever the device locale, matching
	 * LveEmployeeCoreRsc and LveRsc.
	 */
	@Override
	protected String getSystemCode() {
		return context.getString(R.string.lve_service_name).toUpperCase(Locale.US);
	}

	/**
	 * Reads the same rest path resource as the employee resource, so both resources share one base
	 * path.
	 */
	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.lve_rest_dweb_path);
	}

	/**
	 * Also shared with the other leave resources; changing this resource value moves all of them
	 * together.
	 */
	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.lve_service_dweb_context_path);
	}

	/**
	 * The Class argument selects single-entity decoding, so the reply becomes one SvcCfgEbo rather
	 * than a Page.
	 */
	public RestResult<SvcCfgEbo> executeForOneSync(String apiVersion, String clientLang, String tenantId, SvcCfgQueryBean qb, Ids ids) {
		return executeSync(apiVersion, clientLang, tenantId, qb, SvcCfgEbo.class, ids);
	}

	/**
	 * Async single-entity form: the decoded SvcCfgEbo goes to the callback, and the CallWrapper
	 * from executeAsync is returned.
	 */
	public CallWrapper executeForOneAsync(OkHttpApiCallback<SvcCfgEbo> callback, String apiVersion, String clientLang, String tenantId, SvcCfgQueryBean qb, Ids ids) {
		return executeAsync(callback, apiVersion, clientLang, tenantId, qb, SvcCfgEbo.class, ids);
	}
	/**
	 * The TypeReference anonymous subclass carries Page<SvcCfgEbo> to Jackson, which a Class
	 * literal cannot do.
	 */
	public RestResult<Page<SvcCfgEbo>> executeSync(String apiVersion, String clientLang, String tenantId, SvcCfgQueryBean qb, Ids ids) {
		return executeSync(apiVersion, clientLang, tenantId, qb, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
	}

	/**
	 * Asynchronous paged request; the result reaches the callback instead of the return value.
	 */
	public CallWrapper executeAsync(OkHttpApiCallback<Page<SvcCfgEbo>> callback, String apiVersion, String clientLang, String tenantId, SvcCfgQueryBean qb, Ids ids) {
		return executeAsync(callback, apiVersion, clientLang, tenantId, qb, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
	}
	/**
	 * Same call as executeSync, kept as a second name; the two should stay identical.
	 */
	public RestResult<Page<SvcCfgEbo>> querySync(String apiVersion, String clientLang, String tenantId, SvcCfgQueryBean qb, Ids ids) {
		return executeSync(apiVersion, clientLang, tenantId, qb, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
	}

	/**
	 * Same call as executeAsync under the query name.
	 */
	public CallWrapper queryAsync(OkHttpApiCallback<Page<SvcCfgEbo>> callback, String apiVersion, String clientLang, String tenantId, SvcCfgQueryBean qb, Ids ids) {
		return executeAsync(callback, apiVersion, clientLang, tenantId, qb, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
	}


			/**
			 * Builds the "LveLeaveReq" approver suggestion URL, with keyword placed before
			 * modelColumn, and GETs it through the shared OkHttp client. None of the approver
			 * variants here uses its name suffix, so each sends the same request as the matching
			 * method in LveEmployeeCoreRsc, differing only in the system code and paths this
			 * resource supplies.
			 */
			public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList003M2(String apiVersion, String clientLang,
																			SortTypeEnum modelColumn,
																			String keyword, Ids ids) throws Exception {
				String url = makeEformSuggestApproverPath(apiVersion, clientLang, "LveLeaveReq", keyword,modelColumn);
				TypeReference<List<LabelValueBean<String, Integer>>> typeRef =
						new TypeReference<List<LabelValueBean<String, Integer>>>(){};
				return getOkHttpClient().get(url, typeRef, ids);
			}

			/**
			 * Same request as List003M2 in this class.
			 */
			public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView003M3(String apiVersion, String clientLang,
																						SortTypeEnum modelColumn,
																						String keyword, Ids ids) throws Exception {
				String url = makeEformSuggestApproverPath(apiVersion, clientLang, "LveLeaveReq", keyword,modelColumn);
				TypeReference<List<LabelValueBean<String, Integer>>> typeRef =
						new TypeReference<List<LabelValueBean<String, Integer>>>(){};
				return getOkHttpClient().get(url, typeRef, ids);
			}

			/**
			 * Identical approver URL and GET as the variants above.
			 */
			public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList004M2(String apiVersion, String clientLang,
																			SortTypeEnum modelColumn,
																			String keyword, Ids ids) throws Exception {
				String url = makeEformSuggestApproverPath(apiVersion, clientLang, "LveLeaveReq", keyword,modelColumn);
				TypeReference<List<LabelValueBean<String, Integer>>> typeRef =
						new TypeReference<List<LabelValueBean<String, Integer>>>(){};
				return getOkHttpClient().get(url, typeRef, ids);
			}

			/**
			 * Same body again; the View004M3 suffix is not used.
			 */
			public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView004M3(String apiVersion, String clientLang,
																						SortTypeEnum modelColumn,
																						String keyword, Ids ids) throws Exception {
				String url = makeEformSuggestApproverPath(apiVersion, clientLang, "LveLeaveReq", keyword,modelColumn);
				TypeReference<List<LabelValueBean<String, Integer>>> typeRef =
						new TypeReference<List<LabelValueBean<String, Integer>>>(){};
				return getOkHttpClient().get(url, typeRef, ids);
			}

			/**
			 * Same "LveLeaveReq" approver suggestion request.
			 */
			public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList101M2(String apiVersion, String clientLang,
																			SortTypeEnum modelColumn,
																			String keyword, Ids ids) throws Exception {
				String url = makeEformSuggestApproverPath(apiVersion, clientLang, "LveLeaveReq", keyword,modelColumn);
				TypeReference<List<LabelValueBean<String, Integer>>> typeRef =
						new TypeReference<List<LabelValueBean<String, Integer>>>(){};
				return getOkHttpClient().get(url, typeRef, ids);
			}

			/**
			 * Identical to List101M2 in every argument passed on.
			 */
			public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView101M3(String apiVersion, String clientLang,
																						SortTypeEnum modelColumn,
																						String keyword, Ids ids) throws Exception {
				String url = makeEformSuggestApproverPath(apiVersion, clientLang, "LveLeaveReq", keyword,modelColumn);
				TypeReference<List<LabelValueBean<String, Integer>>> typeRef =
						new TypeReference<List<LabelValueBean<String, Integer>>>(){};
				return getOkHttpClient().get(url, typeRef, ids);
			}

			/**
			 * Create101M4 builds the same URL as the list and view variants.
			 */
			public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInCreate101M4(String apiVersion, String clientLang,
																						SortTypeEnum modelColumn,
																						String keyword, Ids ids) throws Exception {
				String url = makeEformSuggestApproverPath(apiVersion, clientLang, "LveLeaveReq", keyword,modelColumn);
				TypeReference<List<LabelValueBean<String, Integer>>> typeRef =
						new TypeReference<List<LabelValueBean<String, Integer>>>(){};
				return getOkHttpClient().get(url, typeRef, ids);
			}

			/**
			 * Same approver request as the others.
			 */
			public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList111M2(String apiVersion, String clientLang,
																			SortTypeEnum modelColumn,
																			String keyword, Ids ids) throws Exception {
				String url = makeEformSuggestApproverPath(apiVersion, clientLang, "LveLeaveReq", keyword,modelColumn);
				TypeReference<List<LabelValueBean<String, Integer>>> typeRef =
						new TypeReference<List<LabelValueBean<String, Integer>>>(){};
				return getOkHttpClient().get(url, typeRef, ids);
			}

			/**
			 * Same body as List111M2.
			 */
			public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList112M2(String apiVersion, String clientLang,
																			SortTypeEnum modelColumn,
																			String keyword, Ids ids) throws Exception {
				String url = makeEformSuggestApproverPath(apiVersion, clientLang, "LveLeaveReq", keyword,modelColumn);
				TypeReference<List<LabelValueBean<String, Integer>>> typeRef =
						new TypeReference<List<LabelValueBean<String, Integer>>>(){};
				return getOkHttpClient().get(url, typeRef, ids);
			}

			/**
			 * Identical approver URL and GET.
			 */
			public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList121M2(String apiVersion, String clientLang,
																			SortTypeEnum modelColumn,
																			String keyword, Ids ids) throws Exception {
				String url = makeEformSuggestApproverPath(apiVersion, clientLang, "LveLeaveReq", keyword,modelColumn);
				TypeReference<List<LabelValueBean<String, Integer>>> typeRef =
						new TypeReference<List<LabelValueBean<String, Integer>>>(){};
				return getOkHttpClient().get(url, typeRef, ids);
			}

			/**
			 * Same request as List121M2.
			 */
			public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView121M3(String apiVersion, String clientLang,
																						SortTypeEnum modelColumn,
																						String keyword, Ids ids) throws Exception {
				String url = makeEformSuggestApproverPath(apiVersion, clientLang, "LveLeaveReq", keyword,modelColumn);
				TypeReference<List<LabelValueBean<String, Integer>>> typeRef =
						new TypeReference<List<LabelValueBean<String, Integer>>>(){};
				return getOkHttpClient().get(url, typeRef, ids);
			}

			/**
			 * Same approver suggestion call as every variant above.
			 */
			public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList131M2(String apiVersion, String clientLang,
																			SortTypeEnum modelColumn,
																			String keyword, Ids ids) throws Exception {
				String url = makeEformSuggestApproverPath(apiVersion, clientLang, "LveLeaveReq", keyword,modelColumn);
				TypeReference<List<LabelValueBean<String, Integer>>> typeRef =
						new TypeReference<List<LabelValueBean<String, Integer>>>(){};
				return getOkHttpClient().get(url, typeRef, ids);
			}

			/**
			 * Final approver variant, identical in body to the rest.
			 */
			public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList132M2(String apiVersion, String clientLang,
																			SortTypeEnum modelColumn,
																			String keyword, Ids ids) throws Exception {
				String url = makeEformSuggestApproverPath(apiVersion, clientLang, "LveLeaveReq", keyword,modelColumn);
				TypeReference<List<LabelValueBean<String, Integer>>> typeRef =
						new TypeReference<List<LabelValueBean<String, Integer>>>(){};
				return getOkHttpClient().get(url, typeRef, ids);
			}

	/**
	 * Returns an empty string for every argument, null included, so no key segment is produced
	 * from a SvcCfgEbo. LveEmployeeCoreRsc, by contrast, appends the encoded OID and a slash.
	 */
	@Override
	protected String pkToPath(SvcCfgEbo pk) {
		return "";
	}

}
