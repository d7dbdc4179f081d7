/*
 * Gives the ERS141M screens their client calls for expense data. Each public method fixes
 * FUNC_CODE and one page id, then hands the request to an inherited helper or to the shared HTTP
 * client. Query and menu-execute calls come in two forms: a blocking one that returns a
 * RestResult, and an asynchronous one that returns a CallWrapper and reports to the callback.
 * View, approver-suggestion and export-token calls are blocking only. The export download URL is
 * built locally without sending any request.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

import com.belvalia.ers.android.data.ExpenseEbo;
import com.belvalia.ers.android.data.ExpenseQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.TokenEbo;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

public class ERS141MCoreRsc extends ExpenseRsc {
    /**
     * Function code placed in every path this class builds; ADOPTED_FUNC_CODE holds the same value
     * here.
     */
    public final static String FUNC_CODE = "ERS141M";
    public final static String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query141M1 = "Query141M1";
    protected static final String PAGE_ID_List141M2 = "List141M2";
    protected static final String PAGE_ID_View141M3 = "View141M3";

    public ERS141MCoreRsc(Context context) {
        super(context);
    }

    public RestResult<Page<ExpenseEbo>> queryFromQuery141M1Sync(ExpenseQueryBean bean, Ids ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query141M1, "query", bean, ids);
    }

    public CallWrapper queryFromQuery141M1Async(OkHttpApiCallback<Page<ExpenseEbo>> callback, ExpenseQueryBean bean, Ids ids) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query141M1, "query", bean, ids);
    }

	/**
	 * Fixes label sort order and the list page id, then calls the inherited five-argument
	 * overload, which may throw.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList141M2(String likeKey, Ids tracker) throws Exception {
		return suggestApprover4ErsExpenseInList141M2(FUNC_CODE, PAGE_ID_List141M2, SortTypeEnum.Label, likeKey, tracker);
	}

    public RestResult<ExpenseEbo> viewFromList141M2Sync(ExpenseEbo pkBean, Ids ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List141M2, pkBean, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView141M3(String likeKey, Ids tracker) throws Exception {
        return suggestApprover4ErsExpenseInView141M3(FUNC_CODE, PAGE_ID_View141M3, SortTypeEnum.Label, likeKey, tracker);
    }

    public RestResult<TokenEbo> query4Export141P1FromView141M3Sync(ExpenseEbo pkBean, Ids ids) {
        // The key taken from pkBean goes into the path, so the post below carries a null body.
        String path = makeResourcePath(FUNC_CODE, PAGE_ID_View141M3, "query4Export141P1", pkBean);
        return getOkHttpClient().post(path, null, TokenEbo.class, ids);
    }

    // Download URL for a previously queried export, scoped to the given tenant
    public String getUrlFromExport141P1FromView141M3(String exportId, String tenantId) {
        // Built by plain string concatenation: for exportId "abc" and tenantId "t1" the tail is
        // "abc?tenant_id=t1", and a null tenantId becomes the text "null".
        return makeResourcePath(FUNC_CODE, PAGE_ID_View141M3, "export141P1") + exportId + "?tenant_id=" + tenantId;
    }

    public RestResult<Page<ExpenseEbo>> execute141MFromMenuSync(ExpenseQueryBean bean, Ids ids) {
        // The page segment here is the literal "Menu", not PAGE_ID_Menu000W1.
        return executeSync(FUNC_CODE, "Menu", "execute141M", bean, ids);
    }

    public CallWrapper execute141MFromMenuAsync(OkHttpApiCallback<Page<ExpenseEbo>> callback, ExpenseQueryBean bean, Ids ids) {
        return executeAsync(callback, FUNC_CODE, "Menu", "execute141M", bean, ids);
    }
}
