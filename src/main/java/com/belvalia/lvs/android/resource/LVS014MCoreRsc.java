/*
 * Client wrappers for the LVS014M leave-request function, each turning a screen call into a
 * request through helpers inherited from LeaveRequestRsc. Every call passes FUNC_CODE, a page
 * segment and, where needed, an action name, and the inherited helpers build the request from
 * those values. Query and menu execution each come in two forms: a blocking Sync form that returns
 * a RestResult, and an Async form that returns a CallWrapper and reports through the
 * OkHttpApiCallback.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LVS014MCoreRsc extends LeaveRequestRsc {

    /**
     * Both codes hold the same value here, and the calls below pass FUNC_CODE.
     */
    public static final String ADOPTED_FUNC_CODE = "LVS014M";
    public static final String FUNC_CODE         = "LVS014M";
    protected static final String PAGE_ID_List014M2 = "List014M2";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query014M1 = "Query014M1";

    public LVS014MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Query leave requests from Query014M1
     */
    public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<com.belvalia.lvs.android.data.LeaveRequestEbo>> queryFromQuery014M1Sync(
            com.belvalia.lvs.android.data.LeaveRequestQueryBean queryReq, com.ralvovo.ama.data.Ids ids) {
        // Same page and action as queryFromQuery014M1Async, so both forms reach one endpoint and
        // differ only in how the result is delivered.
        return querySync(FUNC_CODE, "Query014M1", "query", queryReq, ids);

    }

    /**
     * Query leave requests from Query014M1
     */
    public com.ralvovo.ama.http.CallWrapper queryFromQuery014M1Async(
            final com.ralvovo.ama.http.OkHttpApiCallback<com.ralvovo.ama.data.Page<com.belvalia.lvs.android.data.LeaveRequestEbo>> callback,
            com.belvalia.lvs.android.data.LeaveRequestQueryBean queryReq, com.ralvovo.ama.data.Ids ids) {
        return queryAsync(callback, FUNC_CODE, "Query014M1", "query", queryReq, ids);
    }

    /**
     * Suggest approvers for 休暇依頼 in List014M2
     */
    public com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList014M2(
            String keyword, com.ralvovo.ama.data.Ids ids) throws Exception {
        // Resolves to the five-argument overload from the superclass chain, fixing the page to
        // List014M2 and sorting suggestions by label; keyword is forwarded unchanged.
        return suggestApprover4LeaveRequestInList014M2(FUNC_CODE, "List014M2", com.ralvovo.ama.data.SortTypeEnum.Label, keyword, ids);
    }

    /**
     * Execute 014M from the menu and get a page of leave requests
     */
    public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<com.belvalia.lvs.android.data.LeaveRequestEbo>> execute014MFromMenuSync(
            com.belvalia.lvs.android.data.LeaveRequestQueryBean queryReq, com.ralvovo.ama.data.Ids ids) {
        // Menu execution uses the page segment "Menu", not PAGE_ID_Menu000W1, together with the
        // action execute014M.
        return executeSync(FUNC_CODE, "Menu", "execute014M", queryReq, ids);

    }

    /**
     * Execute 014M from the menu and get a page of leave requests
     */
    public com.ralvovo.ama.http.CallWrapper execute014MFromMenuAsync(
            final com.ralvovo.ama.http.OkHttpApiCallback<com.ralvovo.ama.data.Page<com.belvalia.lvs.android.data.LeaveRequestEbo>> callback,
            com.belvalia.lvs.android.data.LeaveRequestQueryBean queryReq, com.ralvovo.ama.data.Ids ids) {
        // Passes the same page and action as the Sync form above, so results from both forms are
        // alike.
        return executeAsync(callback, FUNC_CODE, "Menu", "execute014M", queryReq, ids);
    }

}
