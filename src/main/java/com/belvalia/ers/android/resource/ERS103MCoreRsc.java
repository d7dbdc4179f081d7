/*
 * Gives the ERS103M screens read access to expenses: querying a page, viewing one record from the
 * list, and approver suggestions for the list and view pages. Every method is a one-line
 * delegation to an inherited ExpenseRsc helper, keyed by FUNC_CODE and a page id. Unlike ERS102M,
 * it has no create, update, delete or save calls.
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
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

@SuppressWarnings("ALL")
public class ERS103MCoreRsc extends ExpenseRsc {
    protected static final String PAGE_ID_Query103M1 = "Query103M1";
    protected static final String PAGE_ID_View103M3 = "View103M3";
    protected static final String PAGE_ID_List103M2 = "List103M2";
    public static final String FUNC_CODE = "ERS103M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    public ERS103MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Returns the page of results as a RestResult; the Async variant below takes the same bean and
     * ids plus a callback.
     */
    public RestResult<Page<ExpenseEbo>> queryFromQuery103M1Sync(ExpenseQueryBean bean, Ids ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query103M1, "query", bean, ids);
    }

    public CallWrapper queryFromQuery103M1Async(OkHttpApiCallback<Page<ExpenseEbo>> callback, ExpenseQueryBean bean, Ids ids) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query103M1, "query", bean, ids);
    }

    /**
     * Fixes the sort to SortTypeEnum.Label and passes the keyword unchanged; any exception from
     * the inherited overload reaches the caller.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList103M2(String keyword, Ids ids) throws Exception {
        return suggestApprover4ErsExpenseInList103M2(FUNC_CODE, PAGE_ID_List103M2, SortTypeEnum.Label, keyword, ids);
    }

    /**
     * The ebo is passed through to viewSync unchanged, without an action name.
     */
    public RestResult<ExpenseEbo> viewFromList103M2Sync(ExpenseEbo ebo, Ids ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List103M2, ebo, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView103M3(String keyword, Ids ids) throws Exception {
        return suggestApprover4ErsExpenseInView103M3(FUNC_CODE, PAGE_ID_View103M3, SortTypeEnum.Label, keyword, ids);
    }
}
