/*
 * Client wrapper for the group endpoints under the BDD790M function code. Each operation is an
 * Async/Sync pair that builds the same path and result type and differs only in how the call runs.
 * Async variants give an OkHttpApiCallback to postFG or putFG and return a CallWrapper. Sync
 * variants call post or put and return the RestResult itself. The superclass's makeRestApiPath
 * builds every path, so this class picks only the trailing segment. Calls keyed by a
 * pending-member id put that id in the path and send no body, and all the others send their
 * argument object as the body.
 */
package com.belvalia.bdd.api.android.resource;

import com.belvalia.bdd.api.android.data.TenantExtDeleteGroupArgData;
import com.belvalia.bdd.api.android.data.TenantExtGetGroupComprehensiveDataByTidArgData;
import com.belvalia.bdd.api.android.data.TenantExtGetGroupDataArgData;
import com.belvalia.bdd.api.android.data.TenantExtGetGroupMemberDataArgData;
import com.belvalia.bdd.api.android.data.TenantExtGetGroupUserDataByTidArgData;
import com.belvalia.bdd.api.android.data.TenantExtGetPendingMemberDataByTidArgData;
import com.belvalia.bdd.api.android.data.TenantExtLeaveGroupArgData;
import com.belvalia.bdd.api.android.data.TenantExtListGroupMemberByTidArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtBlockGroupMemberArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtRemoveGroupMemberArgData;
import com.belvalia.bdd.api.android.data.UserExtGetMemberDataArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

/**
 * Declares no instance fields, so every method depends only on its parameters, the FUNC_CODE
 * constant and what the superclass supplies.
 */
public class BDD790MCoreRsc extends TenantExtRsc {
	/**
	 * Both constants hold the same code, but only FUNC_CODE is passed to makeRestApiPath here, so
	 * changing ADOPTED_FUNC_CODE alone moves no route in this class.
	 */
	public static final String ADOPTED_FUNC_CODE = "BDD790M";
	public static final String FUNC_CODE = "BDD790M";

	/**
	 * The Android Context is only forwarded to the superclass constructor.
	 */
	public BDD790MCoreRsc(android.content.Context context) {
		super(context);
	}	


