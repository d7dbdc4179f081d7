package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.R;
import com.belvalia.lvs.android.data.HrsEmployeeQueryBean;
import com.belvalia.lvs.android.data.LeaveReqTempEbo;
import com.belvalia.lvs.android.data.LeaveReqTempQueryBean;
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
 * Rsc for LVS.LEAVEREQTEMP
 *
 * 'Core' class of Rsc provides standard generated CRUD methods and should not be modified.
 * Update {@link LeaveReqTempRsc} for any custom methods.
 */
public class LeaveReqTempCoreRsc extends SdtRsc<LeaveReqTempEbo, LeaveReqTempQueryBean> {
	/**
	 * Binds this resource to LeaveReqTempEbo and LeaveReqTempQueryBean so the inherited SdtRsc
	 * calls decode and encode those types.
	 */
	public LeaveReqTempCoreRsc(Context context) {
		super(context, LeaveReqTempEbo.class, LeaveReqTempQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Upper-cased with Locale.US so the system code stays the same on every device locale; the
		// default locale can change how letters such as 'i' upper-case.
		return context.getString(R.string.lvs_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		// The REST path comes from a shared lvs string resource, the same one the statistic
		// resource uses.
		return context.getString(R.string.lvs_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		// The service context path is read from resources on each call.
		return context.getString(R.string.lvs_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(LeaveReqTempEbo srchBean) {
		// WARNING: remember to update this whenever PK changes
		if(srchBean == null) {
			// A null bean yields an empty segment, so the request addresses the collection rather
			// than one record.
			return "";
		}
		// When reqOidEnc is null the segment becomes "0/"; otherwise it is the encoded oid plus
		// "/", e.g. "xyz" gives "xyz/".
		return (srchBean.reqOidEnc != null ? srchBean.reqOidEnc : 0) + "/";
	}

	/*
	 * WARNING: Please declare corresponding method with entityManager.find in service.
	 *
	 * e.g. LeaveReqTempEbo executeForOne(String oid, String oidEnc, String command, LeaveReqTempQueryBean param);
	 */
	public RestResult<LeaveReqTempEbo> executeForOneSync(String method, String oidEnc, String command, LeaveReqTempQueryBean param, Ids ids) {
		// Passing the Ebo class decodes the reply as one LeaveReqTempEbo instead of a page.
		return executeSync(method, oidEnc, command, param, LeaveReqTempEbo.class, ids);
	}

	/*
	 * WARNING: Please declare corresponding method with entityManager.find in service.
	 *
	 * e.g. LeaveReqTempEbo executeForOne(String oid, String oidEnc, String command, LeaveReqTempQueryBean param);
	 */
	public CallWrapper executeForOneAsync(OkHttpApiCallback<LeaveReqTempEbo> callback, String method, String oidEnc, String command, LeaveReqTempQueryBean param, Ids ids) {
		// Async single-record call; the result comes through callback and the CallWrapper refers
		// to the pending call.
		return executeAsync(callback, method, oidEnc, command, param, LeaveReqTempEbo.class, ids);
	}

	/*
	 * WARNING: Please declare corresponding method with query in service.
	 *
	 * e.g. Page<LeaveReqTempEbo> execute(String oid, String oidEnc, String command, LeaveReqTempQueryBean param);
	 */
	public RestResult<Page<LeaveReqTempEbo>> executeSync(String method, String oidEnc, String command, LeaveReqTempQueryBean param, Ids ids) {
		// The anonymous TypeReference subclass keeps Page<LeaveReqTempEbo> at runtime so Jackson
		// can decode the generic page.
		return executeSync(method, oidEnc, command, param, new TypeReference<Page<LeaveReqTempEbo>>(){}, ids);
	}

	/*
	 * WARNING: Please declare corresponding method with query in service.
	 *
	 * e.g. Page<LeaveReqTempEbo> execute(String oid, String oidEnc, String command, LeaveReqTempQueryBean param);
	 */
	public CallWrapper executeAsync(OkHttpApiCallback<Page<LeaveReqTempEbo>> callback, String method, String oidEnc, String command, LeaveReqTempQueryBean param, Ids ids) {
		// Async form of the paged execute, decoded the same way.
		return executeAsync(callback, method, oidEnc, command, param, new TypeReference<Page<LeaveReqTempEbo>>(){}, ids);
	}

	/*
	 * WARNING: Please declare corresponding method with query in service.
	 *
	 * e.g. Page<LeaveReqTempEbo> execute(String oid, String oidEnc, String command, LeaveReqTempQueryBean param);
	 */
	public RestResult<Page<LeaveReqTempEbo>> querySync(String method, String oidEnc, String command, LeaveReqTempQueryBean param, Ids ids) {
		// Same request and decoding as executeSync under another name.
		return executeSync(method, oidEnc, command, param, new TypeReference<Page<LeaveReqTempEbo>>(){}, ids);
	}

	/*
	 * WARNING: Please declare corresponding method with query in service.
	 *
	 * e.g. Page<LeaveReqTempEbo> execute(String oid, String oidEnc, String command, LeaveReqTempQueryBean param);
	 */
	public CallWrapper queryAsync(OkHttpApiCallback<Page<LeaveReqTempEbo>> callback, String method, String oidEnc, String command, LeaveReqTempQueryBean param, Ids ids) {
		// Same request and decoding as executeAsync.
		return executeAsync(callback, method, oidEnc, command, param, new TypeReference<Page<LeaveReqTempEbo>>(){}, ids);
	}


	/**
	 * Foreign-key list for "emps", filtered by HrsEmployeeQueryBean; values decode as Integer.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getEmpList(String method, String oidEnc, HrsEmployeeQueryBean param, SortTypeEnum sortType, Ids ids) throws Exception {
		final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};

		// "emps" must match the relation name the service exposes.
		return getFkListSync(method, oidEnc, "emps", param, sortType, typeReference, ids);
	}

	/**
	 * Suggest lookup for "emps" by partialName; it declares no checked exception, unlike
	 * getEmpList.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestEmpList(String method, String oidEnc, SortTypeEnum sortType, String partialName, Ids ids) {
		final String path = makeSuggestPath(method, oidEnc, "emps", sortType, partialName);
		final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};

		// Plain GET on the built suggest path, with ids passed along to the client.
		return getOkHttpClient().get(path, typeReference, ids);
	}

	/**
	 * Foreign-key list for "leaveTypes", filtered by LeaveTypeCodeQueryBean.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getLeaveTypeList(String method, String oidEnc, LeaveTypeCodeQueryBean param, SortTypeEnum sortType, Ids ids) throws Exception {
		final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};

		// "leaveTypes" must match the relation name the service exposes.
		return getFkListSync(method, oidEnc, "leaveTypes", param, sortType, typeReference, ids);
	}

	/**
	 * Suggest lookup for "leaveTypes" by partialName.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestLeaveTypeList(String method, String oidEnc, SortTypeEnum sortType, String partialName, Ids ids) {
		final String path = makeSuggestPath(method, oidEnc, "leaveTypes", sortType, partialName);
		final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};

		return getOkHttpClient().get(path, typeReference, ids);
	}

	/**
	 * Uses the same HrsEmployeeQueryBean as getEmpList but the separate "veriFiedEmps" relation.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getVeriFiedEmpList(String method, String oidEnc, HrsEmployeeQueryBean param, SortTypeEnum sortType, Ids ids) throws Exception {
		final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};

		// The mixed-case "veriFiedEmps" is sent as written and must match the service exactly.
		return getFkListSync(method, oidEnc, "veriFiedEmps", param, sortType, typeReference, ids);
	}

	/**
	 * Suggest lookup for "veriFiedEmps"; the relation literal must stay identical to the one in
	 * getVeriFiedEmpList.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestVeriFiedEmpList(String method, String oidEnc, SortTypeEnum sortType, String partialName, Ids ids) {
		final String path = makeSuggestPath(method, oidEnc, "veriFiedEmps", sortType, partialName);
		final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};

		return getOkHttpClient().get(path, typeReference, ids);
	}
	/**
	 * WARNING: Do not modify unless you know what you are doing!
	 * (LVS-LEAVEREQUEST) Leave Request List Page 005
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(String method
			, String oidEnc
			, SortTypeEnum sortType
			, String partialName
			, Ids ids) throws Exception {
	    // The approver-suggest methods below all build the same path with form name "LeaveRequest"
	    // and differ only by name. partialName comes before sortType here, the reverse of
	    // makeSuggestPath.
	    final String path = makeEformSuggestApproverPath(method, oidEnc, "LeaveRequest", partialName, sortType);
	    // Approver entries decode as String label and Integer value.
	    final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
	    };
	    return getOkHttpClient().get(path, typeReference, ids);
	}


	/**
	 * WARNING: Do not modify unless you know what you are doing!
	 * (LVS-LEAVEREQUEST) Leave Request Create Procedure 012
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInCreate012M1(String method
			, String oidEnc
			, SortTypeEnum sortType
			, String partialName
			, Ids ids) throws Exception {
	    final String path = makeEformSuggestApproverPath(method, oidEnc, "LeaveRequest", partialName, sortType);
	    final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
	    };
	    return getOkHttpClient().get(path, typeReference, ids);
	}


	/**
	 * WARNING: Do not modify unless you know what you are doing!
	 * (LVS-LEAVEREQUEST) Leave Request List Page 013
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList013M1(String method
			, String oidEnc
			, SortTypeEnum sortType
			, String partialName
			, Ids ids) throws Exception {
	    final String path = makeEformSuggestApproverPath(method, oidEnc, "LeaveRequest", partialName, sortType);
	    final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
	    };
	    return getOkHttpClient().get(path, typeReference, ids);
	}


	/**
	 * WARNING: Do not modify unless you know what you are doing!
	 * (LVS-LEAVEREQUEST) Leave Request View Page 013
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView013M2(String method
			, String oidEnc
			, SortTypeEnum sortType
			, String partialName
			, Ids ids) throws Exception {
	    final String path = makeEformSuggestApproverPath(method, oidEnc, "LeaveRequest", partialName, sortType);
	    final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
	    };
	    return getOkHttpClient().get(path, typeReference, ids);
	}


	/**
	 * WARNING: Do not modify unless you know what you are doing!
	 * (LVS-LEAVEREQUEST) Leave Request List Page 014
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList014M2(String method
			, String oidEnc
			, SortTypeEnum sortType
			, String partialName
			, Ids ids) throws Exception {
	    final String path = makeEformSuggestApproverPath(method, oidEnc, "LeaveRequest", partialName, sortType);
	    final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
	    };
	    return getOkHttpClient().get(path, typeReference, ids);
	}


	/**
	 * WARNING: Do not modify unless you know what you are doing!
	 * (LVS-LEAVEREQUEST) Leave Request List Page 019
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList019M2(String method
			, String oidEnc
			, SortTypeEnum sortType
			, String partialName
			, Ids ids) throws Exception {
	    final String path = makeEformSuggestApproverPath(method, oidEnc, "LeaveRequest", partialName, sortType);
	    final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
	    };
	    return getOkHttpClient().get(path, typeReference, ids);
	}


	/**
	 * WARNING: Do not modify unless you know what you are doing!
	 * (LVS-LEAVEREQUEST) Leave Request View Page 019
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView019M3(String method
			, String oidEnc
			, SortTypeEnum sortType
			, String partialName
			, Ids ids) throws Exception {
	    final String path = makeEformSuggestApproverPath(method, oidEnc, "LeaveRequest", partialName, sortType);
	    final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
	    };
	    return getOkHttpClient().get(path, typeReference, ids);
	}


	/**
	 * WARNING: Do not modify unless you know what you are doing!
	 * (LVS-LEAVEREQUEST) Leave Request List Page 218
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList218M1(String method
			, String oidEnc
			, SortTypeEnum sortType
			, String partialName
			, Ids ids) throws Exception {
	    final String path = makeEformSuggestApproverPath(method, oidEnc, "LeaveRequest", partialName, sortType);
	    final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
	    };
	    return getOkHttpClient().get(path, typeReference, ids);
	}


	/**
	 * WARNING: Do not modify unless you know what you are doing!
	 * (LVS-LEAVEREQUEST) Leave Request View Page 218
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView218M2(String method
			, String oidEnc
			, SortTypeEnum sortType
			, String partialName
			, Ids ids) throws Exception {
	    final String path = makeEformSuggestApproverPath(method, oidEnc, "LeaveRequest", partialName, sortType);
	    final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
	    };
	    return getOkHttpClient().get(path, typeReference, ids);
	}


}
