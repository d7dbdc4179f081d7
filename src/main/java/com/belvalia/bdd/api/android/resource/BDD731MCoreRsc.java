/*
 * Client calls for the BDD731M function: reading group invite information through a link argument
 * and cancelling a group invite. Each operation has an Async method that passes a callback to
 * putFG and returns the CallWrapper, and a Sync method that calls put and returns the RestResult.
 * Both variants build their path from FUNC_CODE plus the same operation name and send the argument
 * object as the request body together with the Ids.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.BuddyCodeReqCancelGroupInviteArgData;
import com.belvalia.bdd.api.android.data.BuddyCodeReqGetGroupInviteInfoByLinkArgData;
import com.belvalia.bdd.api.android.data.GroupInviteInfoData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD731MCoreRsc extends UserRsc {

	public static final String FUNC_CODE = "BDD731M";
	public static final String ADOPTED_FUNC_CODE = "BDD731M";

	public BDD731MCoreRsc(Context context) {
		super(context);
	}

	// ------------- 731M PAGE IDs -------------
	protected static final String PAGE_ID_Custom731M1 = "Custom731M1";
	protected static final String PAGE_ID_Custom731M2 = "Custom731M2";
	protected static final String PAGE_ID_Custom731M3 = "Custom731M3";

	/**
	 * getGroupInviteInfoByLink
	 * 
	 * @see #getGroupInviteInfoByLinkSync
	 */
	public CallWrapper getGroupInviteInfoByLinkAsync(
			BuddyCodeReqGetGroupInviteInfoByLinkArgData arg,
			Ids ids,
			final OkHttpApiCallback<GroupInviteInfoData> callback) {
		// This is a read, yet it uses putFG so that the
		// BuddyCodeReqGetGroupInviteInfoByLinkArgData can be sent as a body; the reply decodes
		// into GroupInviteInfoData.
		String path = makeRestApiPath(FUNC_CODE, "getGroupInviteInfoByLink");
		TypeReference<GroupInviteInfoData> typeRef = new TypeReference<GroupInviteInfoData>() {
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
	 * getGroupInviteInfoByLink
	 * 
	 * @see #getGroupInviteInfoByLinkAsync
	 */
	public RestResult<GroupInviteInfoData> getGroupInviteInfoByLinkSync(
			BuddyCodeReqGetGroupInviteInfoByLinkArgData arg,
			Ids ids) {
		String path = makeRestApiPath(FUNC_CODE, "getGroupInviteInfoByLink");
		final TypeReference<GroupInviteInfoData> typeRef = new TypeReference<GroupInviteInfoData>() {
		};

		// The sync variant must keep the operation name identical to the async one so both reach
		// the same endpoint.
		RestResult<GroupInviteInfoData> result = getOkHttpClient().put(
				path,
				arg,
				typeRef,
				ids);

		return result;
	}

	/**
	 * cancelGroupInvite
	 * 
	 * @see #cancelGroupInviteSync
	 */
	public CallWrapper cancelGroupInviteAsync(
			BuddyCodeReqCancelGroupInviteArgData arg,
			Ids ids, final OkHttpApiCallback<Void> callback) {
		String path = makeRestApiPath(FUNC_CODE, "cancelGroupInvite");
		// A Void type reference means the callback gets only completion or failure, with no
		// decoded value.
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
	 * cancelGroupInvite
	 * 
	 * @see #cancelGroupInviteAsync
	 */
	public RestResult<Object> cancelGroupInviteSync(
			BuddyCodeReqCancelGroupInviteArgData arg,
			Ids ids) {
		String path = makeRestApiPath(FUNC_CODE, "cancelGroupInvite");

		// The Class overload with Object.class is used here instead of a TypeReference, and the
		// untyped RestResult is returned as RestResult<Object>.
		RestResult result = getOkHttpClient().put(
				path,
				arg,
				Object.class,
				ids);

		return result;
	}

}
