/*
 * Connects the app to a REST resource of LeaveGrantRuleEbo records by implementing the SdtRsc
 * hooks and wrapping its request methods with fixed response types. The system code and both paths
 * come from Android string resources read through the context given to the constructor. pkToPath
 * builds the record segment from ruleOidEnc. The execute and query wrappers ask the base class for
 * either one LeaveGrantRuleEbo or a Page of them. The leave-type list methods and the LeaveRequest
 * approver methods return label/value lists, and the approver ones build their URLs with
 * makeEformSuggestApproverPath before a direct GET.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.R;
import com.belvalia.lvs.android.data.LeaveGrantRuleEbo;
import com.belvalia.lvs.android.data.LeaveGrantRuleQueryBean;
import com.belvalia.lvs.android.data.LeaveTypeCodeQueryBean;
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

public class LeaveGrantRuleCoreRsc extends SdtRsc<LeaveGrantRuleEbo, LeaveGrantRuleQueryBean> {

	public LeaveGrantRuleCoreRsc(Context context) {
		super(context, LeaveGrantRuleEbo.class, LeaveGrantRuleQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US makes the uppercase result the same on every device; a locale such as Turkish
		// would otherwise map "i" to a different capital.
		return context.getString(R.string.lvs_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.lvs_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.lvs_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(LeaveGrantRuleEbo ebo) {
		// A null record produces an empty segment rather than a NullPointerException.
		if (ebo == null) {
			return "";
		}

		// A null ruleOidEnc is written as 0, giving "0/"; any other value is written as its string
		// form plus "/".
		return new StringBuilder().append((ebo.ruleOidEnc != null ? ebo.ruleOidEnc : 0)).append("/")
			.toString();
	}


	/**
	 * The Class argument makes the base class decode one LeaveGrantRuleEbo. access_key takes the
	 * slot that queryString takes in the Page variants.
	 */
	public RestResult<LeaveGrantRuleEbo> executeForOneSync(String method, String path, String access_key, LeaveGrantRuleQueryBean queryBean, Ids ids) {
		return executeSync(method, path, access_key, queryBean, LeaveGrantRuleEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<LeaveGrantRuleEbo> callback, String method, String path, String access_key, LeaveGrantRuleQueryBean queryBean, Ids ids) {
		return executeAsync(callback, method, path, access_key, queryBean, LeaveGrantRuleEbo.class, ids);
	}

	/**
	 * The anonymous TypeReference subclass keeps Page<LeaveGrantRuleEbo> available at runtime,
	 * which Jackson needs to build typed pages despite erasure.
	 */
	public RestResult<Page<LeaveGrantRuleEbo>> executeSync(String method, String path, String queryString, LeaveGrantRuleQueryBean queryBean, Ids ids) {
		return executeSync(method, path, queryString, queryBean, new TypeReference<Page<LeaveGrantRuleEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<LeaveGrantRuleEbo>> callback, String method, String path, String queryString, LeaveGrantRuleQueryBean queryBean, Ids ids) {
		return executeAsync(callback, method, path, queryString, queryBean, new TypeReference<Page<LeaveGrantRuleEbo>>() {}, ids);
	}

	/**
	 * Makes the same call as executeSync above, so the two names are interchangeable.
	 */
	public RestResult<Page<LeaveGrantRuleEbo>> querySync(String method, String path, String queryString, LeaveGrantRuleQueryBean queryBean, Ids ids) {
		return executeSync(method, path, queryString, queryBean, new TypeReference<Page<LeaveGrantRuleEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<LeaveGrantRuleEbo>> callback, String method, String path, String queryString, LeaveGrantRuleQueryBean queryBean, Ids ids) {
		return executeAsync(callback, method, path, queryString, queryBean, new TypeReference<Page<LeaveGrantRuleEbo>>() {}, ids);
	}

	/**
	 * "leaveTypes" is the foreign-key function name shared with suggestLeaveTypeList;
	 * getFkListSync takes the query bean and sort, and its failures surface as the declared
	 * Exception.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getLeaveTypeList(String path, String graphConstraint, LeaveTypeCodeQueryBean qb, SortTypeEnum sorts, Ids ids) throws Exception {
		return getFkListSync(path, graphConstraint, "leaveTypes", qb, sorts,
			new TypeReference<List<LabelValueBean<String, Integer>>>() {},
			ids);
	}

	/**
	 * The keyword is placed in the path by makeSuggestPath, and the request goes straight to the
	 * OkHttp client instead of through getFkListSync.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestLeaveTypeList(String path, String graphConstraint, SortTypeEnum sorts, String keyword, Ids ids) {
		String function = "leaveTypes";

		String _path = makeSuggestPath(path, graphConstraint, function, sorts, keyword);
		TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(_path, typeRef, ids);
	}

	/**
	 * All approver methods below send eform name "LeaveRequest" and pass keyword ahead of sorts,
	 * the opposite of their parameter order; that order must match makeEformSuggestApproverPath.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(String action, String actId, SortTypeEnum sorts, String keyword, Ids ids) throws Exception {
		String eformName = "LeaveRequest";

		String path = makeEformSuggestApproverPath(action, actId, eformName, keyword, sorts);
		TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInCreate012M1(String action, String actId, SortTypeEnum sorts, String keyword, Ids ids) throws Exception {
		String eformName = "LeaveRequest";

		String path = makeEformSuggestApproverPath(action, actId, eformName, keyword, sorts);
		TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList013M1(String action, String actId, SortTypeEnum sorts, String keyword, Ids ids) throws Exception {
		String eformName = "LeaveRequest";

		String path = makeEformSuggestApproverPath(action, actId, eformName, keyword, sorts);
		TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView013M2(String action, String actId, SortTypeEnum sorts, String keyword, Ids ids) throws Exception {
		String eformName = "LeaveRequest";

		String path = makeEformSuggestApproverPath(action, actId, eformName, keyword, sorts);
		TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * In this and the following methods, o, gc, qs and sortCd take the positions that action,
	 * actId, keyword and sorts hold above.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList014M2(String o, String gc, SortTypeEnum sortCd, String qs, Ids ids) throws Exception {
		String eformName = "LeaveRequest";

		String path = makeEformSuggestApproverPath(o, gc, eformName, qs, sortCd);
		TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList019M2(String o, String gc, SortTypeEnum sortCd, String qs, Ids ids) throws Exception {
		String eformName = "LeaveRequest";

		String path = makeEformSuggestApproverPath(o, gc, eformName, qs, sortCd);
		TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView019M3(String o, String gc, SortTypeEnum sortCd, String qs, Ids ids) throws Exception {
		String eformName = "LeaveRequest";

		String path = makeEformSuggestApproverPath(o, gc, eformName, qs, sortCd);
		TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList218M1(String o, String gc, SortTypeEnum sortCd, String qs, Ids ids) throws Exception {
		String eformName = "LeaveRequest";

		String path = makeEformSuggestApproverPath(o, gc, eformName, qs, sortCd);
		TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView218M2(String o, String gc, SortTypeEnum sortCd, String qs, Ids ids) throws Exception {
		String eformName = "LeaveRequest";

		String path = makeEformSuggestApproverPath(o, gc, eformName, qs, sortCd);
		TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

}
