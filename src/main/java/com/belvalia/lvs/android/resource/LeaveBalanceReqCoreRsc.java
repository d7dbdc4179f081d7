/*
 * Builds REST calls for leave balance request records on top of the generic SdtRsc base. The
 * overrides supply the service name, REST path and context path from Android string resources,
 * plus the per-record path segment. The public methods pass these on through inherited request
 * helpers. Single-record calls deserialize into a LeaveBalanceReqEbo, list calls into a Page of
 * them, and lookup calls into label/value lists. Every call takes the caller's controller name and
 * parent path, and forwards the Ids argument unchanged.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.android.data.LeaveBalanceReqEbo;
import com.belvalia.lvs.android.data.LeaveBalanceReqQueryBean;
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

/**
 * The resource (aka data path or service client) class for LeaveBalanceReqEbo.
 */
public class LeaveBalanceReqCoreRsc extends SdtRsc<LeaveBalanceReqEbo, LeaveBalanceReqQueryBean> {
	/**
	 * Passes the entity and query-bean classes the generic base is parameterized by; the overrides
	 * below read their strings through the inherited context field.
	 */
	public LeaveBalanceReqCoreRsc(Context context) {
		super(context, LeaveBalanceReqEbo.class, LeaveBalanceReqQueryBean.class);
	}

	/**
	 * Upper-cases with a fixed Locale.US so the code is the same on every device; under a Turkish
	 * default locale, for instance, a lowercase i would become a dotted capital İ instead of I.
	 */
	@Override
	protected String getSystemCode() {
		return context.getString(com.belvalia.lvs.R.string.lvs_service_name).toUpperCase(Locale.US);
	}

