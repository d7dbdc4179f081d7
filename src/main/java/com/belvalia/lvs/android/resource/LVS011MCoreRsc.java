/*
 * Binds leave-balance calls to function code LVS011M and its pages. Each method fixes the API
 * name, function code and page id. It then forwards to the query or execute helpers inherited
 * through EmpLeaveBalanceRsc, returning either a result or a CallWrapper for callback delivery.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.android.data.EmpLeaveBalanceEbo;
import com.belvalia.lvs.android.data.EmpLeaveBalanceQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class LVS011MCoreRsc extends EmpLeaveBalanceRsc {
    /**
     * Sent as funcCode on every call here; ADOPTED_FUNC_CODE holds the same value.
     */
    public static final String FUNC_CODE = "LVS011M";
    public static final String ADOPTED_FUNC_CODE = "LVS011M";

    protected static final String PAGE_ID_List011M1 = "List011M1";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query011M2 = "Query011M2";

	public LVS011MCoreRsc(Context contextIn) {
		super(contextIn);
	}

	/**
	 * Runs the "query" API under page Query011M2 and returns one page of balance records.
	 */
	public RestResult<Page<EmpLeaveBalanceEbo>> queryFromQuery011M2Sync(EmpLeaveBalanceQueryBean qb, Ids ids) {
        String API_NAME = "query";
        String funcCode = FUNC_CODE;
        String pageId = PAGE_ID_Query011M2;

		return querySync(funcCode, pageId, API_NAME, qb, ids);
	}

	public CallWrapper queryFromQuery011M2Async(OkHttpApiCallback<Page<EmpLeaveBalanceEbo>> callback, EmpLeaveBalanceQueryBean qb, Ids ids) {
        String API_NAME = "query";
        String funcCode = FUNC_CODE;
        String pageId = PAGE_ID_Query011M2;

		return queryAsync(callback, funcCode, pageId, API_NAME, qb, ids);
	}

	/**
	 * Uses API name "execute011M" with the literal page id "Menu", not the Menu000W1 constant.
	 */
	public RestResult<Page<EmpLeaveBalanceEbo>> execute011MFromMenuSync(EmpLeaveBalanceQueryBean qb, Ids ids) {
        String API_NAME = "execute011M";
        String funcCode = FUNC_CODE;
        String pageId = "Menu";

		return executeSync(funcCode, pageId, API_NAME, qb, ids);
	}

	/**
	 * Callback form of the call above; the CallWrapper comes back before the reply arrives.
	 */
	public CallWrapper execute011MFromMenuAsync(OkHttpApiCallback<Page<EmpLeaveBalanceEbo>> callback, EmpLeaveBalanceQueryBean qb, Ids ids) {
        String API_NAME = "execute011M";
        String funcCode = FUNC_CODE;
        String pageId = "Menu";

		return executeAsync(callback, funcCode, pageId, API_NAME, qb, ids);
	}

}
