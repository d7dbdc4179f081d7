/*
 * Exposes BDD854M user operations as pairs of calls. For each action, the callback variant hands
 * the callback to the client's FG method and returns a CallWrapper, and the sync variant returns a
 * RestResult directly. Every method builds its path from FUNC_CODE plus an action name. It then
 * forwards argData and the Ids unchanged to the OkHttp client inherited through UserRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.TenantUserMapExtBlockDomainUserArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtRemoveDomainUserArgData;
import com.belvalia.bdd.api.android.data.UserGetBddSysUserByTidArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD854MCoreRsc extends UserRsc {
	protected static final String PAGE_ID_Custom854M1 = "Custom854M1";
	public static final String ADOPTED_FUNC_CODE = "BDD854M";
	public static final String FUNC_CODE = "BDD854M";

	public BDD854MCoreRsc(Context context) {
		super(context);
	}

	/**
	 * Uses the client's body-less get form, so only the Ids accompany the path, and the reply
	 * deserialises to a single TenantMember.
	 */
	public CallWrapper getBddSysUserAsync(Ids userIds, OkHttpApiCallback<TenantMember> callback) {
		String path = makeRestApiPath(FUNC_CODE, "getBddSysUser");

		// TypeReference is abstract, and the empty anonymous subclass records TenantMember as the
		// target type for deserialising the response.
		TypeReference<TenantMember> typeRef = new TypeReference<TenantMember>() {
		};

		return getOkHttpClient().getFG(callback, path, typeRef, userIds);
	}

	public RestResult<TenantMember> getBddSysUserSync(Ids userIds) {
		String path = makeRestApiPath(FUNC_CODE, "getBddSysUser");

		TypeReference<TenantMember> typeRef = new TypeReference<TenantMember>() {
		};

		return getOkHttpClient().get(path, typeRef, userIds);
	}

	/**
	 * Returns the same TenantMember type as getBddSysUser, but reaches its own action and posts
	 * argData as a body.
	 */
	public CallWrapper getBddSysUserByTidAsync(UserGetBddSysUserByTidArgData argData, Ids userIds, OkHttpApiCallback<TenantMember> callback) {
		String path = makeRestApiPath(FUNC_CODE, "getBddSysUserByTid");

		TypeReference<TenantMember> typeRef = new TypeReference<TenantMember>() {
		};

		return getOkHttpClient().postFG(callback, path, argData, typeRef, userIds);
	}

	public RestResult<TenantMember> getBddSysUserByTidSync(UserGetBddSysUserByTidArgData argData, Ids userIds) {
		String path = makeRestApiPath(FUNC_CODE, "getBddSysUserByTid");

		TypeReference<TenantMember> typeRef = new TypeReference<TenantMember>() {
		};

		return getOkHttpClient().post(path, argData, typeRef, userIds);
	}

	public CallWrapper removeDomainUserAsync(TenantUserMapExtRemoveDomainUserArgData argData, Ids userIds, OkHttpApiCallback<Void> callback) {
		// The server action is removeUser, not the method name, so renaming the method leaves the
		// endpoint path unchanged.
		String path = makeRestApiPath(FUNC_CODE, "removeUser");

		TypeReference<Void> typeRef = new TypeReference<Void>() {
		};

		return getOkHttpClient().putFG(callback, path, argData, typeRef, userIds);
	}

	public RestResult<Object> removeDomainUserSync(TenantUserMapExtRemoveDomainUserArgData argData, Ids userIds) {
		String path = makeRestApiPath(FUNC_CODE, "removeUser");

		// Passing Object.class instead of a Void TypeReference types the sync result as
		// RestResult<Object>, while the callback form is typed Void.
		return getOkHttpClient().put(path, argData, Object.class, userIds);
	}

	public CallWrapper blockDomainUserAsync(TenantUserMapExtBlockDomainUserArgData argData, Ids userIds, OkHttpApiCallback<Void> callback) {
		// Mirrors removeDomainUser, with the same put call and the same Void and Object typing,
		// but uses blockUser as the action.
		String path = makeRestApiPath(FUNC_CODE, "blockUser");

		TypeReference<Void> typeRef = new TypeReference<Void>() {
		};

		return getOkHttpClient().putFG(callback, path, argData, typeRef, userIds);
	}

	public RestResult<Object> blockDomainUserSync(TenantUserMapExtBlockDomainUserArgData argData, Ids userIds) {
		String path = makeRestApiPath(FUNC_CODE, "blockUser");

		return getOkHttpClient().put(path, argData, Object.class, userIds);
	}
}
