/*
 * Client calls for the BDD744M group block list and for unblocking a tenant user, built on
 * TenantExtRsc. Each endpoint has a Sync method that returns the client's RestResult. Each also
 * has an Async method that sends the same request through the FG variant with a callback and
 * returns a CallWrapper. getGroupBlockList goes through post and is typed as a Page of
 * GroupBlockListEbo; unblockTenantUser goes through put and carries no typed content.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.GroupBlockListEbo;
import com.belvalia.bdd.api.android.data.TenantExtGetGroupBlockListArgData;
import com.belvalia.bdd.api.android.data.TenantExtUnblockTenantUserArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD744MCoreRsc extends TenantExtRsc {

    /**
     * The func code.
     */
    public static final String FUNC_CODE = "BDD744M";

    /**
     * The adopted func code.
     */
    public static final String ADOPTED_FUNC_CODE = "BDD744M";

	protected static final String PAGE_ID_Custom744M1 = "Custom744M1";
	protected static final String PAGE_ID_Custom744M2 = "Custom744M2";

	public BDD744MCoreRsc(Context context) {
		super(context);
	}

	/**
	 * The result is a Page of GroupBlockListEbo, captured through a TypeReference so the element
	 * type survives erasure.
	 */
	public RestResult<Page<GroupBlockListEbo>> getGroupBlockListSync(TenantExtGetGroupBlockListArgData arg, Ids ids) {
		final String $requestUrl = makeRestApiPath(FUNC_CODE, "getGroupBlockList");
		final TypeReference<Page<GroupBlockListEbo>> $typeRef = new TypeReference<Page<GroupBlockListEbo>>(){
		};
		RestResult<Page<GroupBlockListEbo>> $got = getOkHttpClient().post($requestUrl, arg, $typeRef, ids);
		return $got;
	}

	/**
	 * Asynchronous service call for getGroupBlockList REST service.
	 * @param callback The callback to be called when service returned.
	 */
	public CallWrapper getGroupBlockListAsync(
		TenantExtGetGroupBlockListArgData arg,
		Ids ids,
		OkHttpApiCallback<Page<GroupBlockListEbo>> callback) {
		final String $requestUrl = makeRestApiPath(FUNC_CODE, "getGroupBlockList");
		final TypeReference<Page<GroupBlockListEbo>> $typeRef = new TypeReference<Page<GroupBlockListEbo>>(){
		};
		final CallWrapper $call = getOkHttpClient().postFG(callback, $requestUrl, arg, $typeRef, ids);
		return $call;
	}

	/**
	 * Passes Object.class instead of a TypeReference, so the result is typed only as Object and
	 * callers get no typed content.
	 */
	public RestResult<Object> unblockTenantUserSync(TenantExtUnblockTenantUserArgData arg, Ids ids) {
		final String $requestUrl = makeRestApiPath(FUNC_CODE, "unblockTenantUser");
		RestResult<Object> $got = getOkHttpClient().put($requestUrl, arg, Object.class, ids);
		return $got;
	}

	/**
	 * Asynchronous service call for unblockTenantUser REST service.
	 * @param callback The callback to be called when service returned.
	 */
	public CallWrapper unblockTenantUserAsync(
		TenantExtUnblockTenantUserArgData arg,
		Ids ids,
		OkHttpApiCallback<Void> callback) {
		final String $requestUrl = makeRestApiPath(FUNC_CODE, "unblockTenantUser");
		// The async form types its result as Void while unblockTenantUserSync uses Object, so
		// callers of the two should not expect the same result type.
		final TypeReference<Void> $typeRef = new TypeReference<Void>(){
		};
		final CallWrapper $call = getOkHttpClient().putFG(callback, $requestUrl, arg, $typeRef, ids);
		return $call;
	}


}
