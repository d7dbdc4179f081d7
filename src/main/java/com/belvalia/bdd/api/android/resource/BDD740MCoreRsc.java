/*
 * Client calls for the BDD740M wall-activity endpoints: list activities, pin, unpin, build a share
 * URL, list a public-domain wall and list pinned items. Each endpoint comes as a pair. The Sync
 * method returns the client's RestResult directly. The Async method sends the same request through
 * the client's FG variant with a callback and returns a CallWrapper. Every method builds its path
 * from FUNC_CODE plus an endpoint name, captures the expected reply type in a Jackson
 * TypeReference, and hands the argument data and ids straight to the client from
 * getOkHttpClient(). The class adds no instance fields, so calls share only what the parent
 * provides.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.api.android.data.WallActivityGenShareURLArgData;
import com.belvalia.bdd.api.android.data.WallActivityListPublicDomainWallArgData;
import com.belvalia.bdd.api.android.data.WallActivityListWallActivityArgData;
import com.belvalia.bdd.api.android.data.WallActivityPinArgData;
import com.belvalia.bdd.api.android.data.WallActivityUnpinArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.Date;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * Each Sync/Async pair must keep the same endpoint name and the same type reference. If one
 * changes without the other, the two paths hit different endpoints or decode the reply
 * differently.
 */
public class BDD740MCoreRsc extends WallActivityRsc {

    /**
     * The func code.
     */
    public static final String FUNC_CODE = "BDD740M";

    /**
     * The adopted func code.
     */
    public static final String ADOPTED_FUNC_CODE = "BDD740M";

	/**
	 * Page id for Custom740M1, declared protected static so subclasses such as BDD740MRsc can
	 * refer to the same string.
	 */
	protected static final String PAGE_ID_Custom740M1 = "Custom740M1";

	public BDD740MCoreRsc(Context context) {
		super(context);
	}

	/**
	 * Posts arg and ids to the listWallActivity endpoint under FUNC_CODE and returns the client's
	 * result unchanged, with the body typed as a SkyListWrapper of WallActivityIntf.
	 */
	public RestResult<SkyListWrapper<WallActivityIntf>> listWallActivitySync(WallActivityListWallActivityArgData arg, Ids ids) {
		// FUNC_CODE is a static constant bound at compile time, so a subclass declaring its own
		// FUNC_CODE would not change the path built here.
		final String $requestUrl = makeRestApiPath(FUNC_CODE, "listWallActivity");
		// The empty anonymous subclass keeps the full generic type at runtime, which a plain class
		// literal would lose to erasure, so list elements are typed as WallActivityIntf.
		final TypeReference<SkyListWrapper<WallActivityIntf>> $typeRef = new TypeReference<SkyListWrapper<WallActivityIntf>>(){
		};
		RestResult<SkyListWrapper<WallActivityIntf>> $got = getOkHttpClient().post($requestUrl, arg, $typeRef, ids);
		return $got;
	}

	/**
	 * Asynchronous service call for listWallActivity REST service.
	 * @param callback The callback to be called when service returned.
	 */
	public CallWrapper listWallActivityAsync(
		WallActivityListWallActivityArgData arg,
		Ids ids,
		OkHttpApiCallback<SkyListWrapper<WallActivityIntf>> callback) {
		final String $requestUrl = makeRestApiPath(FUNC_CODE, "listWallActivity");
		final TypeReference<SkyListWrapper<WallActivityIntf>> $typeRef = new TypeReference<SkyListWrapper<WallActivityIntf>>(){
		};
		// Same path, argument and type as listWallActivitySync, but sent through postFG with the
		// callback; the returned CallWrapper stands for the pending call.
		final CallWrapper $call = getOkHttpClient().postFG(callback, $requestUrl, arg, $typeRef, ids);
		return $call;
	}

	/**
	 * The unpin call maps to the unpinWallActivity endpoint, not to unpin, and its result is a
	 * wrapped Boolean.
	 */
	public RestResult<SkyObjWrapper<Boolean>> unpinSync(WallActivityUnpinArgData arg, Ids ids) {
		final String $requestUrl = makeRestApiPath(FUNC_CODE, "unpinWallActivity");
		final TypeReference<SkyObjWrapper<Boolean>> $typeRef = new TypeReference<SkyObjWrapper<Boolean>>(){
		};
		RestResult<SkyObjWrapper<Boolean>> $got = getOkHttpClient().post($requestUrl, arg, $typeRef, ids);
		return $got;
	}

	/**
	 * Asynchronous service call for unpinWallActivity REST service.
	 * @param callback The callback to be called when service returned.
	 */
	public CallWrapper unpinAsync(
		WallActivityUnpinArgData arg,
		Ids ids,
		OkHttpApiCallback<SkyObjWrapper<Boolean>> callback) {
		final String $requestUrl = makeRestApiPath(FUNC_CODE, "unpinWallActivity");
		final TypeReference<SkyObjWrapper<Boolean>> $typeRef = new TypeReference<SkyObjWrapper<Boolean>>(){
		};
		final CallWrapper $call = getOkHttpClient().postFG(callback, $requestUrl, arg, $typeRef, ids);
		return $call;
	}

