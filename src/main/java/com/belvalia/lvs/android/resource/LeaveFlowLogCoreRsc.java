/*
 * Builds REST calls for leave flow log records on top of the generic SdtRsc base, with service and
 * path settings read from Android string resources. The per-record path segment comes from the
 * log's encoded key. Single-record and paged calls deserialize into LeaveFlowLogEbo objects, and
 * lookups return label/value lists. The leave-request lookups carry String values, while the
 * approver suggestions carry Integer values.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.android.data.LeaveFlowLogEbo;
import com.belvalia.lvs.android.data.LeaveFlowLogQueryBean;
import com.belvalia.lvs.android.data.LeaveRequestQueryBean;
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
 * The resource (aka data path or service client) class for LeaveFlowLogEbo.
 */
public class LeaveFlowLogCoreRsc extends SdtRsc<LeaveFlowLogEbo, LeaveFlowLogQueryBean> {
	/**
	 * Registers the log entity and its query-bean class with the base; the overrides below read
	 * their settings through the inherited context field.
	 */
	public LeaveFlowLogCoreRsc(Context context) {
		super(context, LeaveFlowLogEbo.class, LeaveFlowLogQueryBean.class);
	}

	/**
	 * Uses a fixed Locale.US for upper-casing so that a device's default locale cannot alter
	 * letters such as i, and the system code stays the same on every phone.
	 */
	@Override
	protected String getSystemCode() {
		return context.getString(com.belvalia.lvs.R.string.lvs_service_name).toUpperCase(Locale.US);
	}

	/**
	 * Uses the same resource string as the leave balance request resource, so both classes address
	 * the same REST path.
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
	 * Builds the record's path segment from logOidEnc plus a trailing slash. A null log gives ""
	 * and adds nothing; a null logOidEnc gives "0/". For example, a logOidEnc of x9 gives "x9/".
	 */
	@Override
	protected String pkToPath(LeaveFlowLogEbo ebo) {
		if(ebo == null) return "";
		return ((ebo.logOidEnc != null)? ebo.logOidEnc: 0) + "/";
	}

	/**
	 * Reads the response as one LeaveFlowLogEbo; the class object suffices since the type has no
	 * generic parameters.
	 */
	public RestResult<LeaveFlowLogEbo> executeForOneSync(String parentControllerName, String parentPath, String method, LeaveFlowLogQueryBean queryBean, Ids ids) {
		return executeSync(parentControllerName, parentPath, method, queryBean, LeaveFlowLogEbo.class, ids);
	}

	/**
	 * Non-blocking counterpart: the call is started, the CallWrapper is returned, and the decoded
	 * log reaches the callback.
	 */
	public CallWrapper executeForOneAsync(OkHttpApiCallback<LeaveFlowLogEbo> callback, String parentControllerName, String parentPath, String method, LeaveFlowLogQueryBean queryBean, Ids ids) {
		return executeAsync(callback, parentControllerName, parentPath, method, queryBean, LeaveFlowLogEbo.class, ids);
	}

	/**
	 * The anonymous TypeReference captures Page<LeaveFlowLogEbo> at runtime; without it Jackson
	 * could not know the element type and would not produce LeaveFlowLogEbo items.
	 */
	public RestResult<Page<LeaveFlowLogEbo>> executeSync(String parentControllerName, String parentPath, String method, LeaveFlowLogQueryBean queryBean, Ids ids) {
		return executeSync(parentControllerName, parentPath, method, queryBean, new TypeReference<Page<LeaveFlowLogEbo>>(){}, ids);
	}

	/**
	 * Same request and result type as executeSync, delivered through the callback instead of
	 * blocking.
	 */
	public CallWrapper executeAsync(OkHttpApiCallback<Page<LeaveFlowLogEbo>> callback, String parentControllerName, String parentPath, String method, LeaveFlowLogQueryBean queryBean, Ids ids) {
		return executeAsync(callback, parentControllerName, parentPath, method, queryBean, new TypeReference<Page<LeaveFlowLogEbo>>(){}, ids);
	}

	/**
	 * Same call as executeSync, with the same arguments and the same paged result.
	 */
	public RestResult<Page<LeaveFlowLogEbo>> querySync(String parentControllerName, String parentPath, String method, LeaveFlowLogQueryBean queryBean, Ids ids) {
		return executeSync(parentControllerName, parentPath, method, queryBean, new TypeReference<Page<LeaveFlowLogEbo>>(){}, ids);
	}

	/**
	 * Same call as executeAsync; which name a caller uses makes no difference to the request.
	 */
	public CallWrapper queryAsync(OkHttpApiCallback<Page<LeaveFlowLogEbo>> callback, String parentControllerName, String parentPath, String method, LeaveFlowLogQueryBean queryBean, Ids ids) {
		return executeAsync(callback, parentControllerName, parentPath, method, queryBean, new TypeReference<Page<LeaveFlowLogEbo>>(){}, ids);
	}

	/**
	 * For fkRef leaveReqIds
	 * @see LeaveRequestQueryBean
	 */
	public RestResult<List<LabelValueBean<String, String>>> getLeaveReqIdList(String parentControllerName, String parentPath, LeaveRequestQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		// Looks up leaveReqIds options using a LeaveRequestQueryBean, not this class's own query
		// bean, and expects String values rather than Integer ones.
		return getFkListSync(parentControllerName, parentPath, "leaveReqIds", queryBean, sortType, new TypeReference<List<LabelValueBean<String, String>>>(){}, ids);
	}

	/**
	 * For suggestion fkRef leaveReqIds
	 * @see SortTypeEnum
	 */
	public RestResult<List<LabelValueBean<String, String>>> suggestLeaveReqIdList(String parentControllerName, String parentPath, SortTypeEnum sortType, String filter, Ids ids) {
		// The argument order is sortType then filter, the opposite of the approver path builder
		// used below.
		String path = makeSuggestPath(parentControllerName, parentPath, "leaveReqIds", sortType, filter);
		// The String value type must match the leaveReqIds lookup above; using Integer here would
		// make deserialization fail for non-numeric values.
		TypeReference<List<LabelValueBean<String, String>>> typeRef = new TypeReference<List<LabelValueBean<String, String>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * All the suggestApprover4LeaveRequestIn methods in this class share one body, the same one as
	 * in the leave balance request resource: the approver path for the form name LeaveRequest,
	 * filter before sortType, returning label/Integer pairs. The screen code in the name does not
	 * change the request.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(String parentControllerName, String parentPath, SortTypeEnum sortType, String filter, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(parentControllerName, parentPath, "LeaveRequest", filter, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Same request as List005M2; the methods differ only in name.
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
	 * The filter passes unchanged to the path builder; the shown code neither trims it nor rejects
	 * null.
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
	 * Uses the same path, result type and forwarded Ids as its siblings, so each screen sees the
	 * same approver list.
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
	 * Last variant; a new screen would copy this body with the same form name and argument order.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView218M2(String parentControllerName, String parentPath, SortTypeEnum sortType, String filter, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(parentControllerName, parentPath, "LeaveRequest", filter, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

}
