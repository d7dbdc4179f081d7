/*
 * Wraps the CCN103M clock-configuration REST endpoints for an Android client. Most endpoints get a
 * pair of methods that build the same path and differ only in how they call the HTTP client. Each
 * method turns FUNC_CODE and an action name into a path with makeRestApiPath. It then hands that
 * path, any request body, the expected response type and the caller's Ids to the client from
 * getOkHttpClient. Async forms take an OkHttpApiCallback and return a CallWrapper straight away,
 * while Sync forms block and return a RestResult. Removals and deregistration have only Sync
 * forms, and the save from the Update103M3 page goes through the inherited saveSync helper.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.android.data.ClockCfgEbo;
import com.belvalia.ccn.android.data.ClockCfgUpdateApplyFlowExpiryDaysArgData;
import com.belvalia.ccn.android.data.ClockCfgUpdateCcnRequiredArgData;
import com.belvalia.ccn.android.data.ClockCfgUpdateLimitLocationArgData;
import com.belvalia.ccn.android.data.ClockCfgUpdateWifiCheckPolicyArgData;
import com.belvalia.ccn.android.data.GpsCfgAddGpsCfgArgData;
import com.belvalia.ccn.android.data.GpsCfgEbo;
import com.belvalia.ccn.android.data.GpsCfgUpdateMaxGpsDistArgData;
import com.belvalia.ccn.android.data.WifiCfgAddWifiCfgByListArgData;
import com.belvalia.ccn.android.data.WifiCfgEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class CCN103MCoreRsc extends com.belvalia.ccn.android.resource.ClockCfgRsc {
	/**
	 * Function code that starts every endpoint path this class builds; CCN103MRsc builds its paths
	 * with it too.
	 */
	public static final String FUNC_CODE = "CCN103M";

	/**
	 * Holds the same value as FUNC_CODE.
	 */
	public static final String ADOPTED_FUNC_CODE = "CCN103M";

	/**
	 * Page id that saveFromUpdate103M3Sync passes to saveSync.
	 */
	protected static final String PAGE_ID_Update103M3 = "Update103M3";

	public CCN103MCoreRsc(Context context) {
		super(context);
	}

	/**
	 * Fetches the listActiveEmp endpoint without blocking; the list of strings reaches callback,
	 * and the returned CallWrapper stands for the call in flight.
	 */
	public CallWrapper listActiveEmpAsync(Ids ids, OkHttpApiCallback<List<String>> callback) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "listActiveEmp");
		// The anonymous TypeReference subclass keeps the full generic type List<String> past
		// erasure, so Jackson builds a list of strings rather than a raw list.
		TypeReference<List<String>> typeRef = new TypeReference<List<String>>() { };
		return getOkHttpClient().getFG(callback, restApiUrl, typeRef, ids);
	}

	/**
	 * Blocking twin of listActiveEmpAsync, with the same path and response type and the outcome
	 * returned in a RestResult.
	 */
	public RestResult<List<String>> listActiveEmpSync(Ids ids) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "listActiveEmp");
		TypeReference<List<String>> typeRef = new TypeReference<List<String>>() { };
		return getOkHttpClient().get(restApiUrl, typeRef, ids);
	}

	public CallWrapper listCcnRequiredAsync(Ids ids, OkHttpApiCallback<List<String>> callback) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "listCcnRequired");
		TypeReference<List<String>> typeRef = new TypeReference<List<String>>() { };
		return getOkHttpClient().getFG(callback, restApiUrl, typeRef, ids);
	}

	public RestResult<List<String>> listCcnRequiredSync(Ids ids) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "listCcnRequired");
		TypeReference<List<String>> typeRef = new TypeReference<List<String>>() { };
		return getOkHttpClient().get(restApiUrl, typeRef, ids);
	}

	/**
	 * Sends arg by PUT to updateCcnRequired; the Void type tells the client that no response body
	 * is mapped for the callback.
	 */
	public CallWrapper updateCcnRequiredAsync(ClockCfgUpdateCcnRequiredArgData arg, Ids ids, OkHttpApiCallback<Void> callback) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "updateCcnRequired");
		TypeReference<Void> typeRef = new TypeReference<Void>() { };
		return getOkHttpClient().putFG(callback, restApiUrl, arg, typeRef, ids);
	}

	/**
	 * Unlike the async form, the blocking update maps the reply as a plain Object, so the
	 * RestResult is typed Object; CCN103MRsc has a Void-typed version of the same call.
	 */
	public RestResult<Object> updateCcnRequiredSync(ClockCfgUpdateCcnRequiredArgData arg, Ids ids) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "updateCcnRequired");
		return getOkHttpClient().put(restApiUrl, arg, Object.class, ids);
	}

	/**
	 * Posts arg to addWifiCfgByList and maps the reply to a list of WifiCfgEbo.
	 */
	public CallWrapper addWifiCfgByListAsync(WifiCfgAddWifiCfgByListArgData arg, Ids ids, OkHttpApiCallback<List<WifiCfgEbo>> callback) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "addWifiCfgByList");
		TypeReference<List<WifiCfgEbo>> typeRef = new TypeReference<List<WifiCfgEbo>>() { };
		return getOkHttpClient().postFG(callback, restApiUrl, arg, typeRef, ids);
	}

	public RestResult<List<WifiCfgEbo>> addWifiCfgByListSync(WifiCfgAddWifiCfgByListArgData arg, Ids ids) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "addWifiCfgByList");
		TypeReference<List<WifiCfgEbo>> typeRef = new TypeReference<List<WifiCfgEbo>>() { };
		return getOkHttpClient().post(restApiUrl, arg, typeRef, ids);
	}

	/**
	 * Posts arg to addGpsCfg; the callback gets a single GpsCfgEbo.
	 */
	public CallWrapper addGpsCfgAsync(GpsCfgAddGpsCfgArgData arg, Ids ids, OkHttpApiCallback<GpsCfgEbo> callback) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "addGpsCfg");
		TypeReference<GpsCfgEbo> typeRef = new TypeReference<GpsCfgEbo>() { };
		return getOkHttpClient().postFG(callback, restApiUrl, arg, typeRef, ids);
	}

	public RestResult<GpsCfgEbo> addGpsCfgSync(GpsCfgAddGpsCfgArgData arg, Ids ids) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "addGpsCfg");
		TypeReference<GpsCfgEbo> typeRef = new TypeReference<GpsCfgEbo>() { };
		return getOkHttpClient().post(restApiUrl, arg, typeRef, ids);
	}

	/**
	 * Sends a DELETE with no body and puts the id in the path, so cfgId 7 gives the action segment
	 * removeWifiCfg/7/. A null cfgId is concatenated as the text null.
	 */
	public RestResult<Object> removeWifiCfgSync(Integer cfgId, Ids ids) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "removeWifiCfg/" + cfgId + "/");
		return getOkHttpClient().delete(restApiUrl, ids);
	}

	/**
	 * Same path pattern as removeWifiCfgSync, under removeGpsCfg.
	 */
	public RestResult<Object> removeGpsCfgSync(Integer cfgId, Ids ids) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "removeGpsCfg/" + cfgId + "/");
		return getOkHttpClient().delete(restApiUrl, ids);
	}

	/**
	 * PUT to updateMaxGpsDist with the distance arguments in arg; no response body is mapped.
	 */
	public CallWrapper updateMaxGpsDistAsync(GpsCfgUpdateMaxGpsDistArgData arg, Ids ids, OkHttpApiCallback<Void> callback) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "updateMaxGpsDist");
		TypeReference<Void> typeRef = new TypeReference<Void>() { };
		return getOkHttpClient().putFG(callback, restApiUrl, arg, typeRef, ids);
	}

	public RestResult<Object> updateMaxGpsDistSync(GpsCfgUpdateMaxGpsDistArgData arg, Ids ids) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "updateMaxGpsDist");
		return getOkHttpClient().put(restApiUrl, arg, Object.class, ids);
	}

	/**
	 * PUT to updateLimitLocation; the Sync form below maps the reply as Object.
	 */
	public CallWrapper updateLimitLocationAsync(ClockCfgUpdateLimitLocationArgData arg, Ids ids, OkHttpApiCallback<Void> callback) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "updateLimitLocation");
		TypeReference<Void> typeRef = new TypeReference<Void>() { };
		return getOkHttpClient().putFG(callback, restApiUrl, arg, typeRef, ids);
	}

	public RestResult<Object> updateLimitLocationSync(ClockCfgUpdateLimitLocationArgData arg, Ids ids) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "updateLimitLocation");
		return getOkHttpClient().put(restApiUrl, arg, Object.class, ids);
	}

	/**
	 * PUT to updateWifiCheckPolicy, paired with a Sync form like the other updates.
	 */
	public CallWrapper updateWifiCheckPolicyAsync(ClockCfgUpdateWifiCheckPolicyArgData arg, Ids ids, OkHttpApiCallback<Void> callback) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "updateWifiCheckPolicy");
		TypeReference<Void> typeRef = new TypeReference<Void>() { };
		return getOkHttpClient().putFG(callback, restApiUrl, arg, typeRef, ids);
	}

	public RestResult<Object> updateWifiCheckPolicySync(ClockCfgUpdateWifiCheckPolicyArgData arg, Ids ids) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "updateWifiCheckPolicy");
		return getOkHttpClient().put(restApiUrl, arg, Object.class, ids);
	}

	/**
	 * PUT to updateApplyFlowExpiryDays; CCN103MRsc adds no Void-typed wrapper for this update.
	 */
	public CallWrapper updateApplyFlowExpiryDaysAsync(ClockCfgUpdateApplyFlowExpiryDaysArgData arg, Ids ids, OkHttpApiCallback<Void> callback) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "updateApplyFlowExpiryDays");
		TypeReference<Void> typeRef = new TypeReference<Void>() { };
		return getOkHttpClient().putFG(callback, restApiUrl, arg, typeRef, ids);
	}

	public RestResult<Object> updateApplyFlowExpiryDaysSync(ClockCfgUpdateApplyFlowExpiryDaysArgData arg, Ids ids) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "updateApplyFlowExpiryDays");
		return getOkHttpClient().put(restApiUrl, arg, Object.class, ids);
	}

	/**
	 * Sends a DELETE under deregisterFaceDevice with deviceId in the path, so deviceId 12 gives
	 * deregisterFaceDevice/12/.
	 */
	public RestResult<Object> deregisterSync(Integer deviceId, Ids ids) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "deregisterFaceDevice/" + deviceId + "/");
		return getOkHttpClient().delete(restApiUrl, ids);
	}

	/**
	 * Delegates to the inherited saveSync with the function code, the Update103M3 page id and the
	 * action "save", and maps the reply back to a ClockCfgEbo.
	 */
	public RestResult<ClockCfgEbo> saveFromUpdate103M3Sync(ClockCfgEbo bean, Ids ids) {
		return saveSync(FUNC_CODE, PAGE_ID_Update103M3, "save", bean, ClockCfgEbo.class, ids);
	}

}
