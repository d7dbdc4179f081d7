package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.R;
import com.belvalia.lvs.android.data.LeaveReqStatisticEbo;
import com.belvalia.lvs.android.data.LeaveReqStatisticQueryBean;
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
 * Rsc for LVS.LEAVEREQSTATISTIC
 *
 * 'Core' class of Rsc provides standard generated CRUD methods and should not be modified.
 * Update {@link LeaveReqStatisticRsc} for any custom methods.
 */
public class LeaveReqStatisticCoreRsc extends SdtRsc<LeaveReqStatisticEbo, LeaveReqStatisticQueryBean> {
	/**
	 * Binds this resource to LeaveReqStatisticEbo and LeaveReqStatisticQueryBean so the inherited
	 * SdtRsc calls decode and encode those types.
	 */
	public LeaveReqStatisticCoreRsc(Context context) {
		super(context, LeaveReqStatisticEbo.class, LeaveReqStatisticQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// The service name is upper-cased with Locale.US so the system code does not change with
		// the device locale; a default-locale upper-case can map letters such as 'i' differently.
		return context.getString(R.string.lvs_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		// The REST path comes from a string resource, so changing it means editing resources, not
		// this class.
		return context.getString(R.string.lvs_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		// The service context path is also read from resources each call rather than cached.
		return context.getString(R.string.lvs_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(LeaveReqStatisticEbo srchBean) {
		// WARNING: remember to update this whenever PK changes
		if(srchBean == null) {
			// A null bean yields an empty path segment, so the request targets the collection
			// rather than one record.
			return "";
		}
		// When statOidEnc is null the segment becomes "0/"; otherwise it is the encoded oid
		// followed by "/", e.g. "abc" gives "abc/". The trailing slash is always added.
		return (srchBean.statOidEnc != null ? srchBean.statOidEnc : 0) + "/";
	}

	/*
	 * WARNING: Please declare corresponding method with entityManager.find in service.
	 *
	 * e.g. LeaveReqStatisticEbo executeForOne(String oid, String oidEnc, String command, LeaveReqStatisticQueryBean param);
	 */
	public RestResult<LeaveReqStatisticEbo> executeForOneSync(String method, String oidEnc, String command, LeaveReqStatisticQueryBean param, Ids ids) {
		// Passing the Ebo class decodes the response as a single LeaveReqStatisticEbo rather than
		// a page.
		return executeSync(method, oidEnc, command, param, LeaveReqStatisticEbo.class, ids);
	}

	/*
	 * WARNING: Please declare corresponding method with entityManager.find in service.
	 *
	 * e.g. LeaveReqStatisticEbo executeForOne(String oid, String oidEnc, String command, LeaveReqStatisticQueryBean param);
	 */
	public CallWrapper executeForOneAsync(OkHttpApiCallback<LeaveReqStatisticEbo> callback, String method, String oidEnc, String command, LeaveReqStatisticQueryBean param, Ids ids) {
		// Async twin of executeForOneSync; the returned CallWrapper is the handle for the pending
		// call and the result arrives through callback.
		return executeAsync(callback, method, oidEnc, command, param, LeaveReqStatisticEbo.class, ids);
	}

	/*
	 * WARNING: Please declare corresponding method with query in service.
	 *
	 * e.g. Page<LeaveReqStatisticEbo> execute(String oid, String oidEnc, String command, LeaveReqStatisticQueryBean param);
	 */
	public RestResult<Page<LeaveReqStatisticEbo>> executeSync(String method, String oidEnc, String command, LeaveReqStatisticQueryBean param, Ids ids) {
		// The anonymous TypeReference subclass keeps the generic type Page<LeaveReqStatisticEbo>
		// at runtime so Jackson can decode the paged list.
		return executeSync(method, oidEnc, command, param, new TypeReference<Page<LeaveReqStatisticEbo>>(){}, ids);
	}

	/*
	 * WARNING: Please declare corresponding method with query in service.
	 *
	 * e.g. Page<LeaveReqStatisticEbo> execute(String oid, String oidEnc, String command, LeaveReqStatisticQueryBean param);
	 */
	public CallWrapper executeAsync(OkHttpApiCallback<Page<LeaveReqStatisticEbo>> callback, String method, String oidEnc, String command, LeaveReqStatisticQueryBean param, Ids ids) {
		// Async form of the paged execute; same TypeReference as the sync version.
		return executeAsync(callback, method, oidEnc, command, param, new TypeReference<Page<LeaveReqStatisticEbo>>(){}, ids);
	}

	/*
	 * WARNING: Please declare corresponding method with query in service.
	 *
	 * e.g. Page<LeaveReqStatisticEbo> execute(String oid, String oidEnc, String command, LeaveReqStatisticQueryBean param);
	 */
	public RestResult<Page<LeaveReqStatisticEbo>> querySync(String method, String oidEnc, String command, LeaveReqStatisticQueryBean param, Ids ids) {
		// Same request and decoding as executeSync; the two names lead to the same call.
		return executeSync(method, oidEnc, command, param, new TypeReference<Page<LeaveReqStatisticEbo>>(){}, ids);
	}

	/*
	 * WARNING: Please declare corresponding method with query in service.
	 *
	 * e.g. Page<LeaveReqStatisticEbo> execute(String oid, String oidEnc, String command, LeaveReqStatisticQueryBean param);
	 */
	public CallWrapper queryAsync(OkHttpApiCallback<Page<LeaveReqStatisticEbo>> callback, String method, String oidEnc, String command, LeaveReqStatisticQueryBean param, Ids ids) {
		// Same request and decoding as executeAsync.
		return executeAsync(callback, method, oidEnc, command, param, new TypeReference<Page<LeaveReqStatisticEbo>>(){}, ids);
	}


	/**
	 * Foreign-key list for "lveReqs", filtered by lveReqBean and ordered by sortType; entries
	 * decode as String label and String value.
	 */
	public RestResult<List<LabelValueBean<String, String>>> getLveReqList(String method, String oidEnc, LeaveRequestQueryBean lveReqBean, SortTypeEnum sortType, Ids ids) throws Exception {
		final TypeReference<List<LabelValueBean<String, String>>> typeReference = new TypeReference<List<LabelValueBean<String, String>>>() {
		};

		// The "lveReqs" literal names the relation on the service side and must match it.
		return getFkListSync(method, oidEnc, "lveReqs", lveReqBean, sortType, typeReference, ids);
	}

	/**
	 * Suggest lookup for "lveReqs" filtered by partialName; unlike getLveReqList it declares no
	 * checked exception.
	 */
	public RestResult<List<LabelValueBean<String, String>>> suggestLveReqList(String method, String oidEnc, SortTypeEnum sortType, String partialName, Ids ids) {
		final String path = makeSuggestPath(method, oidEnc, "lveReqs", sortType, partialName);
		final TypeReference<List<LabelValueBean<String, String>>> typeReference = new TypeReference<List<LabelValueBean<String, String>>>() {
		};

		// Sent as a plain GET on the built path, with ids passed along to the client.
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
	    // All approver-suggest methods below build the same path with form name "LeaveRequest";
	    // they differ only in name. Note partialName precedes sortType here, the opposite of
	    // makeSuggestPath.
	    final String path = makeEformSuggestApproverPath(method, oidEnc, "LeaveRequest", partialName, sortType);
	    // Approver entries decode with Integer values, unlike the String values of the lveReqs
	    // list.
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
