/*
 * REST resource for function code CCN101M, layered on ClockCfgRsc. Most remote operations come as
 * a pair: an async form that gives an OkHttpApiCallback to the HTTP client and returns a
 * CallWrapper, and a sync form that blocks and returns a RestResult. Both forms build the path
 * from FUNC_CODE plus an operation name and decode the response through a TypeReference. The
 * execute101M1 and execute101M2 pairs instead route through inherited execute methods, with the
 * page id "Menu" and the action name as the only fixed arguments.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.android.data.ClockCfgEbo;
import com.belvalia.ccn.android.data.ClockCfgGetPersonalConfigByUidArgData;
import com.belvalia.ccn.android.data.ClockCfgQueryBean;
import com.belvalia.ccn.android.data.ConfigData;
import com.belvalia.ccn.android.data.MyClkPunchRqmtData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

@SuppressWarnings("unchecked")
public class CCN101MCoreRsc extends ClockCfgRsc {

    /**
     * Holds the same string as FUNC_CODE.
     */
    public static final String ADOPTED_FUNC_CODE = "CCN101M";

    public static final String FUNC_CODE = "CCN101M";

    /**
     * Page identifiers for this function's screens; the menu execute calls below pass the literal
     * "Menu" rather than these.
     */
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

    protected static final String PAGE_ID_View101M1 = "View101M1";

    protected static final String PAGE_ID_View101M2 = "View101M2";

    protected static final String PAGE_ID_View101M3 = "View101M3";

    
	public CCN101MCoreRsc(Context context) {
		super(context);
	}
	/**
	 * getConfig is requested with no body; the callback receives the decoded ConfigData.
	 */
	public CallWrapper getConfigAsync( Ids ids, OkHttpApiCallback<ConfigData> callback) {
		String path          = makeRestApiPath(FUNC_CODE, "getConfig");
		TypeReference<ConfigData> typeRef = new TypeReference<ConfigData>(){};
		return getOkHttpClient().getFG(callback, path, typeRef, ids);
	}

	public RestResult<ConfigData> getConfigSync(Ids ids) {
		String path          = makeRestApiPath(FUNC_CODE, "getConfig");
		TypeReference<ConfigData> typeRef = new TypeReference<ConfigData>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Sends the argument bean as the POST body to getPersonalConfigByUid and decodes the reply as
	 * ConfigData, the same type that getConfig returns.
	 */
	public CallWrapper getPersonalConfigByUidAsync(ClockCfgGetPersonalConfigByUidArgData bean, Ids ids, OkHttpApiCallback<ConfigData> callback) {
		String path          = makeRestApiPath(FUNC_CODE, "getPersonalConfigByUid");
		TypeReference<ConfigData> typeRef = new TypeReference<ConfigData>(){};
		return getOkHttpClient().postFG(callback, path, bean, typeRef, ids);
	}

	public RestResult<ConfigData> getPersonalConfigByUidSync(ClockCfgGetPersonalConfigByUidArgData bean, Ids ids) {
		String path          = makeRestApiPath(FUNC_CODE, "getPersonalConfigByUid");
		TypeReference<ConfigData> typeRef = new TypeReference<ConfigData>(){};
		return getOkHttpClient().post(path, bean, typeRef, ids);
	}

	/**
	 * Requested without a body like getConfig, but decoded into MyClkPunchRqmtData.
	 */
	public CallWrapper listMyClkPunchRqmtAsync( Ids ids, OkHttpApiCallback<MyClkPunchRqmtData> callback) {
		String path          = makeRestApiPath(FUNC_CODE, "listMyClkPunchRqmt");
		TypeReference<MyClkPunchRqmtData> typeRef = new TypeReference<MyClkPunchRqmtData>(){};
		return getOkHttpClient().getFG(callback, path, typeRef, ids);
	}

	public RestResult<MyClkPunchRqmtData> listMyClkPunchRqmtSync(Ids ids) {
		String path          = makeRestApiPath(FUNC_CODE, "listMyClkPunchRqmt");
		TypeReference<MyClkPunchRqmtData> typeRef = new TypeReference<MyClkPunchRqmtData>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * listConfig decodes into a single ConfigData object, not a list type.
	 */
	public CallWrapper listConfigAsync( Ids ids, OkHttpApiCallback<ConfigData> callback) {
		String path          = makeRestApiPath(FUNC_CODE, "listConfig");
		TypeReference<ConfigData> typeRef = new TypeReference<ConfigData>(){};
		return getOkHttpClient().getFG(callback, path, typeRef, ids);
	}

	public RestResult<ConfigData> listConfigSync(Ids ids) {
		String path          = makeRestApiPath(FUNC_CODE, "listConfig");
		TypeReference<ConfigData> typeRef = new TypeReference<ConfigData>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Uses the inherited five-argument executeSync with page "Menu" and action "execute101M1",
	 * getting back a page of ClockCfgEbo.
	 */
	public RestResult<Page<ClockCfgEbo>>execute101M1FromMenuSync(ClockCfgQueryBean qbean, Ids ids){
		return executeSync(FUNC_CODE,"Menu","execute101M1", qbean, ids);
	}

	public CallWrapper execute101M1FromMenuAsync(OkHttpApiCallback<Page<ClockCfgEbo>> callback,ClockCfgQueryBean qbean, Ids ids){
		return executeAsync(callback, FUNC_CODE,"Menu","execute101M1" , qbean, ids);
	}

	/**
	 * Differs from the 101M1 call only in the action name passed.
	 */
	public RestResult<Page<ClockCfgEbo>>execute101M2FromMenuSync(ClockCfgQueryBean qbean, Ids ids){
		return executeSync(FUNC_CODE,"Menu","execute101M2", qbean, ids);
	}

	public CallWrapper execute101M2FromMenuAsync(OkHttpApiCallback<Page<ClockCfgEbo>> callback,ClockCfgQueryBean qbean, Ids ids){
		return executeAsync(callback, FUNC_CODE,"Menu","execute101M2" , qbean, ids);
	}

}
