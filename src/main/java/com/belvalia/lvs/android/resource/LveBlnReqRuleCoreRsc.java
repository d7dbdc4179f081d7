/*
 * Client for a REST resource of LveBlnReqRuleEbo records, structured the same way as the
 * extra-record client but keyed by ruleOidEnc. Configuration comes from the same Android string
 * resources, so both clients reach the same service. Record queries go to the inherited
 * executeSync/executeAsync, the "reqs" lookup goes to getFkListSync, and suggestion lookups build
 * a path and issue a GET through the shared OkHttp client. Sync methods return a RestResult; async
 * ones answer through an OkHttpApiCallback and return a CallWrapper.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.R;
import com.belvalia.lvs.android.data.LeaveBalanceReqQueryBean;
import com.belvalia.lvs.android.data.LveBlnReqRuleEbo;
import com.belvalia.lvs.android.data.LveBlnReqRuleQueryBean;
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
 * The record type and query-bean type here decide what every inherited call decodes and sends.
 */
public class LveBlnReqRuleCoreRsc extends SdtRsc<LveBlnReqRuleEbo, LveBlnReqRuleQueryBean> {
	public LveBlnReqRuleCoreRsc(Context ctx) {
		// Passes the Class objects so the base class knows both types at runtime despite erasure.
		super(ctx, LveBlnReqRuleEbo.class, LveBlnReqRuleQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Upper-casing with Locale.US gives the same system code on every device, whatever its
		// language setting.
		return context.getString(R.string.lvs_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		// Same resource as the extra-record client, so both share one REST path.
		return context.getString(R.string.lvs_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.lvs_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(LveBlnReqRuleEbo ebo) {
		if (ebo == null)
			return "";

		// Segment for one rule: null record gives "", null ruleOidEnc gives "0/", and any other
		// value V gives "V/".
		return ((ebo.ruleOidEnc != null ? ebo.ruleOidEnc : 0) + "/");
	}

	public RestResult<LveBlnReqRuleEbo> executeForOneSync(String tenantId, String companyId, String sessionId,
			LveBlnReqRuleQueryBean queryBean, Ids ids) {
		// The Class argument makes the body decode as one LveBlnReqRuleEbo rather than a page of
		// them.
		return executeSync(tenantId, companyId, sessionId, queryBean, LveBlnReqRuleEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<LveBlnReqRuleEbo> callback, String tenantId, String companyId, String sessionId,
			LveBlnReqRuleQueryBean queryBean, Ids ids) {
		// The answer arrives on the callback; the CallWrapper returned here is the handle for the
		// request in flight.
		return executeAsync(callback, tenantId, companyId, sessionId, queryBean, LveBlnReqRuleEbo.class, ids);
	}

	public RestResult<Page<LveBlnReqRuleEbo>> executeSync(String tenantId, String companyId, String sessionId,
			LveBlnReqRuleQueryBean queryBean, Ids ids) {
		// A TypeReference is needed because the generic Page<LveBlnReqRuleEbo> type cannot be
		// given as a Class.
		return executeSync(tenantId, companyId, sessionId, queryBean, new TypeReference<Page<LveBlnReqRuleEbo>>(){}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<LveBlnReqRuleEbo>> callback, String tenantId, String companyId, String sessionId,
			LveBlnReqRuleQueryBean queryBean, Ids ids) {
		return executeAsync(callback, tenantId, companyId, sessionId, queryBean, new TypeReference<Page<LveBlnReqRuleEbo>>(){}, ids);
	}
	
	/**
	 * Identical request to executeSync; both names return the same paged result.
	 */
	public RestResult<Page<LveBlnReqRuleEbo>> querySync(String tenantId, String companyId, String sessionId,
			LveBlnReqRuleQueryBean queryBean, Ids ids) {
		return executeSync(tenantId, companyId, sessionId, queryBean, new TypeReference<Page<LveBlnReqRuleEbo>>(){}, ids);
	}

	/**
	 * Forwards to executeAsync with the paged TypeReference; the callback receives the page.
	 */
	public CallWrapper queryAsync(OkHttpApiCallback<Page<LveBlnReqRuleEbo>> callback, String tenantId, String companyId, String sessionId,
			LveBlnReqRuleQueryBean queryBean, Ids ids) {
		return executeAsync(callback, tenantId, companyId, sessionId, queryBean, new TypeReference<Page<LveBlnReqRuleEbo>>(){}, ids);
	}

	/**
	 * Label/value list for the "reqs" foreign key, filtered by a LeaveBalanceReqQueryBean; this
	 * and every approver method below declare throws Exception.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getReqList(String tenantId, String companyId, LeaveBalanceReqQueryBean queryBean, SortTypeEnum sortType, Ids postIds) throws Exception {
		return getFkListSync(tenantId, companyId, "reqs", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, postIds);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestReqList(String tenantId, String companyId, SortTypeEnum sortType, String query, Ids postIds) {
		// Tenant, company, the "reqs" field name, sort order and typed text all go into the
		// suggest path.
		String path = makeSuggestPath(tenantId, companyId, "reqs", sortType, query);
		TypeReference<List<LabelValueBean<String, Integer>>> futures = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
		// postIds goes with the GET; the decoded list, or the failure, comes back inside the
		// RestResult.
		RestResult<List<LabelValueBean<String, Integer>>> result = getOkHttpClient().get(path, futures, postIds);
		return result;
	}

	/**
	 * Each approver method in this class has this same body, so they give identical results for
	 * the same input.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(String tenantId, String companyId, SortTypeEnum sortType, String query, Ids postIds) throws Exception {
		// Note the argument order: the query text comes before sortType here, unlike
		// makeSuggestPath.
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
	 * Any change to the approver request has to be copied into every one of these methods, here
	 * and in LveBlnReqExtraCoreRsc.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView218M2(String tenantId, String companyId, SortTypeEnum sortType, String query, Ids postIds) throws Exception {
		String path = makeEformSuggestApproverPath(tenantId, companyId, "LeaveRequest", query, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> futures = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
		RestResult<List<LabelValueBean<String, Integer>>> result = getOkHttpClient().get(path, futures, postIds);
		return result;
	}
}
