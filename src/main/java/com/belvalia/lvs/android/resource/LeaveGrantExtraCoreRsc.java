/*
 * Connects the app to a REST resource of LeaveGrantExtraEbo records by filling in the hooks SdtRsc
 * requires and adding typed wrappers around its request methods. The three string hooks read the
 * service name and paths from Android string resources through the context the constructor hands
 * to SdtRsc. pkToPath turns a record's extraOidEnc into the trailing path segment used for
 * single-record calls. The execute and query wrappers fix the response type, so the base class
 * decodes either one LeaveGrantExtraEbo or a Page of them. The leave-type and approver methods
 * fetch lists of label/value pairs, with the approver ones building eform suggest paths and
 * sending a GET through the base class's OkHttp client.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.R;
import com.belvalia.lvs.android.data.LeaveGrantExtraEbo;
import com.belvalia.lvs.android.data.LeaveGrantExtraQueryBean;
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

public class LeaveGrantExtraCoreRsc extends SdtRsc<LeaveGrantExtraEbo, LeaveGrantExtraQueryBean> {

	public LeaveGrantExtraCoreRsc(Context context) {
		super(context, LeaveGrantExtraEbo.class, LeaveGrantExtraQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Uppercasing with Locale.US keeps the system code the same on every device, since
		// locale-sensitive rules (such as Turkish dotted and dotless i) would otherwise change
		// letters like "i".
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
	protected String pkToPath(LeaveGrantExtraEbo ebo) {
		// A null record gives an empty segment instead of throwing a NullPointerException.
		if (ebo == null) {
			return "";
		}

		// A missing extraOidEnc is written as 0, so a record whose extraOidEnc is null yields
		// "0/"; otherwise the value's string form is followed by a single slash.
		return new StringBuilder().append((ebo.extraOidEnc != null ? ebo.extraOidEnc : 0)).append("/")
			.toString();
	}


	/**
	 * Passing the Class object makes the base class decode a single LeaveGrantExtraEbo. access_key
	 * goes in the same argument slot that the Page variants below fill with queryString.
	 */
	public RestResult<LeaveGrantExtraEbo> executeForOneSync(String method, String path, String access_key, LeaveGrantExtraQueryBean queryBean, Ids ids) {
		return executeSync(method, path, access_key, queryBean, LeaveGrantExtraEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<LeaveGrantExtraEbo> callback, String method, String path, String access_key, LeaveGrantExtraQueryBean queryBean, Ids ids) {
		return executeAsync(callback, method, path, access_key, queryBean, LeaveGrantExtraEbo.class, ids);
	}

	/**
	 * The empty anonymous TypeReference subclass keeps the full Page<LeaveGrantExtraEbo> type at
	 * runtime despite erasure, so Jackson can build the typed page instead of raw maps.
	 */
	public RestResult<Page<LeaveGrantExtraEbo>> executeSync(String method, String path, String queryString, LeaveGrantExtraQueryBean queryBean, Ids ids) {
		return executeSync(method, path, queryString, queryBean, new TypeReference<Page<LeaveGrantExtraEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<LeaveGrantExtraEbo>> callback, String method, String path, String queryString, LeaveGrantExtraQueryBean queryBean, Ids ids) {
		return executeAsync(callback, method, path, queryString, queryBean, new TypeReference<Page<LeaveGrantExtraEbo>>() {}, ids);
	}

	/**
	 * Makes the same call as executeSync above, so both names return the same result for the same
	 * arguments.
	 */
	public RestResult<Page<LeaveGrantExtraEbo>> querySync(String method, String path, String queryString, LeaveGrantExtraQueryBean queryBean, Ids ids) {
		return executeSync(method, path, queryString, queryBean, new TypeReference<Page<LeaveGrantExtraEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<LeaveGrantExtraEbo>> callback, String method, String path, String queryString, LeaveGrantExtraQueryBean queryBean, Ids ids) {
		return executeAsync(callback, method, path, queryString, queryBean, new TypeReference<Page<LeaveGrantExtraEbo>>() {}, ids);
	}

	/**
	 * "leaveTypes" names the foreign-key list on the server and is the same name
	 * suggestLeaveTypeList uses; the query bean and sort go to getFkListSync, and any failure
	 * there propagates as the declared Exception.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getLeaveTypeList(String path, String graphConstraint, LeaveTypeCodeQueryBean qb, SortTypeEnum sorts, Ids ids) throws Exception {
		return getFkListSync(path, graphConstraint, "leaveTypes", qb, sorts,
			new TypeReference<List<LabelValueBean<String, Integer>>>() {},
			ids);
	}

	/**
	 * Unlike getLeaveTypeList, this does not go through getFkListSync: the keyword is folded into
	 * the path by makeSuggestPath, and the GET goes straight to the OkHttp client.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestLeaveTypeList(String path, String graphConstraint, SortTypeEnum sorts, String keyword, Ids ids) {
		String function = "leaveTypes";

		String _path = makeSuggestPath(path, graphConstraint, function, sorts, keyword);
		TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(_path, typeRef, ids);
	}

	/**
	 * Every approver method here uses the eform name "LeaveRequest" and passes keyword before
	 * sorts, the reverse of its own parameter order, so a change to makeEformSuggestApproverPath
	 * must keep that order.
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
	 * From here on, o, gc, qs and sortCd fill the slots that action, actId, keyword and sorts fill
	 * above.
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
