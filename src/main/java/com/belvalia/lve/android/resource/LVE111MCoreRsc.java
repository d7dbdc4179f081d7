/*
 * Builds client requests for the LVE111M function: a query page, an approver suggestion on its
 * list page, and a menu entry point. Each method adds FUNC_CODE and a page ID and hands the call
 * to a helper inherited from LeaveReqRsc. Sync methods return a RestResult. Async methods return a
 * CallWrapper and answer through the callback. The class holds no state beyond its constants.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

/**
 * Generated resource class for 111M.
 *
 */
public class LVE111MCoreRsc extends LeaveReqRsc {
    public static final String FUNC_CODE = "LVE111M";
    public static final String ADOPTED_FUNC_CODE = "LVE111M";

    protected static final String PAGE_ID_List111M2 = "List111M2";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query111M1 = "Query111M1";

    public LVE111MCoreRsc(final Context context) {
        super(context);
    }

    // -----------------------------------------------------------------------
    // Methods for functionCode 111M and pageId Query111M1
    //

    public RestResult<Page<com.belvalia.lve.android.data.LeaveReqEbo>> queryFromQuery111M1Sync(com.belvalia.lve.android.data.LeaveReqQueryBean queryBean, Ids ids) {
        // Sends operation "query" for page Query111M1; queryBean carries the criteria and the
        // result is a Page of LeaveReqEbo.
        return querySync(FUNC_CODE, PAGE_ID_Query111M1, "query", queryBean, ids);
    }

    public CallWrapper queryFromQuery111M1Async(OkHttpApiCallback<Page<com.belvalia.lve.android.data.LeaveReqEbo>> callback, com.belvalia.lve.android.data.LeaveReqQueryBean queryBean, Ids ids) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query111M1, "query", queryBean, ids);
    }

    // -----------------------------------------------------------------------
    // Methods for functionCode 111M and pageId List111M2
    //

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList111M2(String cond, Ids ids) throws Exception {
        // Delegates to the five-argument overload, fixing label sort order; cond passes through
        // unchanged and exceptions propagate.
        return this.suggestApprover4LveLeaveReqInList111M2(FUNC_CODE, PAGE_ID_List111M2, SortTypeEnum.Label, cond, ids);
    }

    // -----------------------------------------------------------------------
    // Methods for functionCode 111M and pageId Menu
    //

    public RestResult<Page<com.belvalia.lve.android.data.LeaveReqEbo>> execute111M2FromMenuSync(com.belvalia.lve.android.data.LeaveReqQueryBean queryBean, Ids ids) {
        // Uses the literal page "Menu" with operation "execute111M2" and yields the same Page type
        // as the query.
        return executeSync(FUNC_CODE, "Menu", "execute111M2", queryBean, ids);
    }

    public CallWrapper execute111M2FromMenuAsync(OkHttpApiCallback<Page<com.belvalia.lve.android.data.LeaveReqEbo>> callback, com.belvalia.lve.android.data.LeaveReqQueryBean queryBean, Ids ids) {
        // Non-blocking twin; the page arrives through the callback.
        return executeAsync(callback, FUNC_CODE, "Menu", "execute111M2", queryBean, ids);
    }


}
