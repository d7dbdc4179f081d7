/*
 * Client calls for the timesheet function BTS101M. Each public method pairs the function code with
 * a screen id and an action name, then hands them to a helper inherited from TimesheetRsc or to
 * the HTTP client. Blocking variants return a RestResult. Async variants return a CallWrapper, and
 * the callback receives the result later. Configuration is read through a REST API path, while
 * screen actions go through the inherited query, create, update, delete, save, add-remark and
 * execute helpers.
 */
package com.belvalia.bts.android.resource;

import android.content.Context;

import com.belvalia.bts.android.data.TimesheetAddRemarkArgData;
import com.belvalia.bts.android.data.TimesheetEbo;
import com.belvalia.bts.android.data.TimesheetQueryBean;
import com.belvalia.bts.android.data.UserConfigData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BTS101MCoreRsc extends TimesheetRsc {
	public static final String FUNC_CODE = "BTS101M";
	/**
	 * Equal to FUNC_CODE here; the timesheet-detail resource for the same function builds its
	 * value by putting a prefix in front of the code.
	 */
	public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

 
	/**
	 * Screen ids sent with each call; each method uses the id of the screen it is named after.
	 */
	protected static final String PAGE_ID_ApiDialog101M30 = "ApiDialog101M30";
	protected static final String PAGE_ID_Create101M4 = "Create101M4";
	protected static final String PAGE_ID_List101M2 = "List101M2";
	protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
	protected static final String PAGE_ID_Query101M1 = "Query101M1";
	protected static final String PAGE_ID_Update101M5 = "Update101M5";
	protected static final String PAGE_ID_View101M3 = "View101M3";

	public BTS101MCoreRsc(Context context) {
		super(context);
	}
	
	/**
	 * Builds the getConfig path from FUNC_CODE and hands it to getFG with the callback, which
	 * receives the UserConfigData. The anonymous TypeReference subclass carries the target type
	 * that Jackson reads the response into.
	 */
	public CallWrapper getConfigAsync(Ids ids, OkHttpApiCallback<UserConfigData> callback) {
		String restPath = makeRestApiPath(FUNC_CODE, "getConfig");
		TypeReference<UserConfigData> typeRef = new TypeReference<UserConfigData>() {};
		return getOkHttpClient().getFG(callback, restPath, typeRef, ids);
	}

	/**
	 * Same path and target type as getConfigAsync, but it uses a blocking get whose outcome comes
	 * back in the RestResult.
	 */
	public RestResult<UserConfigData> getConfigSync(Ids ids) {
		String restPath = makeRestApiPath(FUNC_CODE, "getConfig");
		TypeReference<UserConfigData> typeRef = new TypeReference<UserConfigData>() {};
		return getOkHttpClient().get(restPath, typeRef, ids);
	}
	/**
	 * Search from the query screen: sends the query bean with action "query" and returns one Page
	 * of timesheets.
	 */
	public RestResult<Page<TimesheetEbo>> queryFromQuery101M1Sync(TimesheetQueryBean data, Ids ids) {
		return querySync(FUNC_CODE, PAGE_ID_Query101M1, "query", data, ids);
	}
	public CallWrapper queryFromQuery101M1Async(OkHttpApiCallback<Page<TimesheetEbo>> callback,
			TimesheetQueryBean data, Ids ids) {
		return queryAsync(callback, FUNC_CODE, PAGE_ID_Query101M1, "query", data, ids);
	}
	/**
	 * Create is started from the query screen with no body, only the ids; the result carries a
	 * TimesheetEbo.
	 */
	public RestResult<TimesheetEbo> createFromQuery101M1Sync(Ids ids) {
		return createSync(FUNC_CODE, PAGE_ID_Query101M1, "create", ids);
	}
	/**
	 * The list and view screens (List101M2, View101M3) share the update and delete actions; only
	 * the page id passed differs.
	 */
	public RestResult<TimesheetEbo> updateFromList101M2Sync(TimesheetEbo data, Ids ids) {
		return updateSync(FUNC_CODE, PAGE_ID_List101M2, "update", data, ids);
	}
	public RestResult<Object> deleteFromList101M2Sync(TimesheetEbo data, Ids ids) {
		return deleteSync(FUNC_CODE, PAGE_ID_List101M2, "delete", data, ids);
	}
	public RestResult<TimesheetEbo> updateFromView101M3Sync(TimesheetEbo data, Ids ids) {
		return updateSync(FUNC_CODE, PAGE_ID_View101M3, "update", data, ids);
	}
	public RestResult<Object> deleteFromView101M3Sync(TimesheetEbo data, Ids ids) {
		return deleteSync(FUNC_CODE, PAGE_ID_View101M3, "delete", data, ids);
	}
	/**
	 * Both save methods pass TimesheetEbo.class, so the response is read as a single timesheet;
	 * they differ only in page id, Create101M4 versus Update101M5.
	 */
	public RestResult<TimesheetEbo> saveFromCreate101M4Sync(TimesheetEbo data, Ids ids) {
		return saveSync(FUNC_CODE, PAGE_ID_Create101M4, "save", data, TimesheetEbo.class, ids);
	}
	public RestResult<TimesheetEbo> saveFromUpdate101M5Sync(TimesheetEbo data, Ids ids) {
		return saveSync(FUNC_CODE, PAGE_ID_Update101M5, "save", data, TimesheetEbo.class, ids);
	}
	/**
	 * Remark dialog: the timesheet and the remark arguments are sent together under page
	 * ApiDialog101M30.
	 */
	public RestResult<TimesheetEbo> addRemarkFromApiDialog101M30Sync(TimesheetEbo data,
			TimesheetAddRemarkArgData arg, Ids ids) {
		return addRemarkSync(FUNC_CODE, PAGE_ID_ApiDialog101M30, data, arg, ids);
	}
	/**
	 * The menu action passes the literal page id "Menu" with action "execute101M" and returns a
	 * Page of timesheets.
	 */
	public RestResult<Page<TimesheetEbo>> execute101MFromMenuSync(TimesheetQueryBean data,
			Ids ids) {
		return executeSync(FUNC_CODE, "Menu", "execute101M", data, ids);
	}
	public CallWrapper execute101MFromMenuAsync(OkHttpApiCallback<Page<TimesheetEbo>> callback,
			TimesheetQueryBean data, Ids ids) {
		return executeAsync(callback, FUNC_CODE, "Menu", "execute101M", data, ids);
	}}
