/*
 * Client wrappers for the LVS019M leave-request function, covering the search page, the list, the
 * detail view and four action dialogs. Each method fills in FUNC_CODE, its page segment and, where
 * needed, an action name, then hands off to a helper inherited from LeaveRequestRsc. The dialog
 * methods take the current LeaveRequestEbo together with a typed argument object and return a
 * RestResult that wraps a LeaveRequestEbo. Search and menu execution also have Async forms that
 * report through an OkHttpApiCallback instead of returning a result.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LVS019MCoreRsc extends LeaveRequestRsc {

    /**
     * Identical to FUNC_CODE; the calls below pass FUNC_CODE.
     */
    public static final String ADOPTED_FUNC_CODE = "LVS019M";
    public static final String FUNC_CODE         = "LVS019M";
    /**
     * These are the page ids for the approve, approve-withdraw, reject and escalate dialogs, in
     * that order, and the dialog methods below pass matching string literals.
     */
    protected static final String PAGE_ID_ApiDialog019M20 = "ApiDialog019M20";
    protected static final String PAGE_ID_ApiDialog019M21 = "ApiDialog019M21";
    protected static final String PAGE_ID_ApiDialog019M22 = "ApiDialog019M22";
    protected static final String PAGE_ID_ApiDialog019M23 = "ApiDialog019M23";
    protected static final String PAGE_ID_List019M2 = "List019M2";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query019M1 = "Query019M1";
    protected static final String PAGE_ID_View019M3 = "View019M3";

    public LVS019MCoreRsc(Context context) {
        super(context);
    }

    /**
     * 休暇依頼を検索する。
     * Query leave requests from Query019M1
     */
    public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<com.belvalia.lvs.android.data.LeaveRequestEbo>> queryFromQuery019M1Sync(
            com.belvalia.lvs.android.data.LeaveRequestQueryBean queryReq, com.ralvovo.ama.data.Ids ids) {
        // Same page and action as queryFromQuery019M1Async, so the two forms reach one endpoint
        // and differ only in how the result is delivered.
        return querySync(FUNC_CODE, "Query019M1", "query", queryReq, ids);

    }

    /**
     * 休暇依頼を検索する。
     * Query leave requests from Query019M1
     */
    public com.ralvovo.ama.http.CallWrapper queryFromQuery019M1Async(
            final com.ralvovo.ama.http.OkHttpApiCallback<com.ralvovo.ama.data.Page<com.belvalia.lvs.android.data.LeaveRequestEbo>> callback,
            com.belvalia.lvs.android.data.LeaveRequestQueryBean queryReq, com.ralvovo.ama.data.Ids ids) {
        // The callback receives the same Page of LeaveRequestEbo type that the Sync form returns
        // inside its RestResult.
        return queryAsync(callback, FUNC_CODE, "Query019M1", "query", queryReq, ids);
    }

    /**
     * 休暇の種類情報を取得する
     * Get leave type candidate list
     */
    public com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> getLeaveTypeList4Query019M1(
            com.ralvovo.ama.data.Ids ids) throws Exception {
        // A fresh LeaveTypeCodeQueryBean built with its no-argument constructor is sent on every
        // call, so callers cannot pass criteria through this method; entries are sorted by label.
        return getLeaveTypeList(FUNC_CODE, "Query019M1", new com.belvalia.lvs.android.data.LeaveTypeCodeQueryBean(), com.ralvovo.ama.data.SortTypeEnum.Label, ids);
    }

    /**
     * Suggest approvers for 休暇依頼 in List019M2
     */
    public com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList019M2(
            String keyword, com.ralvovo.ama.data.Ids ids) throws Exception {
        // Delegates to the five-argument overload from the superclass chain with the List019M2
        // page and label sorting; keyword is forwarded unchanged.
        return suggestApprover4LeaveRequestInList019M2(FUNC_CODE, "List019M2", com.ralvovo.ama.data.SortTypeEnum.Label, keyword, ids);
    }

    /**
     * View leave request details
     */
    public com.ralvovo.ama.data.RestResult<com.belvalia.lvs.android.data.LeaveRequestEbo> viewFromList019M2Sync(
            com.belvalia.lvs.android.data.LeaveRequestEbo ebo, com.ralvovo.ama.data.Ids ids) {
        // The ebo picks which request to load, and the result wraps a single LeaveRequestEbo
        // rather than a page.
        return viewSync(FUNC_CODE, "List019M2", ebo, ids);

    }

    /**
     * Suggest approvers for 休暇依頼 in View019M3
     */
    public com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView019M3(
            String keyword, com.ralvovo.ama.data.Ids ids) throws Exception {
        // Same approver lookup as the List019M2 form, except that the request carries the
        // View019M3 page.
        return suggestApprover4LeaveRequestInView019M3(FUNC_CODE, "View019M3", com.ralvovo.ama.data.SortTypeEnum.Label, keyword, ids);
    }

    /**
     * Approve leave request from ApiDialog019M20
     */
    public com.ralvovo.ama.data.RestResult<com.belvalia.lvs.android.data.LeaveRequestEbo> approveLeaveFromApiDialog019M20Sync(
            com.belvalia.lvs.android.data.LeaveRequestEbo ebo, com.belvalia.lvs.android.data.LeaveRequestApproveLeaveArgData data,
            com.ralvovo.ama.data.Ids ids) {
        // Sends both the current ebo and the approval arguments; the page segment ApiDialog019M20
        // ties the call to the approve dialog.
        return approveLeaveSync(FUNC_CODE, "ApiDialog019M20", ebo, data, ids);

    }

    /**
     * Approve leave withdrawal request from ApiDialog019M21
     */
    public com.ralvovo.ama.data.RestResult<com.belvalia.lvs.android.data.LeaveRequestEbo> approveWithdrawFromApiDialog019M21Sync(
            com.belvalia.lvs.android.data.LeaveRequestEbo ebo, com.belvalia.lvs.android.data.LeaveRequestApproveWithdrawArgData data,
            com.ralvovo.ama.data.Ids ids) {
        // Withdrawal approval has its own argument type, LeaveRequestApproveWithdrawArgData, so
        // the compiler keeps it apart from approveLeave.
        return approveWithdrawSync(FUNC_CODE, "ApiDialog019M21", ebo, data, ids);

    }

    /**
     * Reject leave request from ApiDialog019M22
     */
    public com.ralvovo.ama.data.RestResult<com.belvalia.lvs.android.data.LeaveRequestEbo> rejectLeaveFromApiDialog019M22Sync(
            com.belvalia.lvs.android.data.LeaveRequestEbo ebo, com.belvalia.lvs.android.data.LeaveRequestRejectLeaveArgData data,
            com.ralvovo.ama.data.Ids ids) {
        // Rejection follows the same shape as approval: the ebo, typed arguments and the
        // ApiDialog019M22 page.
        return rejectLeaveSync(FUNC_CODE, "ApiDialog019M22", ebo, data, ids);

    }

    /**
     * Escalate leave request from ApiDialog019M23
     */
    public com.ralvovo.ama.data.RestResult<com.belvalia.lvs.android.data.LeaveRequestEbo> escalateLeaveFromApiDialog019M23Sync(
            com.belvalia.lvs.android.data.LeaveRequestEbo ebo, com.belvalia.lvs.android.data.LeaveRequestEscalateLeaveArgData data,
            com.ralvovo.ama.data.Ids ids) {
        // Escalation passes the ApiDialog019M23 page and its own argument type to
        // escalateLeaveSync.
        return escalateLeaveSync(FUNC_CODE, "ApiDialog019M23", ebo, data, ids);

    }

    /**
     * Execute 019M from the menu and get a page of leave requests
     */
    public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<com.belvalia.lvs.android.data.LeaveRequestEbo>> execute019MFromMenuSync(
            com.belvalia.lvs.android.data.LeaveRequestQueryBean queryReq, com.ralvovo.ama.data.Ids ids) {
        // Uses the page segment "Menu" and the action execute019M; the Async form below passes the
        // same values.
        return executeSync(FUNC_CODE, "Menu", "execute019M", queryReq, ids);

    }

    /**
     * Execute 019M from the menu and get a page of leave requests
     */
    public com.ralvovo.ama.http.CallWrapper execute019MFromMenuAsync(
            final com.ralvovo.ama.http.OkHttpApiCallback<com.ralvovo.ama.data.Page<com.belvalia.lvs.android.data.LeaveRequestEbo>> callback,
            com.belvalia.lvs.android.data.LeaveRequestQueryBean queryReq, com.ralvovo.ama.data.Ids ids) {
        return executeAsync(callback, FUNC_CODE, "Menu", "execute019M", queryReq, ids);
    }

}
