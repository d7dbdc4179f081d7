/*
 * Client-side REST resource for employee records of the leave service, built on the generic SdtRsc
 * base. The three overridden getters read string resources from the Android Context to supply the
 * system code and path pieces, and pkToPath turns an entity's encoded OID into a path segment. The
 * public methods are thin wrappers that pass a query bean and Ids to inherited execute,
 * foreign-key-list and suggest helpers. Each wrapper picks a Class or Jackson TypeReference so the
 * reply decodes into one LveEmployeeEbo, a Page of them, or a list of LabelValueBean entries. The
 * class declares no fields, so calls share only the Context and whatever state the base class
 * holds.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

import com.belvalia.lve.R;
import com.belvalia.lve.android.data.HrsEmployeeQueryBean;
import com.belvalia.lve.android.data.LveEmployeeEbo;
import com.belvalia.lve.android.data.LveEmployeeQueryBean;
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
 * Typed over LveEmployeeEbo as the entity and LveEmployeeQueryBean as the query. The same two
 * classes are also passed to the base constructor as Class objects, because the generic parameters
 * are erased at runtime.
 */
public class LveEmployeeCoreRsc extends SdtRsc<LveEmployeeEbo, LveEmployeeQueryBean> {
	public LveEmployeeCoreRsc(Context context) {
		super(context,LveEmployeeEbo.class, LveEmployeeQueryBean.class);
	}

	/**
	 * Uppercases with Locale.US so the result does not depend on the device locale. Under a
	 * Turkish default locale, for example, a plain toUpperCase() would turn 'i' into a dotted
	 * capital instead of 'I'.
	 */
	@Override
	protected String getSystemCode() {
		return context.getString(R.string.lve_service_name).toUpperCase(Locale.US);
	}