	/**
	 * The pin call maps to pinWallActivity, and its result is typed as a wrapped Date, unlike
	 * unpin's Boolean.
	 */
	public RestResult<SkyObjWrapper<Date>> pinSync(WallActivityPinArgData arg, Ids ids) {
		final String $requestUrl = makeRestApiPath(FUNC_CODE, "pinWallActivity");
		final TypeReference<SkyObjWrapper<Date>> $typeRef = new TypeReference<SkyObjWrapper<Date>>(){
		};
		RestResult<SkyObjWrapper<Date>> $got = getOkHttpClient().post($requestUrl, arg, $typeRef, ids);
		return $got;
	}

	/**
	 * Asynchronous service call for pinWallActivity REST service.
	 * @param callback The callback to be called when service returned.
	 */
	public CallWrapper pinAsync(
		WallActivityPinArgData arg,
		Ids ids,
		OkHttpApiCallback<SkyObjWrapper<Date>> callback) {
		final String $requestUrl = makeRestApiPath(FUNC_CODE, "pinWallActivity");
		final TypeReference<SkyObjWrapper<Date>> $typeRef = new TypeReference<SkyObjWrapper<Date>>(){
		};
		final CallWrapper $call = getOkHttpClient().postFG(callback, $requestUrl, arg, $typeRef, ids);
		return $call;
	}

	/**
	 * The method is named genShareURL but calls the share endpoint; the generated URL comes back
	 * as a wrapped String.
	 */
	public RestResult<SkyObjWrapper<String>> genShareURLSync(WallActivityGenShareURLArgData arg, Ids ids) {
		final String $requestUrl = makeRestApiPath(FUNC_CODE, "share");
		final TypeReference<SkyObjWrapper<String>> $typeRef = new TypeReference<SkyObjWrapper<String>>(){
		};
		RestResult<SkyObjWrapper<String>> $got = getOkHttpClient().post($requestUrl, arg, $typeRef, ids);
		return $got;
	}

	/**
	 * Asynchronous service call for share REST service.
	 * @param callback The callback to be called when service returned.
	 */
	public CallWrapper genShareURLAsync(
		WallActivityGenShareURLArgData arg,
		Ids ids,
		OkHttpApiCallback<SkyObjWrapper<String>> callback) {
		final String $requestUrl = makeRestApiPath(FUNC_CODE, "share");
		final TypeReference<SkyObjWrapper<String>> $typeRef = new TypeReference<SkyObjWrapper<String>>(){
		};
		final CallWrapper $call = getOkHttpClient().postFG(callback, $requestUrl, arg, $typeRef, ids);
		return $call;
	}

	/**
	 * Unlike the other list calls in this class, this one goes through the client's put method,
	 * and its async twin uses putFG to match.
	 */
	public RestResult<SkyListWrapper<WallActivityIntf>> listPublicDomainWallSync(WallActivityListPublicDomainWallArgData arg, Ids ids) {
		final String $requestUrl = makeRestApiPath(FUNC_CODE, "listPublicDomainWall");
		final TypeReference<SkyListWrapper<WallActivityIntf>> $typeRef = new TypeReference<SkyListWrapper<WallActivityIntf>>(){
		};
		RestResult<SkyListWrapper<WallActivityIntf>> $got = getOkHttpClient().put($requestUrl, arg, $typeRef, ids);
		return $got;
	}

	/**
	 * Asynchronous service call for listPublicDomainWall REST service.
	 * @param callback The callback to be called when service returned.
	 */
	public CallWrapper listPublicDomainWallAsync(
		WallActivityListPublicDomainWallArgData arg,
		Ids ids,
		OkHttpApiCallback<SkyListWrapper<WallActivityIntf>> callback) {
		final String $requestUrl = makeRestApiPath(FUNC_CODE, "listPublicDomainWall");
		final TypeReference<SkyListWrapper<WallActivityIntf>> $typeRef = new TypeReference<SkyListWrapper<WallActivityIntf>>(){
		};
		final CallWrapper $call = getOkHttpClient().putFG(callback, $requestUrl, arg, $typeRef, ids);
		return $call;
	}

	/**
	 * Takes no argument data: null is sent as arg, so only ids go with the request. The result is
	 * a plain List rather than a SkyListWrapper.
	 */
	public RestResult<List<WallActivityIntf>> listPinnedSync(Ids ids) {
		final String $requestUrl = makeRestApiPath(FUNC_CODE, "listPinned");
		final TypeReference<List<WallActivityIntf>> $typeRef = new TypeReference<List<WallActivityIntf>>(){
		};
		RestResult<List<WallActivityIntf>> $got = getOkHttpClient().post($requestUrl, null, $typeRef, ids);
		return $got;
	}

	/**
	 * Asynchronous service call for listPinned REST service.
	 * @param callback The callback to be called when service returned.
	 */
	public CallWrapper listPinnedAsync(
		Ids ids,
		OkHttpApiCallback<List<WallActivityIntf>> callback) {
		final String $requestUrl = makeRestApiPath(FUNC_CODE, "listPinned");
		final TypeReference<List<WallActivityIntf>> $typeRef = new TypeReference<List<WallActivityIntf>>(){
		};
		// Passes null for arg just as listPinnedSync does, so both forms send the same request.
		final CallWrapper $call = getOkHttpClient().postFG(callback, $requestUrl, null, $typeRef, ids);
		return $call;
	}


}
