/*
 * Binds leave-request calls to function code LVS005M and its page ids, so that screens need not
 * repeat these routing values. Each method fixes API_NAME, funcCode and pageId, then delegates to
 * the generic query, execute or approver-suggestion methods it inherits through LeaveRequestRsc.
 * Calls come in blocking and callback forms.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.android.data.LeaveRequestEbo;
import com.belvalia.lvs.android.data.LeaveRequestQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

public class LVS005MCoreRsc extends LeaveRequestRsc {
    /**
     * Sent as funcCode on every call in this class; ADOPTED_FUNC_CODE holds the same value.
     */
    public static final String FUNC_CODE = "LVS005M";
    public static final String ADOPTED_FUNC_CODE = "LVS005M";

    protected static final String PAGE_ID_List005M2 = "List005M2";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query005M1 = "Query005M1";

	public LVS005MCoreRsc(Context contextIn) {
		super(contextIn);
	}

	/**
	 * Runs the "query" API in the context of the Query005M1 page and returns one page of leave
	 * requests.
	 */
	public RestResult<Page<LeaveRequestEbo>> queryFromQuery005M1Sync(LeaveRequestQueryBean qb, Ids ids) {
        String API_NAME = "query";
        String funcCode = FUNC_CODE;
        String pageId = PAGE_ID_Query005M1;

		return querySync(funcCode, pageId, API_NAME, qb, ids);
	}

	/**
	 * Callback form of the call above: it returns the CallWrapper at once and delivers the page to
	 * the callback.
	 */
	public CallWrapper queryFromQuery005M1Async(OkHttpApiCallback<Page<LeaveRequestEbo>> callback, LeaveRequestQueryBean qb, Ids ids) {
        String API_NAME = "query";
        String funcCode = FUNC_CODE;
        String pageId = PAGE_ID_Query005M1;

		return queryAsync(callback, funcCode, pageId, API_NAME, qb, ids);
	}
    /**
     * Fixes the sort to Label and the page to List005M2, then calls the inherited five-argument
     * overload.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(String filter, Ids ids) throws Exception {
        String funcCode = FUNC_CODE;
        String pageId = PAGE_ID_List005M2;
		SortTypeEnum sortType = SortTypeEnum.Label;

        return suggestApprover4LeaveRequestInList005M2(funcCode, pageId, sortType, filter, ids);
    }

	/**
	 * Passes the literal page id "Menu" rather than one of the PAGE_ID constants above.
	 */
	public RestResult<Page<LeaveRequestEbo>> execute005MFromMenuSync(LeaveRequestQueryBean qb, Ids ids) {
        String API_NAME = "execute005M";
        String funcCode = FUNC_CODE;
        String pageId = "Menu";

		return executeSync(funcCode, pageId, API_NAME, qb, ids);
	}

	public CallWrapper execute005MFromMenuAsync(OkHttpApiCallback<Page<LeaveRequestEbo>> callback, LeaveRequestQueryBean qb, Ids ids) {
        String API_NAME = "execute005M";
        String funcCode = FUNC_CODE;
        String pageId = "Menu";

		return executeAsync(callback, funcCode, pageId, API_NAME, qb, ids);
	}

}