	/**
	 * Both path pieces come from string resources, so resource values decide the URL without code
	 * changes. LveRsc and SvcCfgCoreRsc read the same three resource keys, which keeps these
	 * resources pointed at one service.
	 */
	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.lve_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.lve_service_dweb_context_path);
	}

	/**
	 * Returns an empty string for a null entity; otherwise it returns the encoded OID followed by
	 * '/'. A null empOidEnc is replaced by 0, so that case yields "0/" rather than "null/".
	 */
	@Override
	protected String pkToPath(LveEmployeeEbo pk) {
		if(pk==null){
			return "";
		}
		return ""+(pk.empOidEnc!=null?pk.empOidEnc:0)+"/";
	}
	/**
	 * Passing LveEmployeeEbo.class instead of a TypeReference selects the base overload that
	 * decodes the reply as a single entity rather than a Page.
	 */
	public RestResult<LveEmployeeEbo> executeForOneSync(String apiVersion, String clientLang, String tenantId, LveEmployeeQueryBean qb, Ids ids) {
		return executeSync(apiVersion, clientLang, tenantId, qb, LveEmployeeEbo.class, ids);
	}

	/**
	 * Issues the same request as executeForOneSync, but through the inherited executeAsync with
	 * the callback. It returns the CallWrapper from that call instead of a RestResult.
	 */
	public CallWrapper executeForOneAsync(OkHttpApiCallback<LveEmployeeEbo> callback, String apiVersion, String clientLang, String tenantId, LveEmployeeQueryBean qb, Ids ids) {
		return executeAsync(callback, apiVersion, clientLang, tenantId, qb, LveEmployeeEbo.class, ids);
	}
	/**
	 * The anonymous TypeReference subclass keeps the full generic type Page<LveEmployeeEbo>
	 * available to Jackson at runtime. A Class literal cannot express this because of erasure.
	 */
	public RestResult<Page<LveEmployeeEbo>> executeSync(String apiVersion, String clientLang, String tenantId, LveEmployeeQueryBean qb, Ids ids) {
		return executeSync(apiVersion, clientLang, tenantId, qb, new TypeReference<Page<LveEmployeeEbo>>(){}, ids);
	}

	/**
	 * Asynchronous paged form: the Page type travels in the TypeReference and the decoded result
	 * goes to the callback.
	 */
	public CallWrapper executeAsync(OkHttpApiCallback<Page<LveEmployeeEbo>> callback, String apiVersion, String clientLang, String tenantId, LveEmployeeQueryBean qb, Ids ids) {
		return executeAsync(callback, apiVersion, clientLang, tenantId, qb, new TypeReference<Page<LveEmployeeEbo>>(){}, ids);
	}
	/**
	 * Makes exactly the same call as executeSync, so the two names are interchangeable. Keep them
	 * identical when editing either one.
	 */
	public RestResult<Page<LveEmployeeEbo>> querySync(String apiVersion, String clientLang, String tenantId, LveEmployeeQueryBean qb, Ids ids) {
		return executeSync(apiVersion, clientLang, tenantId, qb, new TypeReference<Page<LveEmployeeEbo>>(){}, ids);
	}

	/**
	 * Same call as executeAsync above; only the method name differs.
	 */
	public CallWrapper queryAsync(OkHttpApiCallback<Page<LveEmployeeEbo>> callback, String apiVersion, String clientLang, String tenantId, LveEmployeeQueryBean qb, Ids ids) {
		return executeAsync(callback, apiVersion, clientLang, tenantId, qb, new TypeReference<Page<LveEmployeeEbo>>(){}, ids);
	}


	/**
	 * Fetches the candidate list for the "deputy1stEmps" foreign-key field through the inherited
	 * getFkListSync, decoding it as LabelValueBean<String, Integer> entries. Unlike the suggest
	 * methods, it takes an HrsEmployeeQueryBean plus a SortTypeEnum and declares throws Exception.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getDeputy1stEmpList(String apiVersion, String clientLang, HrsEmployeeQueryBean qb,SortTypeEnum callerRelationToJobEnum, Ids ids) throws Exception{
			return getFkListSync(apiVersion, clientLang,"deputy1stEmps",qb,callerRelationToJobEnum,
		    		new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
	    }

	/**
	 * Builds the suggestion URL from the "deputy1stEmps" key, the sort column and the keyword. It
	 * then issues a GET directly through the shared OkHttp client instead of going through an
	 * execute helper.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestDeputy1stEmpList(String apiVersion, String clientLang,
																	SortTypeEnum modelColumn,
																	String keyword, Ids ids) {
	    	String url = makeSuggestPath(apiVersion, clientLang, "deputy1stEmps", modelColumn,keyword);
	    	TypeReference<List<LabelValueBean<String, Integer>>> typeRef = 
	    			new TypeReference<List<LabelValueBean<String, Integer>>>(){};
	    	return getOkHttpClient().get(url, typeRef, ids);
	}

	/**
	 * Same pattern as getDeputy1stEmpList, but for the "emps" field key.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getEmpList(String apiVersion, String clientLang, HrsEmployeeQueryBean qb,SortTypeEnum callerRelationToJobEnum, Ids ids) throws Exception{
			return getFkListSync(apiVersion, clientLang,"emps",qb,callerRelationToJobEnum,
		    		new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
	    }

	/**
	 * Suggestion lookup for the "emps" key; it follows the same URL-then-GET steps as
	 * suggestDeputy1stEmpList.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestEmpList(String apiVersion, String clientLang,
																	SortTypeEnum modelColumn,
																	String keyword, Ids ids) {
	    	String url = makeSuggestPath(apiVersion, clientLang, "emps", modelColumn,keyword);
	    	TypeReference<List<LabelValueBean<String, Integer>>> typeRef = 
	    			new TypeReference<List<LabelValueBean<String, Integer>>>(){};
	    	return getOkHttpClient().get(url, typeRef, ids);
	}

	/**
	 * Foreign-key list for the "deputy2ndEmps" field, fetched through getFkListSync like the other
	 * get*List methods.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getDeputy2ndEmpList(String apiVersion, String clientLang, HrsEmployeeQueryBean qb,SortTypeEnum callerRelationToJobEnum, Ids ids) throws Exception{
			return getFkListSync(apiVersion, clientLang,"deputy2ndEmps",qb,callerRelationToJobEnum,
		    		new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
	    }

	/**
	 * Suggestion lookup for "deputy2ndEmps". The key string must match the one used in
	 * getDeputy2ndEmpList for both to address the same field.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestDeputy2ndEmpList(String apiVersion, String clientLang,
																	SortTypeEnum modelColumn,
																	String keyword, Ids ids) {
	    	String url = makeSuggestPath(apiVersion, clientLang, "deputy2ndEmps", modelColumn,keyword);
	    	TypeReference<List<LabelValueBean<String, Integer>>> typeRef = 
	    			new TypeReference<List<LabelValueBean<String, Integer>>>(){};
	    	return getOkHttpClient().get(url, typeRef, ids);
	}
			/**
			 * Requests approver suggestions for the "LveLeaveReq" form through
			 * makeEformSuggestApproverPath, which takes keyword before modelColumn, the reverse of
			 * makeSuggestPath. Every suggestApprover4LveLeaveReq method here builds the URL from
			 * the same arguments, and the name suffix never enters the request. As a result,
			 * identical inputs give identical requests from any of them.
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
			 * Same request as the List003M2 variant; only the method name differs.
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
			 * Identical URL construction and GET as the 003 variants.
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
			 * Same request again; the View004M3 suffix does not change the URL.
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
			 * Same "LveLeaveReq" approver request as the methods above.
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
			 * Identical to the List101M2 variant in every argument passed on.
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
			 * Create101M4 builds the same approver URL; nothing in the body depends on the create
			 * context.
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
			 * Same request as the other approver suggestions.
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
			 * Same approver suggestion call; the 112 suffix is not used in the body.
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
			 * Identical body to the 111 and 112 variants.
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
			 * Same approver URL and GET as every variant above.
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
			 * Last approver variant, with the same body as the others; it declares throws
			 * Exception like the rest.
			 */
			public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList132M2(String apiVersion, String clientLang,
																			SortTypeEnum modelColumn,
																			String keyword, Ids ids) throws Exception {
				String url = makeEformSuggestApproverPath(apiVersion, clientLang, "LveLeaveReq", keyword,modelColumn);
				TypeReference<List<LabelValueBean<String, Integer>>> typeRef =
						new TypeReference<List<LabelValueBean<String, Integer>>>(){};
				return getOkHttpClient().get(url, typeRef, ids);
			}

}
