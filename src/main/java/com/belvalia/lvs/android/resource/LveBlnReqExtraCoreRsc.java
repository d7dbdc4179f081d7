/*
 * Client for a REST resource of LveBlnReqExtraEbo records, built on the inherited SdtRsc. The
 * overrides supply the system code, REST path and context path from Android string resources, plus
 * the path segment for one record. The public methods hand their arguments to the inherited
 * executeSync/executeAsync, getFkListSync or the shared OkHttp client. Sync methods return a
 * RestResult directly; async ones report to an OkHttpApiCallback and return a CallWrapper. Every
 * call takes tenant and company ids, and record calls also pass a session id and an Ids value
 * through unchanged.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.R;
import com.belvalia.lvs.android.data.LeaveBalanceReqQueryBean;
import com.belvalia.lvs.android.data.LveBlnReqExtraEbo;
import com.belvalia.lvs.android.data.LveBlnReqExtraQueryBean;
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
 * The two type arguments fix the record type and query-bean type that the inherited methods work
 * with.
 */
public class LveBlnReqExtraCoreRsc extends SdtRsc<LveBlnReqExtraEbo, LveBlnReqExtraQueryBean> {
	public LveBlnReqExtraCoreRsc(Context ctx) {
		// The Class objects give the base class the record and query types at runtime, which
		// erased type arguments alone do not carry.
		super(ctx, LveBlnReqExtraEbo.class, LveBlnReqExtraQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the upper-casing independent of the device locale; under a Turkish
		// locale, for example, a lowercase i would otherwise become a dotted capital İ.
		return context.getString(R.string.lvs_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		// Read from the string resources on each call rather than cached, so it always follows the
		// resource value.
		return context.getString(R.string.lvs_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.lvs_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(LveBlnReqExtraEbo ebo) {
		if (ebo == null)
			return "";

		// A null record gives an empty segment, a null extraOidEnc gives "0/", and any other value
		// V gives "V/", with the trailing slash already appended.
		return ((ebo.extraOidEnc != null ? ebo.extraOidEnc : 0) + "/");
	}

	/**
	 * Passing a Class rather than a TypeReference makes the response decode as one
	 * LveBlnReqExtraEbo instead of a Page.
	 */
	public RestResult<LveBlnReqExtraEbo> executeForOneSync(String tenantId, String companyId, String sessionId,
			LveBlnReqExtraQueryBean queryBean, Ids ids) {
		return executeSync(tenantId, companyId, sessionId, queryBean, LveBlnReqExtraEbo.class, ids);
	}

	/**
	 * Async form of executeForOneSync: the result goes to the callback, and the returned
	 * CallWrapper is the handle for the call in flight.
	 */
	public CallWrapper executeForOneAsync(OkHttpApiCallback<LveBlnReqExtraEbo> callback, String tenantId, String companyId, String sessionId,
			LveBlnReqExtraQueryBean queryBean, Ids ids) {
		return executeAsync(callback, tenantId, companyId, sessionId, queryBean, LveBlnReqExtraEbo.class, ids);
	}

	public RestResult<Page<LveBlnReqExtraEbo>> executeSync(String tenantId, String companyId, String sessionId,
			LveBlnReqExtraQueryBean queryBean, Ids ids) {
		// The anonymous TypeReference subclass records the full Page<LveBlnReqExtraEbo> type,
		// which a Class literal cannot express because of erasure.
		return executeSync(tenantId, companyId, sessionId, queryBean, new TypeReference<Page<LveBlnReqExtraEbo>>(){}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<LveBlnReqExtraEbo>> callback, String tenantId, String companyId, String sessionId,
			LveBlnReqExtraQueryBean queryBean, Ids ids) {
		return executeAsync(callback, tenantId, companyId, sessionId, queryBean, new TypeReference<Page<LveBlnReqExtraEbo>>(){}, ids);
	}
	
	/**
	 * Issues the same call as executeSync with the same arguments, so either name yields the same
	 * paged result.
	 */
	public RestResult<Page<LveBlnReqExtraEbo>> querySync(String tenantId, String companyId, String sessionId,
			LveBlnReqExtraQueryBean queryBean, Ids ids) {
		return executeSync(tenantId, companyId, sessionId, queryBean, new TypeReference<Page<LveBlnReqExtraEbo>>(){}, ids);
	}

	/**
	 * Same call as executeAsync; results reach the callback, not the return value.
	 */
	public CallWrapper queryAsync(OkHttpApiCallback<Page<LveBlnReqExtraEbo>> callback, String tenantId, String companyId, String sessionId,
			LveBlnReqExtraQueryBean queryBean, Ids ids) {
		return executeAsync(callback, tenantId, companyId, sessionId, queryBean, new TypeReference<Page<LveBlnReqExtraEbo>>(){}, ids);
	}

	/**
	 * Fetches label/value pairs for the "reqs" foreign key, filtered by a LeaveBalanceReqQueryBean
	 * rather than this resource's own query bean; labels are Strings and values Integers.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getReqList(String tenantId, String companyId, LeaveBalanceReqQueryBean queryBean, SortTypeEnum sortType, Ids postIds) throws Exception {
		return getFkListSync(tenantId, companyId, "reqs", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, postIds);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestReqList(String tenantId, String companyId, SortTypeEnum sortType, String query, Ids postIds) {
		// The suggest path is built from tenant, company, the "reqs" field name, the sort order
		// and the text the user typed.
		String path = makeSuggestPath(tenantId, companyId, "reqs", sortType, query);
		TypeReference<List<LabelValueBean<String, Integer>>> futures = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
		// A synchronous GET through the shared client; unlike getReqList, this method declares no
		// checked exception.
		RestResult<List<LabelValueBean<String, Integer>>> result = getOkHttpClient().get(path, futures, postIds);
		return result;
	}

	/**
	 * Approver suggestions for the "LeaveRequest" form; the methods below repeat this body, so
	 * they return the same list for the same arguments.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(String tenantId, String companyId, SortTypeEnum sortType, String query, Ids postIds) throws Exception {
		// makeEformSuggestApproverPath takes query before sortType, the reverse of
		// makeSuggestPath's order.
		String path = makeEformSuggestApproverPath(tenantId, companyId, "LeaveRequest", query, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> futures = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
		RestResult<List<LabelValueBean<String, Integer>>> result = getOkHttpClient().get(path, futures, postIds);
		return result;
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInCreate012M1(String tenantId, String companyId, SortTypeEnum sortType, String query, Ids postIds) throws Exception {
		String path = makeEformSuggestApproverPath(tenantId, companyId, "LeaveRequest", query, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> futures = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
		RestResult<List<LabelValueBean<String, Integer>>> result = getOkHttpClient().get(path, futures, postIds);
		return result;
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList013M1(String tenantId, String companyId, SortTypeEnum sortType, String query, Ids postIds) throws Exception {
		String path = makeEformSuggestApproverPath(tenantId, companyId, "LeaveRequest", query, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> futures = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
		RestResult<List<LabelValueBean<String, Integer>>> result = getOkHttpClient().get(path, futures, postIds);
		return result;
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView013M2(String tenantId, String companyId, SortTypeEnum sortType, String query, Ids postIds) throws Exception {
		String path = makeEformSuggestApproverPath(tenantId, companyId, "LeaveRequest", query, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> futures = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
		RestResult<List<LabelValueBean<String, Integer>>> result = getOkHttpClient().get(path, futures, postIds);
		return result;
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList014M2(String tenantId, String companyId, SortTypeEnum sortType, String query, Ids postIds) throws Exception {
		String path = makeEformSuggestApproverPath(tenantId, companyId, "LeaveRequest", query, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> futures = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
		RestResult<List<LabelValueBean<String, Integer>>> result = getOkHttpClient().get(path, futures, postIds);
		return result;
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList019M2(String tenantId, String companyId, SortTypeEnum sortType, String query, Ids postIds) throws Exception {
		String path = makeEformSuggestApproverPath(tenantId, companyId, "LeaveRequest", query, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> futures = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
		RestResult<List<LabelValueBean<String, Integer>>> result = getOkHttpClient().get(path, futures, postIds);
		return result;
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView019M3(String tenantId, String companyId, SortTypeEnum sortType, String query, Ids postIds) throws Exception {
		String path = makeEformSuggestApproverPath(tenantId, companyId, "LeaveRequest", query, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> futures = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
		RestResult<List<LabelValueBean<String, Integer>>> result = getOkHttpClient().get(path, futures, postIds);
		return result;
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList218M1(String tenantId, String companyId, SortTypeEnum sortType, String query, Ids postIds) throws Exception {
		String path = makeEformSuggestApproverPath(tenantId, companyId, "LeaveRequest", query, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> futures = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
		RestResult<List<LabelValueBean<String, Integer>>> result = getOkHttpClient().get(path, futures, postIds);
		return result;
	}

	/**
	 * Same request as the other approver methods; a change to the approver endpoint has to be
	 * repeated in each copy, in both resource classes.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView218M2(String tenantId, String companyId, SortTypeEnum sortType, String query, Ids postIds) throws Exception {
		String path = makeEformSuggestApproverPath(tenantId, companyId, "LeaveRequest", query, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> futures = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
		RestResult<List<LabelValueBean<String, Integer>>> result = getOkHttpClient().get(path, futures, postIds);
		return result;
	}
}