	/**
	 * Returned exactly as stored in resources, without the case change applied to the system code.
	 */
	@Override
	protected String getRestDwebPath() {
		return context.getString(com.belvalia.lvs.R.string.lvs_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(com.belvalia.lvs.R.string.lvs_service_dweb_context_path);
	}

	/**
	 * Turns the record's encoded key into one path segment ending in a slash. A null record yields
	 * an empty string, so nothing is appended. A record whose reqOidEnc is null yields "0/" rather
	 * than "null/". For example, a reqOidEnc of abc gives "abc/".
	 */
	@Override
	protected String pkToPath(LeaveBalanceReqEbo ebo) {
		if(ebo == null) return "";
		return ((ebo.reqOidEnc != null)? ebo.reqOidEnc: 0) + "/";
	}

	/**
	 * Runs the named method and reads the body as a single LeaveBalanceReqEbo; a plain class
	 * object is enough because no generic type has to survive erasure.
	 */
	public RestResult<LeaveBalanceReqEbo> executeForOneSync(String parentControllerName, String parentPath, String method, LeaveBalanceReqQueryBean queryBean, Ids ids) {
		return executeSync(parentControllerName, parentPath, method, queryBean, LeaveBalanceReqEbo.class, ids);
	}

	/**
	 * Asynchronous form of the call above: the CallWrapper is returned at once and the single
	 * record is handed to the callback.
	 */
	public CallWrapper executeForOneAsync(OkHttpApiCallback<LeaveBalanceReqEbo> callback, String parentControllerName, String parentPath, String method, LeaveBalanceReqQueryBean queryBean, Ids ids) {
		return executeAsync(callback, parentControllerName, parentPath, method, queryBean, LeaveBalanceReqEbo.class, ids);
	}

	/**
	 * The anonymous TypeReference subclass keeps the full Page<LeaveBalanceReqEbo> type at
	 * runtime, which a class literal would lose to erasure, so Jackson can build the page's
	 * element objects.
	 */
	public RestResult<Page<LeaveBalanceReqEbo>> executeSync(String parentControllerName, String parentPath, String method, LeaveBalanceReqQueryBean queryBean, Ids ids) {
		return executeSync(parentControllerName, parentPath, method, queryBean, new TypeReference<Page<LeaveBalanceReqEbo>>(){}, ids);
	}

	/**
	 * Same request as executeSync, but non-blocking; the callback receives the Page and the
	 * CallWrapper is the caller's handle to the call in flight.
	 */
	public CallWrapper executeAsync(OkHttpApiCallback<Page<LeaveBalanceReqEbo>> callback, String parentControllerName, String parentPath, String method, LeaveBalanceReqQueryBean queryBean, Ids ids) {
		return executeAsync(callback, parentControllerName, parentPath, method, queryBean, new TypeReference<Page<LeaveBalanceReqEbo>>(){}, ids);
	}

	/**
	 * Makes exactly the same call as executeSync above; the caller still names the method, so
	 * query and execute differ only in name.
	 */
	public RestResult<Page<LeaveBalanceReqEbo>> querySync(String parentControllerName, String parentPath, String method, LeaveBalanceReqQueryBean queryBean, Ids ids) {
		return executeSync(parentControllerName, parentPath, method, queryBean, new TypeReference<Page<LeaveBalanceReqEbo>>(){}, ids);
	}

	/**
	 * Identical to executeAsync; kept as a separate entry point with the same arguments.
	 */
	public CallWrapper queryAsync(OkHttpApiCallback<Page<LeaveBalanceReqEbo>> callback, String parentControllerName, String parentPath, String method, LeaveBalanceReqQueryBean queryBean, Ids ids) {
		return executeAsync(callback, parentControllerName, parentPath, method, queryBean, new TypeReference<Page<LeaveBalanceReqEbo>>(){}, ids);
	}

	/**
	 * For fkRef leaveTypes
	 * @see LeaveTypeCodeQueryBean
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getLeaveTypeList(String parentControllerName, String parentPath, LeaveTypeCodeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		// Fetches the options for the leaveTypes foreign-key field as label/Integer pairs; the
		// query bean and sort order go to the inherited helper unchanged.
		return getFkListSync(parentControllerName, parentPath, "leaveTypes", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
	}

	/**
	 * For suggestion fkRef leaveTypes
	 * @see SortTypeEnum
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestLeaveTypeList(String parentControllerName, String parentPath, SortTypeEnum sortType, String filter, Ids ids) {
		// Takes sortType before filter, the reverse of the argument order used by
		// makeEformSuggestApproverPath below. Unlike the approver methods, this one declares no
		// checked exception.
		String path = makeSuggestPath(parentControllerName, parentPath, "leaveTypes", sortType, filter);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		// A plain GET through the shared client, with no request body; the result type comes only
		// from the typed reference.
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Every suggestApprover4LeaveRequestIn method here has this same body: the eform approver path
	 * for the fixed form name LeaveRequest, with filter passed before sortType, fetched as
	 * label/Integer pairs. The suffix does not change the request, so every screen gets the same
	 * results.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(String parentControllerName, String parentPath, SortTypeEnum sortType, String filter, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(parentControllerName, parentPath, "LeaveRequest", filter, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Same request as the List005M2 variant; only the name differs, so changing one screen's
	 * behaviour means editing that body alone.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInCreate012M1(String parentControllerName, String parentPath, SortTypeEnum sortType, String filter, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(parentControllerName, parentPath, "LeaveRequest", filter, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList013M1(String parentControllerName, String parentPath, SortTypeEnum sortType, String filter, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(parentControllerName, parentPath, "LeaveRequest", filter, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * The filter text is handed to the path builder as given; the shown code neither trims it nor
	 * checks it for null.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView013M2(String parentControllerName, String parentPath, SortTypeEnum sortType, String filter, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(parentControllerName, parentPath, "LeaveRequest", filter, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList014M2(String parentControllerName, String parentPath, SortTypeEnum sortType, String filter, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(parentControllerName, parentPath, "LeaveRequest", filter, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList019M2(String parentControllerName, String parentPath, SortTypeEnum sortType, String filter, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(parentControllerName, parentPath, "LeaveRequest", filter, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Same path and result type as the other approver suggestions; the Ids argument is forwarded
	 * to the GET unchanged.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView019M3(String parentControllerName, String parentPath, SortTypeEnum sortType, String filter, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(parentControllerName, parentPath, "LeaveRequest", filter, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList218M1(String parentControllerName, String parentPath, SortTypeEnum sortType, String filter, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(parentControllerName, parentPath, "LeaveRequest", filter, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Last of the approver variants; a new screen would copy this body with the same form name and
	 * argument order.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView218M2(String parentControllerName, String parentPath, SortTypeEnum sortType, String filter, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(parentControllerName, parentPath, "LeaveRequest", filter, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

}