	/**
	 * The Async and Sync members of each pair must keep the same path segment and result type. If
	 * one is edited without the other, the two modes reach different endpoints or parse replies
	 * differently.
	 */
	public CallWrapper getGroupUserDataByTidAsync(TenantExtGetGroupUserDataByTidArgData arg, Ids ids, 
							    OkHttpApiCallback<com.cydador.acc.android.data.TenantUserMapEbo> cb) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "me/group/profiles");
		// The empty anonymous subclass body {} is what lets Jackson's TypeReference keep the full
		// generic type at runtime, so the reply can be read into TenantUserMapEbo.
		final TypeReference<com.cydador.acc.android.data.TenantUserMapEbo> valueTypeRef = 
				new TypeReference<com.cydador.acc.android.data.TenantUserMapEbo>(){};
		// The parsed result goes to cb instead of being returned, and the caller gets back only
		// the CallWrapper for the call started here.
		return getOkHttpClient().postFG(cb, makeRestApiPath, arg, valueTypeRef, ids);
	}

	public RestResult<com.cydador.acc.android.data.TenantUserMapEbo> getGroupUserDataByTidSync(TenantExtGetGroupUserDataByTidArgData arg, 
							    Ids ids) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "me/group/profiles");
		final TypeReference<com.cydador.acc.android.data.TenantUserMapEbo> valueTypeRef = 
				new TypeReference<com.cydador.acc.android.data.TenantUserMapEbo>(){};
		// Same path and type as the async twin, but the RestResult is the return value instead of
		// being handed to a callback.
		return getOkHttpClient().post(makeRestApiPath, arg, valueTypeRef, ids);
	}


	/**
	 * The reply is read as a Page wrapping GroupMemberData rather than a bare list, so both type
	 * references in this pair must name the Page type.
	 */
	public CallWrapper listGroupMemberByTidAsync(TenantExtListGroupMemberByTidArgData arg, Ids ids, 
							    OkHttpApiCallback<com.ralvovo.ama.data.Page<com.cydador.acc.android.data.GroupMemberData>> cb) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "group/members");
		// Nested generics such as Page<GroupMemberData> are why TypeReference is used here: a
		// plain Class token could not carry the element type.
		final TypeReference<com.ralvovo.ama.data.Page<com.cydador.acc.android.data.GroupMemberData>> valueTypeRef = 
				new TypeReference<com.ralvovo.ama.data.Page<com.cydador.acc.android.data.GroupMemberData>>(){};
		return getOkHttpClient().postFG(cb, makeRestApiPath, arg, valueTypeRef, ids);
	}

	public RestResult<com.ralvovo.ama.data.Page<com.cydador.acc.android.data.GroupMemberData>> listGroupMemberByTidSync(TenantExtListGroupMemberByTidArgData arg, 
							    Ids ids) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "group/members");
		final TypeReference<com.ralvovo.ama.data.Page<com.cydador.acc.android.data.GroupMemberData>> valueTypeRef = 
				new TypeReference<com.ralvovo.ama.data.Page<com.cydador.acc.android.data.GroupMemberData>>(){};
		return getOkHttpClient().post(makeRestApiPath, arg, valueTypeRef, ids);
	}


	public CallWrapper getGroupComprehensiveDataByTidAsync(TenantExtGetGroupComprehensiveDataByTidArgData arg, Ids ids, 
							    OkHttpApiCallback<com.cydador.acc.android.data.MobDispGroupData> cb) {
		// Reads a MobDispGroupData, the same type that cancelJoinReq and acceptInvite return
		// further down.
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "group/comprehensive");
		final TypeReference<com.cydador.acc.android.data.MobDispGroupData> valueTypeRef = 
				new TypeReference<com.cydador.acc.android.data.MobDispGroupData>(){};
		return getOkHttpClient().postFG(cb, makeRestApiPath, arg, valueTypeRef, ids);
	}

	public RestResult<com.cydador.acc.android.data.MobDispGroupData> getGroupComprehensiveDataByTidSync(TenantExtGetGroupComprehensiveDataByTidArgData arg, 
							    Ids ids) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "group/comprehensive");
		final TypeReference<com.cydador.acc.android.data.MobDispGroupData> valueTypeRef = 
				new TypeReference<com.cydador.acc.android.data.MobDispGroupData>(){};
		return getOkHttpClient().post(makeRestApiPath, arg, valueTypeRef, ids);
	}


	public CallWrapper getPendingMemberDataByTidAsync(TenantExtGetPendingMemberDataByTidArgData arg, Ids ids, 
							    OkHttpApiCallback<com.cydador.acc.android.data.PendingMemberData> cb) {
		// The segment ends in the literal "id" with nothing appended, so the pending member is
		// identified only by what arg carries, unlike the path-keyed calls below.
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "group/pendingMember/id");
		final TypeReference<com.cydador.acc.android.data.PendingMemberData> valueTypeRef = 
				new TypeReference<com.cydador.acc.android.data.PendingMemberData>(){};
		return getOkHttpClient().postFG(cb, makeRestApiPath, arg, valueTypeRef, ids);
	}

	public RestResult<com.cydador.acc.android.data.PendingMemberData> getPendingMemberDataByTidSync(TenantExtGetPendingMemberDataByTidArgData arg, 
							    Ids ids) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "group/pendingMember/id");
		final TypeReference<com.cydador.acc.android.data.PendingMemberData> valueTypeRef = 
				new TypeReference<com.cydador.acc.android.data.PendingMemberData>(){};
		return getOkHttpClient().post(makeRestApiPath, arg, valueTypeRef, ids);
	}


	/**
	 * From this pair on, every call uses putFG/put instead of postFG/post, reads included, so a
	 * copied method must keep the verb of its own route.
	 */
	public CallWrapper getGroupMemberDataAsync(TenantExtGetGroupMemberDataArgData arg, Ids ids, 
							    OkHttpApiCallback<com.cydador.acc.android.data.GroupMemberData> cb) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "getGroupMemberData");
		final TypeReference<com.cydador.acc.android.data.GroupMemberData> valueTypeRef = 
				new TypeReference<com.cydador.acc.android.data.GroupMemberData>(){};
		return getOkHttpClient().putFG(cb, makeRestApiPath, arg, valueTypeRef, ids);
	}

	public RestResult<com.cydador.acc.android.data.GroupMemberData> getGroupMemberDataSync(TenantExtGetGroupMemberDataArgData arg, 
							    Ids ids) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "getGroupMemberData");
		final TypeReference<com.cydador.acc.android.data.GroupMemberData> valueTypeRef = 
				new TypeReference<com.cydador.acc.android.data.GroupMemberData>(){};
		return getOkHttpClient().put(makeRestApiPath, arg, valueTypeRef, ids);
	}


	/**
	 * Takes a UserExt argument type rather than a TenantExt one and reads a UserEbo, though it
	 * shares FUNC_CODE with the group calls.
	 */
	public CallWrapper getMemberDataAsync(UserExtGetMemberDataArgData arg, Ids ids, 
							    OkHttpApiCallback<com.cydador.acc.android.data.UserEbo> cb) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "getMemberData");
		final TypeReference<com.cydador.acc.android.data.UserEbo> valueTypeRef = 
				new TypeReference<com.cydador.acc.android.data.UserEbo>(){};
		return getOkHttpClient().putFG(cb, makeRestApiPath, arg, valueTypeRef, ids);
	}

	public RestResult<com.cydador.acc.android.data.UserEbo> getMemberDataSync(UserExtGetMemberDataArgData arg, 
							    Ids ids) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "getMemberData");
		final TypeReference<com.cydador.acc.android.data.UserEbo> valueTypeRef = 
				new TypeReference<com.cydador.acc.android.data.UserEbo>(){};
		return getOkHttpClient().put(makeRestApiPath, arg, valueTypeRef, ids);
	}


	/**
	 * Calls with no reply body are typed differently in each mode. The async side parses into Void
	 * through a TypeReference, while the sync side passes Object.class and returns
	 * RestResult<Object>.
	 */
	public CallWrapper removeGroupMemberAsync(TenantUserMapExtRemoveGroupMemberArgData arg, Ids ids, 
							    OkHttpApiCallback<Void> cb) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "removeGroupMember");
		final TypeReference<Void> valueTypeRef = 
				new TypeReference<Void>(){};
		return getOkHttpClient().putFG(cb, makeRestApiPath, arg, valueTypeRef, ids);
	}

	/**
	 * Object.class is a plain Class token, so this Sync variant needs no TypeReference subclass.
	 */
	public RestResult<Object> removeGroupMemberSync(TenantUserMapExtRemoveGroupMemberArgData arg, 
							    Ids ids) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "removeGroupMember");
		return getOkHttpClient().put(makeRestApiPath, arg, Object.class, ids);
	}


	/**
	 * Same shape as removeGroupMember: the argument travels as the put body and the reply is typed
	 * Void here and Object in the Sync twin.
	 */
	public CallWrapper blockGroupMemberAsync(TenantUserMapExtBlockGroupMemberArgData arg, Ids ids, 
							    OkHttpApiCallback<Void> cb) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "blockGroupMember");
		final TypeReference<Void> valueTypeRef = 
				new TypeReference<Void>(){};
		return getOkHttpClient().putFG(cb, makeRestApiPath, arg, valueTypeRef, ids);
	}

	public RestResult<Object> blockGroupMemberSync(TenantUserMapExtBlockGroupMemberArgData arg, 
							    Ids ids) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "blockGroupMember");
		return getOkHttpClient().put(makeRestApiPath, arg, Object.class, ids);
	}


	/**
	 * Follows the same Void/Object split as the other calls that return nothing.
	 */
	public CallWrapper deleteGroupAsync(TenantExtDeleteGroupArgData arg, Ids ids, 
							    OkHttpApiCallback<Void> cb) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "deleteGroup");
		final TypeReference<Void> valueTypeRef = 
				new TypeReference<Void>(){};
		return getOkHttpClient().putFG(cb, makeRestApiPath, arg, valueTypeRef, ids);
	}

	public RestResult<Object> deleteGroupSync(TenantExtDeleteGroupArgData arg, 
							    Ids ids) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "deleteGroup");
		return getOkHttpClient().put(makeRestApiPath, arg, Object.class, ids);
	}


	/**
	 * Follows the same Void/Object split as the other calls that return nothing.
	 */
	public CallWrapper leaveGroupAsync(TenantExtLeaveGroupArgData arg, Ids ids, 
							    OkHttpApiCallback<Void> cb) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "leaveGroup");
		final TypeReference<Void> valueTypeRef = 
				new TypeReference<Void>(){};
		return getOkHttpClient().putFG(cb, makeRestApiPath, arg, valueTypeRef, ids);
	}

	public RestResult<Object> leaveGroupSync(TenantExtLeaveGroupArgData arg, 
							    Ids ids) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "leaveGroup");
		return getOkHttpClient().put(makeRestApiPath, arg, Object.class, ids);
	}


	/**
	 * Reads the group as a TenantEbo through put.
	 */
	public CallWrapper getGroupDataAsync(TenantExtGetGroupDataArgData arg, Ids ids, 
							    OkHttpApiCallback<com.cydador.acc.android.data.TenantEbo> cb) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "getGroupData");
		final TypeReference<com.cydador.acc.android.data.TenantEbo> valueTypeRef = 
				new TypeReference<com.cydador.acc.android.data.TenantEbo>(){};
		return getOkHttpClient().putFG(cb, makeRestApiPath, arg, valueTypeRef, ids);
	}

	public RestResult<com.cydador.acc.android.data.TenantEbo> getGroupDataSync(TenantExtGetGroupDataArgData arg, 
							    Ids ids) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "getGroupData");
		final TypeReference<com.cydador.acc.android.data.TenantEbo> valueTypeRef = 
				new TypeReference<com.cydador.acc.android.data.TenantEbo>(){};
		return getOkHttpClient().put(makeRestApiPath, arg, valueTypeRef, ids);
	}


	/**
	 * pendingMemberTrid is joined into the path by string concatenation, so 42 gives the segment
	 * "cancelJoinReq/42/" with a trailing slash. A null Integer turns into the text "null" in that
	 * segment, because Java concatenation writes null as that word.
	 */
	public CallWrapper cancelJoinReqAsync(Integer pendingMemberTrid, Ids ids, 
							    OkHttpApiCallback<com.cydador.acc.android.data.MobDispGroupData> cb) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "cancelJoinReq" + "/" + pendingMemberTrid +
				"/");
		final TypeReference<com.cydador.acc.android.data.MobDispGroupData> valueTypeRef = 
				new TypeReference<com.cydador.acc.android.data.MobDispGroupData>(){};
		// The body is null because the id in the path is the only input this call sends.
		return getOkHttpClient().putFG(cb, makeRestApiPath, null, valueTypeRef, ids);
	}

	public RestResult<com.cydador.acc.android.data.MobDispGroupData> cancelJoinReqSync(Integer pendingMemberTrid, 
							    Ids ids) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "cancelJoinReq" + "/" + pendingMemberTrid +
				"/");
		final TypeReference<com.cydador.acc.android.data.MobDispGroupData> valueTypeRef = 
				new TypeReference<com.cydador.acc.android.data.MobDispGroupData>(){};
		return getOkHttpClient().put(makeRestApiPath, null, valueTypeRef, ids);
	}


	/**
	 * Returns the resulting GroupMemberData, whereas reject, block and cancelInvite below return
	 * no typed value.
	 */
	public CallWrapper acceptJoinReqAsync(Integer pendingMemberTrid, Ids ids, 
							    OkHttpApiCallback<com.cydador.acc.android.data.GroupMemberData> cb) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "acceptJoinReq" + "/" + pendingMemberTrid +
				"/");
		final TypeReference<com.cydador.acc.android.data.GroupMemberData> valueTypeRef = 
				new TypeReference<com.cydador.acc.android.data.GroupMemberData>(){};
		return getOkHttpClient().putFG(cb, makeRestApiPath, null, valueTypeRef, ids);
	}

	public RestResult<com.cydador.acc.android.data.GroupMemberData> acceptJoinReqSync(Integer pendingMemberTrid, 
							    Ids ids) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "acceptJoinReq" + "/" + pendingMemberTrid +
				"/");
		final TypeReference<com.cydador.acc.android.data.GroupMemberData> valueTypeRef = 
				new TypeReference<com.cydador.acc.android.data.GroupMemberData>(){};
		// The null body matches the async twin, so both modes send only the path id.
		return getOkHttpClient().put(makeRestApiPath, null, valueTypeRef, ids);
	}


	/**
	 * Returns nothing typed: Void for the callback, and Object in the Sync twin.
	 */
	public CallWrapper rejectJoinReqAsync(Integer pendingMemberTrid, Ids ids, 
							    OkHttpApiCallback<Void> cb) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "rejectJoinReq" + "/" + pendingMemberTrid +
				"/");
		final TypeReference<Void> valueTypeRef = 
				new TypeReference<Void>(){};
		return getOkHttpClient().putFG(cb, makeRestApiPath, null, valueTypeRef, ids);
	}

	public RestResult<Object> rejectJoinReqSync(Integer pendingMemberTrid, 
							    Ids ids) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "rejectJoinReq" + "/" + pendingMemberTrid +
				"/");
		return getOkHttpClient().put(makeRestApiPath, null, Object.class, ids);
	}


	/**
	 * Same path pattern as rejectJoinReq with a different leading segment, e.g. id 7 gives
	 * "blockJoinReq/7/".
	 */
	public CallWrapper blockJoinReqAsync(Integer pendingMemberTrid, Ids ids, 
							    OkHttpApiCallback<Void> cb) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "blockJoinReq" + "/" + pendingMemberTrid +
				"/");
		final TypeReference<Void> valueTypeRef = 
				new TypeReference<Void>(){};
		return getOkHttpClient().putFG(cb, makeRestApiPath, null, valueTypeRef, ids);
	}

	public RestResult<Object> blockJoinReqSync(Integer pendingMemberTrid, 
							    Ids ids) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "blockJoinReq" + "/" + pendingMemberTrid +
				"/");
		return getOkHttpClient().put(makeRestApiPath, null, Object.class, ids);
	}


	/**
	 * Uses the same pending-member id path pattern as the join-request calls.
	 */
	public CallWrapper cancelInviteAsync(Integer pendingMemberTrid, Ids ids, 
							    OkHttpApiCallback<Void> cb) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "cancelInvite" + "/" + pendingMemberTrid +
				"/");
		final TypeReference<Void> valueTypeRef = 
				new TypeReference<Void>(){};
		return getOkHttpClient().putFG(cb, makeRestApiPath, null, valueTypeRef, ids);
	}

	public RestResult<Object> cancelInviteSync(Integer pendingMemberTrid, 
							    Ids ids) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "cancelInvite" + "/" + pendingMemberTrid +
				"/");
		return getOkHttpClient().put(makeRestApiPath, null, Object.class, ids);
	}


	/**
	 * Unlike cancelInvite, accepting returns a MobDispGroupData, the same type that cancelJoinReq
	 * returns.
	 */
	public CallWrapper acceptInviteAsync(Integer pendingMemberTrid, Ids ids, 
							    OkHttpApiCallback<com.cydador.acc.android.data.MobDispGroupData> cb) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "acceptInvite" + "/" + pendingMemberTrid +
				"/");
		final TypeReference<com.cydador.acc.android.data.MobDispGroupData> valueTypeRef = 
				new TypeReference<com.cydador.acc.android.data.MobDispGroupData>(){};
		return getOkHttpClient().putFG(cb, makeRestApiPath, null, valueTypeRef, ids);
	}

	public RestResult<com.cydador.acc.android.data.MobDispGroupData> acceptInviteSync(Integer pendingMemberTrid, 
							    Ids ids) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "acceptInvite" + "/" + pendingMemberTrid +
				"/");
		final TypeReference<com.cydador.acc.android.data.MobDispGroupData> valueTypeRef = 
				new TypeReference<com.cydador.acc.android.data.MobDispGroupData>(){};
		return getOkHttpClient().put(makeRestApiPath, null, valueTypeRef, ids);
	}

}
