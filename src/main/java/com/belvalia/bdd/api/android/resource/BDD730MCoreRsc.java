/*
 * Client calls for the BDD730M function: pending and invite counts and lists, rejecting or
 * accepting requests, fetching one join request, inviting users and cancelling an invite. Each
 * operation comes as an Async/Sync pair. Both methods of a pair build the same path from FUNC_CODE
 * and the operation name, then hand it to the client from getOkHttpClient() with the Ids and, for
 * writes and lookups, an argument body. Async methods pass a callback to getFG or putFG and return
 * the CallWrapper; Sync methods call get or put and return the RestResult. No fields exist beyond
 * constants, so the methods can be called in any order.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.DomainJoinReqData;
import com.belvalia.bdd.api.android.data.DomainReqAcceptReqArgData;
import com.belvalia.bdd.api.android.data.DomainReqCancelInviteArgData;
import com.belvalia.bdd.api.android.data.DomainReqGetJoinReqArgData;
import com.belvalia.bdd.api.android.data.DomainReqInviteUsersArgData;
import com.belvalia.bdd.api.android.data.DomainReqRejectReqArgData;
import com.belvalia.bdd.api.android.data.DomainReqStateFsm;
import com.belvalia.bdd.api.android.data.PendingMemberData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

public class BDD730MCoreRsc extends UserRsc {

	/**
	 * Every makeRestApiPath call in this class uses FUNC_CODE as its first argument, so changing
	 * it moves every request path here and in BDD730MRsc.
	 */
	public static final String FUNC_CODE = "BDD730M";
	public static final String ADOPTED_FUNC_CODE = "BDD730M";

	public BDD730MCoreRsc(Context context) {
		super(context);
	}

	// ------------- 730M PAGE IDs -------------
	protected static final String PAGE_ID_Custom730M1 = "Custom730M1";
	protected static final String PAGE_ID_Custom730M2 = "Custom730M2";
	protected static final String PAGE_ID_Custom730M3 = "Custom730M3";

	/**
	 * getPendingCnt
	 * 
	 * @see #getPendingCntSync
	 */
	public CallWrapper getPendingCntAsync(Ids ids,
			final OkHttpApiCallback<PendingMemberData> callback) {
		// The operation name must match the one in getPendingCntSync, or the two variants would
		// reach different endpoints.
		String path = makeRestApiPath(FUNC_CODE, "getPendingCnt");
		// The empty anonymous subclass is required because TypeReference is abstract, and it keeps
		// the generic target type available at runtime for Jackson.
		TypeReference<PendingMemberData> typeRef = new TypeReference<PendingMemberData>() {
		};

		// getFG takes the callback first and returns a CallWrapper at once; the decoded
		// PendingMemberData reaches the caller only through the callback.
		CallWrapper call = getOkHttpClient().getFG(
				callback,
				path,
				typeRef,
				ids);

		return call;
	}

	/**
	 * getPendingCnt
	 * 
	 * @see #getPendingCntAsync
	 */
	public RestResult<PendingMemberData> getPendingCntSync(Ids ids) {
		String path = makeRestApiPath(FUNC_CODE, "getPendingCnt");
		final TypeReference<PendingMemberData> typeRef = new TypeReference<PendingMemberData>() {
		};

		// Same path, type and ids as the async variant, but there is no callback and the
		// RestResult from get is returned straight to the caller.
		RestResult<PendingMemberData> result = getOkHttpClient().get(
				path,
				typeRef,
				ids);

		return result;
	}

	/**
	 * getProcReq
	 * 
	 * @see #getProcReqSync
	 */
	public CallWrapper getProcReqAsync(
			Ids ids,
			final OkHttpApiCallback<SkyListWrapper<DomainJoinReqData>> callback) {
		String path = makeRestApiPath(FUNC_CODE, "getProcReq");
		// A nested generic such as SkyListWrapper<DomainJoinReqData> cannot be written as a Class
		// literal, so only a TypeReference can describe the list element type to the decoder.
		TypeReference<SkyListWrapper<DomainJoinReqData>> typeRef = new TypeReference<SkyListWrapper<DomainJoinReqData>>() {
		};

		CallWrapper call = getOkHttpClient().getFG(
				callback,
				path,
				typeRef,
				ids);

		return call;
	}

	/**
	 * getProcReq
	 * 
	 * @see #getProcReqAsync
	 */
	public RestResult<SkyListWrapper<DomainJoinReqData>> getProcReqSync(Ids ids) {
		String path = makeRestApiPath(FUNC_CODE, "getProcReq");
		final TypeReference<SkyListWrapper<DomainJoinReqData>> typeRef = new TypeReference<SkyListWrapper<DomainJoinReqData>>() {
		};

		// The Ids are the only input; unlike the put-based calls below, no argument body is sent.
		RestResult<SkyListWrapper<DomainJoinReqData>> result = getOkHttpClient()
				.get(
						path,
						typeRef,
						ids);

		return result;
	}

	/**
	 * getInviteCnt
	 * 
	 * @see #getInviteCntSync
	 */
	public CallWrapper getInviteCntAsync(Ids ids,
			final OkHttpApiCallback<PendingMemberData> callback) {
		// getInviteCnt decodes into the same PendingMemberData type as getPendingCnt, so both
		// counts share one response shape.
		String path = makeRestApiPath(FUNC_CODE, "getInviteCnt");
		TypeReference<PendingMemberData> typeRef = new TypeReference<PendingMemberData>() {
		};

		CallWrapper call = getOkHttpClient().getFG(
				callback,
				path,
				typeRef,
				ids);

		return call;
	}

	/**
	 * getInviteCnt
	 * 
	 * @see #getInviteCntAsync
	 */
	public RestResult<PendingMemberData> getInviteCntSync(Ids ids) {
		String path = makeRestApiPath(FUNC_CODE, "getInviteCnt");
		final TypeReference<PendingMemberData> typeRef = new TypeReference<PendingMemberData>() {
		};

		RestResult<PendingMemberData> result = getOkHttpClient().get(
				path,
				typeRef,
				ids);

		return result;
	}

	/**
	 * getInviteReq
	 * 
	 * @see #getInviteReqSync
	 */
	public CallWrapper getInviteReqAsync(
			Ids ids,
			final OkHttpApiCallback<SkyListWrapper<DomainJoinReqData>> callback) {
		// getInviteReq and getProcReq differ only in the operation name; both return a
		// SkyListWrapper of DomainJoinReqData.
		String path = makeRestApiPath(FUNC_CODE, "getInviteReq");
		TypeReference<SkyListWrapper<DomainJoinReqData>> typeRef = new TypeReference<SkyListWrapper<DomainJoinReqData>>() {
		};

		CallWrapper call = getOkHttpClient().getFG(
				callback,
				path,
				typeRef,
				ids);

		return call;
	}

	/**
	 * getInviteReq
	 * 
	 * @see #getInviteReqAsync
	 */
	public RestResult<SkyListWrapper<DomainJoinReqData>> getInviteReqSync(
			Ids ids) {
		String path = makeRestApiPath(FUNC_CODE, "getInviteReq");
		final TypeReference<SkyListWrapper<DomainJoinReqData>> typeRef = new TypeReference<SkyListWrapper<DomainJoinReqData>>() {
		};

		RestResult<SkyListWrapper<DomainJoinReqData>> result = getOkHttpClient()
				.get(
						path,
						typeRef,
						ids);

		return result;
	}

	/**
	 * rejectReq
	 * 
	 * @see #rejectReqSync
	 */
	public CallWrapper rejectReqAsync(
			DomainReqRejectReqArgData arg,
			Ids ids,
			final OkHttpApiCallback<SkyListWrapper<DomainJoinReqData>> callback) {
		String path = makeRestApiPath(FUNC_CODE, "rejectReq");
		TypeReference<SkyListWrapper<DomainJoinReqData>> typeRef = new TypeReference<SkyListWrapper<DomainJoinReqData>>() {
		};

		// With putFG the arg sits between path and typeRef and is sent as the request body, while
		// the Ids still travel alongside as with the get calls.
		CallWrapper call = getOkHttpClient().putFG(
				callback,
				path,
				arg,
				typeRef,
				ids);

		return call;
	}

	/**
	 * rejectReq
	 * 
	 * @see #rejectReqAsync
	 */
	public RestResult<SkyListWrapper<DomainJoinReqData>> rejectReqSync(
			DomainReqRejectReqArgData arg,
			Ids ids) {
		String path = makeRestApiPath(FUNC_CODE, "rejectReq");
		final TypeReference<SkyListWrapper<DomainJoinReqData>> typeRef = new TypeReference<SkyListWrapper<DomainJoinReqData>>() {
		};

		// The reply is decoded as the same list wrapper the get*Req calls return, so callers can
		// replace their list with this result.
		RestResult<SkyListWrapper<DomainJoinReqData>> result = getOkHttpClient()
				.put(
						path,
						arg,
						typeRef,
						ids);

		return result;
	}

	/**
	 * acceptReq
	 * 
	 * @see #acceptReqSync
	 */
	public CallWrapper acceptReqAsync(
			DomainReqAcceptReqArgData arg,
			Ids ids,
			final OkHttpApiCallback<SkyListWrapper<DomainJoinReqData>> callback) {
		String path = makeRestApiPath(FUNC_CODE, "acceptReq");
		TypeReference<SkyListWrapper<DomainJoinReqData>> typeRef = new TypeReference<SkyListWrapper<DomainJoinReqData>>() {
		};

		// acceptReq mirrors rejectReq exactly except for the operation name and the argument type.
		CallWrapper call = getOkHttpClient().putFG(
				callback,
				path,
				arg,
				typeRef,
				ids);

		return call;
	}

	/**
	 * acceptReq
	 * 
	 * @see #acceptReqAsync
	 */
	public RestResult<SkyListWrapper<DomainJoinReqData>> acceptReqSync(
			DomainReqAcceptReqArgData arg,
			Ids ids) {
		String path = makeRestApiPath(FUNC_CODE, "acceptReq");
		final TypeReference<SkyListWrapper<DomainJoinReqData>> typeRef = new TypeReference<SkyListWrapper<DomainJoinReqData>>() {
		};

		RestResult<SkyListWrapper<DomainJoinReqData>> result = getOkHttpClient()
				.put(
						path,
						arg,
						typeRef,
						ids);

		return result;
	}

	/**
	 * getJoinReq
	 * 
	 * @see #getJoinReqSync
	 */
	public CallWrapper getJoinReqAsync(DomainReqGetJoinReqArgData arg, Ids ids,
			final OkHttpApiCallback<DomainJoinReqData> callback) {
		String path = makeRestApiPath(FUNC_CODE, "getJoinReq");
		TypeReference<DomainJoinReqData> typeRef = new TypeReference<DomainJoinReqData>() {
		};

		// Although this fetches a single join request, it goes through putFG so its
		// DomainReqGetJoinReqArgData can travel as a body; the get-based calls carry only Ids.
		CallWrapper call = getOkHttpClient().putFG(
				callback,
				path,
				arg,
				typeRef,
				ids);

		return call;
	}

	/**
	 * getJoinReq
	 * 
	 * @see #getJoinReqAsync
	 */
	public RestResult<DomainJoinReqData> getJoinReqSync(
			DomainReqGetJoinReqArgData arg,
			Ids ids) {
		String path = makeRestApiPath(FUNC_CODE, "getJoinReq");
		final TypeReference<DomainJoinReqData> typeRef = new TypeReference<DomainJoinReqData>() {
		};

		RestResult<DomainJoinReqData> result = getOkHttpClient().put(
				path,
				arg,
				typeRef,
				ids);

		return result;
	}

	/**
	 * inviteUsers
	 * 
	 * @see #inviteUsersSync
	 */
	public CallWrapper inviteUsersAsync(
			DomainReqInviteUsersArgData arg,
			Ids ids,
			final OkHttpApiCallback<Map<String, DomainReqStateFsm>> callback) {
		String path = makeRestApiPath(FUNC_CODE, "inviteUsers");
		// The reply decodes into a map from String keys to DomainReqStateFsm values, one entry per
		// key the server returns.
		TypeReference<Map<String, DomainReqStateFsm>> typeRef = new TypeReference<Map<String, DomainReqStateFsm>>() {
		};

		CallWrapper call = getOkHttpClient().putFG(
				callback,
				path,
				arg,
				typeRef,
				ids);

		return call;
	}

	/**
	 * inviteUsers
	 * 
	 * @see #inviteUsersAsync
	 */
	public RestResult<Map<String, DomainReqStateFsm>> inviteUsersSync(
			DomainReqInviteUsersArgData arg,
			Ids ids) {
		String path = makeRestApiPath(FUNC_CODE, "inviteUsers");
		final TypeReference<Map<String, DomainReqStateFsm>> typeRef = new TypeReference<Map<String, DomainReqStateFsm>>() {
		};

		RestResult<Map<String, DomainReqStateFsm>> result = getOkHttpClient()
				.put(
						path,
						arg,
						typeRef,
						ids);

		return result;
	}

	/**
	 * cancelInvite
	 * 
	 * @see #cancelInviteSync
	 */
	public CallWrapper cancelInviteAsync(DomainReqCancelInviteArgData arg,
			Ids ids, final OkHttpApiCallback<Void> callback) {
		String path = makeRestApiPath(FUNC_CODE, "cancelInvite");
		// A Void type reference means the callback receives no decoded payload, only completion or
		// failure.
		TypeReference<Void> typeRef = new TypeReference<Void>() {
		};

		CallWrapper call = getOkHttpClient().putFG(
				callback,
				path,
				arg,
				typeRef,
				ids);

		return call;
	}

	/**
	 * cancelInvite
	 * 
	 * @see #cancelInviteAsync
	 */
	public RestResult<Object> cancelInviteSync(
			DomainReqCancelInviteArgData arg,
			Ids ids) {
		String path = makeRestApiPath(FUNC_CODE, "cancelInvite");

		// The sync variant uses the put overload that takes a Class; with Object.class the untyped
		// RestResult is returned as RestResult<Object>, not as the Void of the async variant.
		RestResult result = getOkHttpClient().put(
				path,
				arg,
				Object.class,
				ids);

		return result;
	}

}
