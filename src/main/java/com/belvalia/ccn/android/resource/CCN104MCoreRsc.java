/*
 * Wraps the CCN104M employee endpoints for an Android client, most of them list reads. Endpoint
 * methods come in Async/Sync pairs that build a path from FUNC_CODE and an action name with
 * makeRestApiPath. They then call the client from getOkHttpClient with the caller's Ids. The lists
 * are mapped either to full HrsEmployeeEbo records or, for the Uid endpoints, to plain strings.
 * The last group instead delegates to inherited page helpers such as querySync, queryAsync and the
 * enable and disable methods, passing FUNC_CODE and the id of the page the call comes from.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.android.data.HrsEmployeeBatchUpdateCcnLocationArgData;
import com.belvalia.ccn.android.data.HrsEmployeeBatchUpdateCcnRequiredArgData;
import com.belvalia.ccn.android.data.HrsEmployeeEbo;
import com.belvalia.ccn.android.data.HrsEmployeeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class CCN104MCoreRsc extends com.belvalia.ccn.android.resource.HrsEmployeeRsc {
	/**
	 * Function code that starts every endpoint path and page call in this class.
	 */
	public static final String FUNC_CODE = "CCN104M";

	/**
	 * Holds the same value as FUNC_CODE.
	 */
	public static final String ADOPTED_FUNC_CODE = "CCN104M";

	/**
	 * Page id that the two query methods pass on.
	 */
	protected static final String PAGE_ID_Query104M1 = "Query104M1";

	protected static final String PAGE_ID_List104M2 = "List104M2";

	/**
	 * Page id that the enable and disable calls pass on.
	 */
	protected static final String PAGE_ID_View104M3 = "View104M3";

	public CCN104MCoreRsc(Context context) {
		super(context);
	}

	/**
	 * Fetches listActive without blocking and maps it to HrsEmployeeEbo objects. The anonymous
	 * TypeReference keeps the element type, so Jackson does not fall back to generic maps.
	 */
	public CallWrapper listActiveAsync(Ids ids, OkHttpApiCallback<List<HrsEmployeeEbo>> callback) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "listActive");
		TypeReference<List<HrsEmployeeEbo>> typeRef = new TypeReference<List<HrsEmployeeEbo>>() { };
		return getOkHttpClient().getFG(callback, restApiUrl, typeRef, ids);
	}

	public RestResult<List<HrsEmployeeEbo>> listActiveSync(Ids ids) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "listActive");
		TypeReference<List<HrsEmployeeEbo>> typeRef = new TypeReference<List<HrsEmployeeEbo>>() { };
		return getOkHttpClient().get(restApiUrl, typeRef, ids);
	}

	/**
	 * Maps the listActiveUid reply to a list of strings instead of employee records.
	 */
	public CallWrapper listActiveUidAsync(Ids ids, OkHttpApiCallback<List<String>> callback) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "listActiveUid");
		TypeReference<List<String>> typeRef = new TypeReference<List<String>>() { };
		return getOkHttpClient().getFG(callback, restApiUrl, typeRef, ids);
	}

	public RestResult<List<String>> listActiveUidSync(Ids ids) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "listActiveUid");
		TypeReference<List<String>> typeRef = new TypeReference<List<String>>() { };
		return getOkHttpClient().get(restApiUrl, typeRef, ids);
	}

	/**
	 * Here listCcnRequired is mapped to full HrsEmployeeEbo records, while the method of the same
	 * name in CCN103MCoreRsc maps its reply to strings.
	 */
	public CallWrapper listCcnRequiredAsync(Ids ids, OkHttpApiCallback<List<HrsEmployeeEbo>> callback) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "listCcnRequired");
		TypeReference<List<HrsEmployeeEbo>> typeRef = new TypeReference<List<HrsEmployeeEbo>>() { };
		return getOkHttpClient().getFG(callback, restApiUrl, typeRef, ids);
	}

	public RestResult<List<HrsEmployeeEbo>> listCcnRequiredSync(Ids ids) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "listCcnRequired");
		TypeReference<List<HrsEmployeeEbo>> typeRef = new TypeReference<List<HrsEmployeeEbo>>() { };
		return getOkHttpClient().get(restApiUrl, typeRef, ids);
	}

	/**
	 * String-list variant of listCcnRequired, read from listCcnRequiredUid.
	 */
	public CallWrapper listCcnRequiredUidAsync(Ids ids, OkHttpApiCallback<List<String>> callback) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "listCcnRequiredUid");
		TypeReference<List<String>> typeRef = new TypeReference<List<String>>() { };
		return getOkHttpClient().getFG(callback, restApiUrl, typeRef, ids);
	}

	public RestResult<List<String>> listCcnRequiredUidSync(Ids ids) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "listCcnRequiredUid");
		TypeReference<List<String>> typeRef = new TypeReference<List<String>>() { };
		return getOkHttpClient().get(restApiUrl, typeRef, ids);
	}

	/**
	 * Reads listCcnRequiredInOfficeUid as a list of strings; the Sync form below uses the same
	 * path and type.
	 */
	public CallWrapper listCcnRequiredInOfficeUidAsync(Ids ids, OkHttpApiCallback<List<String>> callback) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "listCcnRequiredInOfficeUid");
		TypeReference<List<String>> typeRef = new TypeReference<List<String>>() { };
		return getOkHttpClient().getFG(callback, restApiUrl, typeRef, ids);
	}

	public RestResult<List<String>> listCcnRequiredInOfficeUidSync(Ids ids) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "listCcnRequiredInOfficeUid");
		TypeReference<List<String>> typeRef = new TypeReference<List<String>>() { };
		return getOkHttpClient().get(restApiUrl, typeRef, ids);
	}

	/**
	 * Reads listNotCcnRequiredUid as a list of strings.
	 */
	public CallWrapper listNotCcnRequiredUidAsync(Ids ids, OkHttpApiCallback<List<String>> callback) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "listNotCcnRequiredUid");
		TypeReference<List<String>> typeRef = new TypeReference<List<String>>() { };
		return getOkHttpClient().getFG(callback, restApiUrl, typeRef, ids);
	}

	public RestResult<List<String>> listNotCcnRequiredUidSync(Ids ids) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "listNotCcnRequiredUid");
		TypeReference<List<String>> typeRef = new TypeReference<List<String>>() { };
		return getOkHttpClient().get(restApiUrl, typeRef, ids);
	}

	/**
	 * PUTs a batch argument to batchUpdateCcnRequired; Void means no body is mapped for the
	 * callback.
	 */
	public CallWrapper batchUpdateCcnRequiredAsync(HrsEmployeeBatchUpdateCcnRequiredArgData arg, Ids ids, OkHttpApiCallback<Void> callback) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "batchUpdateCcnRequired");
		TypeReference<Void> typeRef = new TypeReference<Void>() { };
		return getOkHttpClient().putFG(callback, restApiUrl, arg, typeRef, ids);
	}

	/**
	 * The blocking form maps the reply as a plain Object, so callers get RestResult<Object>.
	 */
	public RestResult<Object> batchUpdateCcnRequiredSync(HrsEmployeeBatchUpdateCcnRequiredArgData arg, Ids ids) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "batchUpdateCcnRequired");
		return getOkHttpClient().put(restApiUrl, arg, Object.class, ids);
	}

	/**
	 * PUT to batchUpdateCcnLocation, paired the same way as batchUpdateCcnRequired.
	 */
	public CallWrapper batchUpdateCcnLocationAsync(HrsEmployeeBatchUpdateCcnLocationArgData arg, Ids ids, OkHttpApiCallback<Void> callback) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "batchUpdateCcnLocation");
		TypeReference<Void> typeRef = new TypeReference<Void>() { };
		return getOkHttpClient().putFG(callback, restApiUrl, arg, typeRef, ids);
	}

	public RestResult<Object> batchUpdateCcnLocationSync(HrsEmployeeBatchUpdateCcnLocationArgData arg, Ids ids) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "batchUpdateCcnLocation");
		return getOkHttpClient().put(restApiUrl, arg, Object.class, ids);
	}

	/**
	 * Delegates to the inherited querySync with the Query104M1 page id and the action "query"; the
	 * reply is a Page of employees.
	 */
	public RestResult<Page<HrsEmployeeEbo>> queryFromQuery104M1Sync(HrsEmployeeQueryBean bean, Ids ids) {
		return querySync(FUNC_CODE, PAGE_ID_Query104M1, "query", bean, ids);
	}

	/**
	 * Takes the callback first, unlike the endpoint Async methods above, which take it last.
	 */
	public CallWrapper queryFromQuery104M1Async(OkHttpApiCallback<Page<HrsEmployeeEbo>> callback, HrsEmployeeQueryBean bean, Ids ids) {
		return queryAsync(callback, FUNC_CODE, PAGE_ID_Query104M1, "query", bean, ids);
	}

	/**
	 * Calls the inherited enableCcnRequiredSync for the View104M3 page and returns the employee
	 * the server sends back.
	 */
	public RestResult<HrsEmployeeEbo> enableCcnRequiredFromView104M3Sync(HrsEmployeeEbo bean, Ids ids) {
		return enableCcnRequiredSync(FUNC_CODE, PAGE_ID_View104M3, bean, ids);
	}

	public RestResult<HrsEmployeeEbo> disableCcnRequiredFromView104M3Sync(HrsEmployeeEbo bean, Ids ids) {
		return disableCcnRequiredSync(FUNC_CODE, PAGE_ID_View104M3, bean, ids);
	}

	/**
	 * Same pattern for the outer-punch flag; the disable methods mirror these enable methods.
	 */
	public RestResult<HrsEmployeeEbo> enableOuterPunchFromView104M3Sync(HrsEmployeeEbo bean, Ids ids) {
		return enableOuterPunchSync(FUNC_CODE, PAGE_ID_View104M3, bean, ids);
	}

	public RestResult<HrsEmployeeEbo> disableOuterPunchFromView104M3Sync(HrsEmployeeEbo bean, Ids ids) {
		return disableOuterPunchSync(FUNC_CODE, PAGE_ID_View104M3, bean, ids);
	}

}
