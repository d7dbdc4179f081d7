/*
 * Builds typed client calls for face-device records on a REST service, on top of the generic
 * SdtRsc base. The constructor hands the base the entity and query-bean classes, and the
 * overridden getters give it the system code, REST path and context path, all read from Android
 * string resources through an inherited context. The execute and query overloads fix the generic
 * base calls to return one FaceDeviceEbo or a Page of them. The device actions build a path with
 * makeResourcePath and send a PUT through the base's OkHttp client. The suggestApprover methods
 * build an e-form approver path and send a GET that returns a list of label/value pairs.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.data.FaceDeviceActivateArgData;
import com.belvalia.ccn.android.data.FaceDeviceEbo;
import com.belvalia.ccn.android.data.FaceDeviceIsRegisteredArgData;
import com.belvalia.ccn.android.data.FaceDeviceQueryBean;
import com.belvalia.ccn.android.data.FaceDeviceRegisterArgData;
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
 * Binds the base's type parameters to FaceDeviceEbo as the entity and FaceDeviceQueryBean as the
 * query criteria; this class declares no fields of its own.
 */
public class FaceDeviceCoreRsc extends SdtRsc<FaceDeviceEbo, FaceDeviceQueryBean>{
	public FaceDeviceCoreRsc(Context context) {
		// The Class objects match the generic parameters above, so the base gets the same types at
		// runtime even though generics are erased.
		super(context, FaceDeviceEbo.class, FaceDeviceQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Upper-casing uses Locale.US so the code does not depend on the device locale; under a
		// Turkish default locale, for example, an "i" would not become a plain "I". A resource
		// value such as "ccn" yields "CCN".
		return context.getString(R.string.ccn_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		// The value is read from resources on each call rather than cached, so it follows whatever
		// resource set the context resolves.
		return context.getString(R.string.ccn_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		// Like the REST path, this is looked up anew on every call.
		return context.getString(R.string.ccn_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(FaceDeviceEbo sa) {
		// A null entity gives an empty key segment instead of throwing.
		if(sa == null) return "";
		
		StringBuilder sb = new StringBuilder();
		// A missing deviceOid is written as 0, so an entity with deviceOid 57 gives "57/" and one
		// with no deviceOid gives "0/"; any non-null entity's segment ends in a slash.
		sb.append(sa.deviceOid != null ? sa.deviceOid : 0).append("/");

		return sb.toString();
	}	

	/*
	 * Overload method that fixes the result type to a single FaceDeviceEbo
	 */
	public RestResult<FaceDeviceEbo> executeForOneSync(String ownerType, String ownerId, String targetId, FaceDeviceQueryBean criteria, Ids ids) {
		// Passing the FaceDeviceEbo class picks the base overload that decodes the response body
		// as a single entity rather than a page.
		return executeSync(ownerType, ownerId, targetId, criteria, FaceDeviceEbo.class, ids);
	}

	/*
	 * Overload method that fixes the result type to a single FaceDeviceEbo
	 */
	public CallWrapper executeForOneAsync(OkHttpApiCallback<FaceDeviceEbo> callbackObj, String ownerType, String ownerId, String targetId, FaceDeviceQueryBean criteria, Ids ids) {
		// Same single-entity decoding as the sync version, but the call returns a CallWrapper at
		// once and the result goes to callbackObj.
		return executeAsync(callbackObj, ownerType, ownerId, targetId, criteria, FaceDeviceEbo.class, ids);
	}
	
	/*
	 * Overload method that fixes the result type to a page of FaceDeviceEbo
	 */
	public RestResult<Page<FaceDeviceEbo>> executeSync(String ownerType, String ownerId, String targetId, FaceDeviceQueryBean queryBean, Ids ids) {
		// The anonymous TypeReference subclass keeps the full Page<FaceDeviceEbo> type at runtime,
		// which a plain class literal cannot express after erasure.
		return executeSync(ownerType, ownerId, targetId, queryBean, new TypeReference<Page<FaceDeviceEbo>>(){}, ids);
	}

	/*
	 * Overload method that fixes the result type to a page of FaceDeviceEbo
	 */
	public CallWrapper executeAsync(OkHttpApiCallback<Page<FaceDeviceEbo>> callbackObj, String ownerType, String ownerId, String targetId, FaceDeviceQueryBean queryBean, Ids ids) {
		// The async counterpart of the page overload; the decoded page reaches callbackObj, and
		// the returned CallWrapper is the handle for the pending call.
		return executeAsync(callbackObj, ownerType, ownerId, targetId, queryBean, new TypeReference<Page<FaceDeviceEbo>>(){}, ids);
	}

	/*
	 * Queries a page of FaceDeviceEbo
	 */
	public RestResult<Page<FaceDeviceEbo>> querySync(String ownerType, String ownerId, String targetId, FaceDeviceQueryBean queryBean, Ids ids) {
		// Makes the same base call as the five-argument executeSync above, so the two give the
		// same result for the same arguments.
		return executeSync(ownerType, ownerId, targetId, queryBean, new TypeReference<Page<FaceDeviceEbo>>(){}, ids);
	}

	/*
	 * Queries a page of FaceDeviceEbo
	 */
	public CallWrapper queryAsync(OkHttpApiCallback<Page<FaceDeviceEbo>> callbackObj, String ownerType, String ownerId, String targetId, FaceDeviceQueryBean queryBean, Ids ids) {
		// Makes the same base call as the page executeAsync overload above.
		return executeAsync(callbackObj, ownerType, ownerId, targetId, queryBean, new TypeReference<Page<FaceDeviceEbo>>(){}, ids);
	}

	/**
	 * Registers a device by sending argData with PUT to the "register" action and decoding the
	 * reply as one FaceDeviceEbo.
	 */
	public RestResult<FaceDeviceEbo> registerSync(String fpoOid, String targetId, FaceDeviceRegisterArgData argData, Ids ids){
		// The path joins fpoOid, targetId and the action name through the base's makeResourcePath.
		String path = makeResourcePath(fpoOid, targetId, "register");
		return getOkHttpClient().put(path, argData, FaceDeviceEbo.class, ids);
	}
	
	public RestResult<String> activateSync(String fpoOid, String targetId, FaceDeviceActivateArgData argData, Ids ids){
		String path = makeResourcePath(fpoOid, targetId, "activate");
		// The activation reply is decoded as a plain String, not as an entity.
		return getOkHttpClient().put(path, argData, String.class, ids);
	}
	
	public RestResult<FaceDeviceEbo> deregisterSync(String fpoOid, String targetId, FaceDeviceEbo argData, Ids ids){
		// Unlike the other actions, the entity is passed to makeResourcePath as well as being sent
		// as the request body.
		String path = makeResourcePath(fpoOid, targetId, "deregister", argData);
		return getOkHttpClient().put(path, argData, FaceDeviceEbo.class, ids);
	}
	
	/**
	 * Sends the check as a PUT with argData as the body rather than as a GET, and decodes the
	 * reply as a Boolean.
	 */
	public RestResult<Boolean> isRegisteredSync(String fpoOid, String targetId, FaceDeviceIsRegisteredArgData argData, Ids ids){
		String path = makeResourcePath(fpoOid, targetId, "isRegistered");
		return getOkHttpClient().put(path, argData, Boolean.class, ids);
	}
	
	public RestResult<List<FaceDeviceEbo>> listAvailDevicesSync(String fpoOid, String targetId, Ids ids){
		String path = makeResourcePath(fpoOid, targetId, "listAvailDevices");
		// No body is sent (null), and the TypeReference is needed so the reply decodes as a List
		// of FaceDeviceEbo rather than a raw list.
		return getOkHttpClient().put(path, null, new TypeReference<List<FaceDeviceEbo>>(){}, ids);
	}

	/**
	 * Suggest approver for ccnPunchMakeUpInCreate102M4
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInCreate102M4(
			String ownerType,
			String ownerId,
			SortTypeEnum sortType,
			String targetId,
			Ids ids
	) throws Exception {
		// The approver path is built from the owner, the e-form name "CcnPunchMakeUp", the target
		// and the sort order; the method name's suffix plays no part in it.
		String path = makeEformSuggestApproverPath(ownerType, ownerId, "CcnPunchMakeUp", targetId, sortType);
		// The TypeReference keeps the nested List<LabelValueBean<String, Integer>> type for
		// decoding, which a class literal cannot carry.
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		// Unlike the device actions, approver suggestions use GET with no body; any exception from
		// path building or the call propagates to the caller.
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Suggest approver for ccnPunchMakeUpInUpdate102M4
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate102M4(
			String ownerType,
			String ownerId,
			SortTypeEnum sortType,
			String targetId,
			Ids ids
	) throws Exception {
		// Uses the same form name as the create variant above, so for equal arguments both methods
		// request the same path and get the same list.
		String path = makeEformSuggestApproverPath(ownerType, ownerId, "CcnPunchMakeUp", targetId, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Suggest approver for ccnPunchAppealInUpdate102M5
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate102M5(
			String ownerType,
			String ownerId,
			SortTypeEnum sortType,
			String targetId,
			Ids ids
	) throws Exception {
		// Switches the form name to "CcnPunchAppeal"; otherwise the path, decoding and GET match
		// the punch make-up methods.
		String path = makeEformSuggestApproverPath(ownerType, ownerId, "CcnPunchAppeal", targetId, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Suggest approver for ccnShiftPunchMakeUpInUpdate102M22
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchMakeUpInUpdate102M22(
			String ownerType,
			String ownerId,
			SortTypeEnum sortType,
			String targetId,
			Ids ids
	) throws Exception {
		// Uses the form name "CcnShiftPunchMakeUp", which differs from "CcnPunchMakeUp", so it
		// requests a different path.
		String path = makeEformSuggestApproverPath(ownerType, ownerId, "CcnShiftPunchMakeUp", targetId, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Suggest approver for ccnShiftPunchAppealInUpdate102M23
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchAppealInUpdate102M23(
			String ownerType,
			String ownerId,
			SortTypeEnum sortType,
			String targetId,
			Ids ids
	) throws Exception {
		// Uses the form name "CcnShiftPunchAppeal"; the other arguments go into the path
		// unchanged.
		String path = makeEformSuggestApproverPath(ownerType, ownerId, "CcnShiftPunchAppeal", targetId, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Suggest approver for ccnShiftBreakMakeUpInCreate102M32
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakMakeUpInCreate102M32(
			String ownerType,
			String ownerId,
			SortTypeEnum sortType,
			String targetId,
			Ids ids
	) throws Exception {
		// Uses the form name "CcnShiftBreakMakeUp".
		String path = makeEformSuggestApproverPath(ownerType, ownerId, "CcnShiftBreakMakeUp", targetId, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Suggest approver for ccnShiftBreakAppealInUpdate102M33
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakAppealInUpdate102M33(
			String ownerType,
			String ownerId,
			SortTypeEnum sortType,
			String targetId,
			Ids ids
	) throws Exception {
		// Uses the form name "CcnShiftBreakAppeal".
		String path = makeEformSuggestApproverPath(ownerType, ownerId, "CcnShiftBreakAppeal", targetId, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Suggest approver for ccnShiftBreakCancelInUpdate102M34
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakCancelInUpdate102M34(
			String ownerType,
			String ownerId,
			SortTypeEnum sortType,
			String targetId,
			Ids ids
	) throws Exception {
		// Uses the form name "CcnShiftBreakCancel".
		String path = makeEformSuggestApproverPath(ownerType, ownerId, "CcnShiftBreakCancel", targetId, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Suggest approver for ccnPunchMakeUpInList111M2
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList111M2(
			String ownerType,
			String ownerId,
			SortTypeEnum sortType,
			String targetId,
			Ids ids
	) throws Exception {
		// Returns to the form name "CcnPunchMakeUp", so this list variant requests the same path
		// as the earlier punch make-up methods for equal arguments.
		String path = makeEformSuggestApproverPath(ownerType, ownerId, "CcnPunchMakeUp", targetId, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Suggest approver for ccnPunchMakeUpInView111M3
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView111M3(
			String ownerType,
			String ownerId,
			SortTypeEnum sortType,
			String targetId,
			Ids ids
	) throws Exception {
		// Same "CcnPunchMakeUp" path as the list variant just above.
		String path = makeEformSuggestApproverPath(ownerType, ownerId, "CcnPunchMakeUp", targetId, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Suggest approver for ccnPunchMakeUpInUpdate111M4
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate111M4(
			String ownerType,
			String ownerId,
			SortTypeEnum sortType,
			String targetId,
			Ids ids
	) throws Exception {
		// Also uses "CcnPunchMakeUp"; the method name's suffix does not change the request.
		String path = makeEformSuggestApproverPath(ownerType, ownerId, "CcnPunchMakeUp", targetId, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Suggest approver for ccnPunchMakeUpInList112M2
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList112M2(
			String ownerType,
			String ownerId,
			SortTypeEnum sortType,
			String targetId,
			Ids ids
	) throws Exception {
		// "CcnPunchMakeUp" again, built the same way as the other list variants.
		String path = makeEformSuggestApproverPath(ownerType, ownerId, "CcnPunchMakeUp", targetId, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Suggest approver for ccnPunchMakeUpInView112M3
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView112M3(
			String ownerType,
			String ownerId,
			SortTypeEnum sortType,
			String targetId,
			Ids ids
	) throws Exception {
		String path = makeEformSuggestApproverPath(ownerType, ownerId, "CcnPunchMakeUp", targetId, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Suggest approver for ccnPunchMakeUpInList121M2
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList121M2(
			String ownerType,
			String ownerId,
			SortTypeEnum sortType,
			String targetId,
			Ids ids
	) throws Exception {
		// Same form name and request shape as the other "CcnPunchMakeUp" methods.
		String path = makeEformSuggestApproverPath(ownerType, ownerId, "CcnPunchMakeUp", targetId, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Suggest approver for ccnPunchMakeUpInView121M3
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView121M3(
			String ownerType,
			String ownerId,
			SortTypeEnum sortType,
			String targetId,
			Ids ids
	) throws Exception {
		String path = makeEformSuggestApproverPath(ownerType, ownerId, "CcnPunchMakeUp", targetId, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Suggest approver for ccnPunchMakeUpInList122M2
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList122M2(
			String ownerType,
			String ownerId,
			SortTypeEnum sortType,
			String targetId,
			Ids ids
	) throws Exception {
		// Also "CcnPunchMakeUp", with the same GET and decoding.
		String path = makeEformSuggestApproverPath(ownerType, ownerId, "CcnPunchMakeUp", targetId, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Suggest approver for ccnPunchMakeUpInView122M3
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView122M3(
			String ownerType,
			String ownerId,
			SortTypeEnum sortType,
			String targetId,
			Ids ids
	) throws Exception {
		String path = makeEformSuggestApproverPath(ownerType, ownerId, "CcnPunchMakeUp", targetId, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Suggest approver for ccnPunchMakeUpInList123M2
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList123M2(
			String ownerType,
			String ownerId,
			SortTypeEnum sortType,
			String targetId,
			Ids ids
	) throws Exception {
		// Another "CcnPunchMakeUp" request, indistinguishable from the others at the HTTP level.
		String path = makeEformSuggestApproverPath(ownerType, ownerId, "CcnPunchMakeUp", targetId, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Suggest approver for ccnPunchMakeUpInView123M3
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView123M3(
			String ownerType,
			String ownerId,
			SortTypeEnum sortType,
			String targetId,
			Ids ids
	) throws Exception {
		String path = makeEformSuggestApproverPath(ownerType, ownerId, "CcnPunchMakeUp", targetId, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Suggest approver for ccnPunchMakeUpInList141M2
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList141M2(
			String ownerType,
			String ownerId,
			SortTypeEnum sortType,
			String targetId,
			Ids ids
	) throws Exception {
		// "CcnPunchMakeUp" again; only the method name differs.
		String path = makeEformSuggestApproverPath(ownerType, ownerId, "CcnPunchMakeUp", targetId, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Suggest approver for ccnPunchMakeUpInView141M3
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView141M3(
			String ownerType,
			String ownerId,
			SortTypeEnum sortType,
			String targetId,
			Ids ids
	) throws Exception {
		String path = makeEformSuggestApproverPath(ownerType, ownerId, "CcnPunchMakeUp", targetId, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Suggest approver for ccnPunchMakeUpInUpdate151M4
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate151M4(
			String ownerType,
			String ownerId,
			SortTypeEnum sortType,
			String targetId,
			Ids ids
	) throws Exception {
		// This update variant also requests the "CcnPunchMakeUp" approver path.
		String path = makeEformSuggestApproverPath(ownerType, ownerId, "CcnPunchMakeUp", targetId, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Suggest approver for ccnPunchAppealInUpdate151M5
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M5(
			String ownerType,
			String ownerId,
			SortTypeEnum sortType,
			String targetId,
			Ids ids
	) throws Exception {
		// Goes back to "CcnPunchAppeal", matching the earlier appeal method's path for equal
		// arguments.
		String path = makeEformSuggestApproverPath(ownerType, ownerId, "CcnPunchAppeal", targetId, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Suggest approver for ccnPunchAppealInUpdate151M6
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M6(
			String ownerType,
			String ownerId,
			SortTypeEnum sortType,
			String targetId,
			Ids ids
	) throws Exception {
		// The same form name as the method just above, so both methods send identical requests for
		// the same arguments.
		String path = makeEformSuggestApproverPath(ownerType, ownerId, "CcnPunchAppeal", targetId, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

}
