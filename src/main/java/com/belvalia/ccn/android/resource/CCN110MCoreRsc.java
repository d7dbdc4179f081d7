/*
 * Wraps two CCN110M calls. One is a direct GET of getPersonalClockCfg that returns one
 * ClockCfgEbo. The other is the execute110M2 action, run through the inherited executeSync and
 * executeAsync helpers, which answer with a Page of ClockCfgEbo.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.android.data.ClockCfgEbo;
import com.belvalia.ccn.android.data.ClockCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class CCN110MCoreRsc extends com.belvalia.ccn.android.resource.ClockCfgRsc {
	/**
	 * Function code used both in the endpoint path and in the execute calls.
	 */
	public static final String FUNC_CODE = "CCN110M";

	public static final String ADOPTED_FUNC_CODE = "CCN110M";

	protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

	protected static final String PAGE_ID_View110M1 = "View110M1";

	protected static final String PAGE_ID_View110M2 = "View110M2";

	public CCN110MCoreRsc(Context context) {
		super(context);
	}

	/**
	 * Fetches getPersonalClockCfg without blocking; the callback gets a single ClockCfgEbo.
	 */
	public CallWrapper getPersonalClockCfgAsync(Ids ids, OkHttpApiCallback<ClockCfgEbo> callback) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "getPersonalClockCfg");
		TypeReference<ClockCfgEbo> typeRef = new TypeReference<ClockCfgEbo>() { };
		return getOkHttpClient().getFG(callback, restApiUrl, typeRef, ids);
	}

	public RestResult<ClockCfgEbo> getPersonalClockCfgSync(Ids ids) {
		final String restApiUrl = makeRestApiPath(FUNC_CODE, "getPersonalClockCfg");
		TypeReference<ClockCfgEbo> typeRef = new TypeReference<ClockCfgEbo>() { };
		return getOkHttpClient().get(restApiUrl, typeRef, ids);
	}

	/**
	 * Passes the literal "Menu" as the page argument, together with the query bean and the action
	 * execute110M2.
	 */
	public RestResult<Page<ClockCfgEbo>> execute110M2FromMenuSync(ClockCfgQueryBean bean, Ids ids) {
		return executeSync(FUNC_CODE, "Menu", "execute110M2", bean, ids);
	}

	/**
	 * Async form of the same execute call, with the callback taken first.
	 */
	public CallWrapper execute110M2FromMenuAsync(OkHttpApiCallback<Page<ClockCfgEbo>> callback, ClockCfgQueryBean bean, Ids ids) {
		return executeAsync(callback, FUNC_CODE, "Menu", "execute110M2", bean, ids);
	}

}
