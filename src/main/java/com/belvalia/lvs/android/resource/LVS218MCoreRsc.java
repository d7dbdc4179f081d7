/*
 * Client wrappers for the LVS218M leave-request function, covering search, the list, the detail
 * view, four flow actions, export and four action dialogs. Most methods pass FUNC_CODE, a page
 * segment and an action to helpers inherited from LeaveRequestRsc. The flow and export methods
 * instead build their path with makeResourcePath and call the OkHttp client directly. Export takes
 * two steps in order: query4Export218P1FromView218M2Sync obtains a TokenEbo, and that token then
 * goes into getUrlFromExport218P1FromView218M2 to form the export URL. Search and menu execution
 * also exist as Async forms that report through an OkHttpApiCallback.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LVS218MCoreRsc extends LeaveRequestRsc {

    /**
     * Identical to FUNC_CODE; the requests below pass FUNC_CODE.
     */
    public static final String ADOPTED_FUNC_CODE = "LVS218M";
    public static final String FUNC_CODE         = "LVS218M";
    /**
     * These are the dialog page ids for approve, approve-withdraw, reject and escalate, and the
     * dialog methods below pass matching literals.
     */
    protected static final String PAGE_ID_ApiDialog218M20 = "ApiDialog218M20";
    protected static final String PAGE_ID_ApiDialog218M21 = "ApiDialog218M21";
    protected static final String PAGE_ID_ApiDialog218M22 = "ApiDialog218M22";
    protected static final String PAGE_ID_ApiDialog218M23 = "ApiDialog218M23";
    protected static final String PAGE_ID_List218M1 = "List218M1";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query218M3 = "Query218M3";
    protected static final String PAGE_ID_View218M2 = "View218M2";

    public LVS218MCoreRsc(Context context) {
        super(context);
    }

    /**
     * 休暇依頼を検索する。
     * Search leave request by criteria
     */
    public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<com.belvalia.lvs.android.data.LeaveRequestEbo>> queryFromQuery218M3Sync(
            com.belvalia.lvs.android.data.LeaveRequestQueryBean queryReq, com.ralvovo.ama.data.Ids ids) {
        // Same page and action as the Async form, so both forms reach one endpoint and differ only
        // in how the result is delivered.
        return querySync(FUNC_CODE, "Query218M3", "query", queryReq, ids);

    }

    /**
     * 休暇依頼を検索する。
     * Search leave request by criteria
     */
    public com.ralvovo.ama.http.CallWrapper queryFromQuery218M3Async(
            final com.ralvovo.ama.http.OkHttpApiCallback<com.ralvovo.ama.data.Page<com.belvalia.lvs.android.data.LeaveRequestEbo>> callback,
            com.belvalia.lvs.android.data.LeaveRequestQueryBean queryReq, com.ralvovo.ama.data.Ids ids) {
        return queryAsync(callback, FUNC_CODE, "Query218M3", "query", queryReq, ids);
    }

    /**
     * Suggest approvers for 休暇依頼 in List218M1
     */
    public com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList218M1(
            String keyword, com.ralvovo.ama.data.Ids ids) throws Exception {
        // Delegates to the five-argument overload from the superclass chain with the List218M1
        // page and label sorting.
        return suggestApprover4LeaveRequestInList218M1(FUNC_CODE, "List218M1", com.ralvovo.ama.data.SortTypeEnum.Label, keyword, ids);
    }

    /**
     * Flow Approve Leave Request from List218M1
     */
    public com.ralvovo.ama.data.RestResult<com.belvalia.lvs.android.data.LeaveRequestEbo> flowApproveFromList218M1Sync(
            com.belvalia.lvs.android.data.LeaveRequestEbo ebo, com.ralvovo.ama.data.Ids ids) {
        // The ebo goes both into makeResourcePath, alongside the page and the action flowApprove,
        // and into the PUT body below.
        String __req_path = this.makeResourcePath(FUNC_CODE, "List218M1", "flowApprove", ebo) + "TBD";
        // Passing LeaveRequestEbo.class tells the client which type to build from the response.
        return getOkHttpClient().put(__req_path, ebo, com.belvalia.lvs.android.data.LeaveRequestEbo.class, ids);
    }

    /**
     * Flow Withdraw Leave Request from List218M1
     */
    public com.ralvovo.ama.data.RestResult<com.belvalia.lvs.android.data.LeaveRequestEbo> flowWithdrawFromList218M1Sync(
            com.belvalia.lvs.android.data.LeaveRequestEbo ebo, com.ralvovo.ama.data.Ids ids) {
        // Same pattern as flowApprove with the action flowWithdraw: the path comes from the page,
        // the action and the ebo, followed by a PUT of the ebo.
        String __req_path = this.makeResourcePath(FUNC_CODE, "List218M1", "flowWithdraw", ebo) + "TBD";
        return getOkHttpClient().put(__req_path, ebo, com.belvalia.lvs.android.data.LeaveRequestEbo.class, ids);
    }

    /**
     * Flow Reject Leave Request from List218M1
     */
    public com.ralvovo.ama.data.RestResult<com.belvalia.lvs.android.data.LeaveRequestEbo> flowRejectFromList218M1Sync(
            com.belvalia.lvs.android.data.LeaveRequestEbo ebo, com.ralvovo.ama.data.Ids ids) {
        // Identical shape with the action flowReject; only the action segment changes between the
        // four flow methods.
        String __req_path = this.makeResourcePath(FUNC_CODE, "List218M1", "flowReject", ebo) + "TBD";
        return getOkHttpClient().put(__req_path, ebo, com.belvalia.lvs.android.data.LeaveRequestEbo.class, ids);
    }

    /**
     * Flow Submit Leave Request from List218M1
     */
    public com.ralvovo.ama.data.RestResult<com.belvalia.lvs.android.data.LeaveRequestEbo> flowSubmitFromList218M1Sync(
            com.belvalia.lvs.android.data.LeaveRequestEbo ebo, com.ralvovo.ama.data.Ids ids) {
        // Action flowSubmit; like the other flow calls, it sends the whole ebo in a PUT.
        String __req_path = this.makeResourcePath(FUNC_CODE, "List218M1", "flowSubmit", ebo) + "TBD";
        return getOkHttpClient().put(__req_path, ebo, com.belvalia.lvs.android.data.LeaveRequestEbo.class, ids);
    }

    /**
     * 選択した休暇依頼を表示する。
     * View selected leave request
     */
    public com.ralvovo.ama.data.RestResult<com.belvalia.lvs.android.data.LeaveRequestEbo> viewFromList218M1Sync(
            com.belvalia.lvs.android.data.LeaveRequestEbo ebo, com.ralvovo.ama.data.Ids ids) {
        // Loads one request through viewSync, with the ebo selecting which one is shown.
        return viewSync(FUNC_CODE, "List218M1", ebo, ids);

    }

    /**
     * Suggest approvers for 休暇依頼 in View218M2
     */
    public com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView218M2(
            String keyword, com.ralvovo.ama.data.Ids ids) throws Exception {
        // Same approver lookup as the List218M1 form, except that the request carries the
        // View218M2 page.
        return suggestApprover4LeaveRequestInView218M2(FUNC_CODE, "View218M2", com.ralvovo.ama.data.SortTypeEnum.Label, keyword, ids);
    }

    /**
     * Get a token for export218P1 from View218M2
     */
    public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.TokenEbo> query4Export218P1FromView218M2Sync(
            com.belvalia.lvs.android.data.LeaveRequestEbo ebo, com.ralvovo.ama.data.Ids ids) {
        // This is the first export step: the ebo shapes the path, and the POST below has a null
        // body, so the request data comes only from the path and ids.
        String __req_path = this.makeResourcePath(FUNC_CODE, "View218M2", "query4Export218P1", ebo);
        // The response is read as a TokenEbo, whose token then feeds
        // getUrlFromExport218P1FromView218M2.
        return getOkHttpClient().post(__req_path, null, com.ralvovo.ama.data.TokenEbo.class, ids);
    }

    /**
     * Build the export218P1 URL for the given token and tenant
     */
    public String getUrlFromExport218P1FromView218M2(String token, String tenantId) {
        // Builds the URL locally without sending any request: the resource path for the action
        // export218P1, then the token, then the tenant as a query parameter. For token "abc" and
        // tenant "t1", the tail is "abc?tenant_id=t1". Both values are appended exactly as given,
        // and a null token or tenant becomes the text "null".
        return makeResourcePath(FUNC_CODE, "View218M2", "export218P1") + token + "?tenant_id=" + tenantId;
    }

    /**
     * Approve leave request from ApiDialog218M20
     */
    public com.ralvovo.ama.data.RestResult<com.belvalia.lvs.android.data.LeaveRequestEbo> approveLeaveFromApiDialog218M20Sync(
            com.belvalia.lvs.android.data.LeaveRequestEbo ebo, com.belvalia.lvs.android.data.LeaveRequestApproveLeaveArgData data,
            com.ralvovo.ama.data.Ids ids) {
        // Approval sends the ebo with LeaveRequestApproveLeaveArgData under the page
        // ApiDialog218M20.
        return approveLeaveSync(FUNC_CODE, "ApiDialog218M20", ebo, data, ids);

    }

    /**
     * Approve leave withdrawal request from ApiDialog218M21
     */
    public com.ralvovo.ama.data.RestResult<com.belvalia.lvs.android.data.LeaveRequestEbo> approveWithdrawFromApiDialog218M21Sync(
            com.belvalia.lvs.android.data.LeaveRequestEbo ebo, com.belvalia.lvs.android.data.LeaveRequestApproveWithdrawArgData data,
            com.ralvovo.ama.data.Ids ids) {
        // Withdrawal approval uses its own argument type and the page ApiDialog218M21.
        return approveWithdrawSync(FUNC_CODE, "ApiDialog218M21", ebo, data, ids);

    }

    /**
     * Reject leave request from ApiDialog218M22
     */
    public com.ralvovo.ama.data.RestResult<com.belvalia.lvs.android.data.LeaveRequestEbo> rejectLeaveFromApiDialog218M22Sync(
            com.belvalia.lvs.android.data.LeaveRequestEbo ebo, com.belvalia.lvs.android.data.LeaveRequestRejectLeaveArgData data,
            com.ralvovo.ama.data.Ids ids) {
        // Rejection uses the page ApiDialog218M22 and LeaveRequestRejectLeaveArgData.
        return rejectLeaveSync(FUNC_CODE, "ApiDialog218M22", ebo, data, ids);

    }

    /**
     * Escalate leave request from ApiDialog218M23
     */
    public com.ralvovo.ama.data.RestResult<com.belvalia.lvs.android.data.LeaveRequestEbo> escalateLeaveFromApiDialog218M23Sync(
            com.belvalia.lvs.android.data.LeaveRequestEbo ebo, com.belvalia.lvs.android.data.LeaveRequestEscalateLeaveArgData data,
            com.ralvovo.ama.data.Ids ids) {
        // Escalation uses the page ApiDialog218M23 and LeaveRequestEscalateLeaveArgData.
        return escalateLeaveSync(FUNC_CODE, "ApiDialog218M23", ebo, data, ids);

    }

    /**
     * Execute 218M from the menu and get a page of leave requests
     */
    public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<com.belvalia.lvs.android.data.LeaveRequestEbo>> execute218MFromMenuSync(
            com.belvalia.lvs.android.data.LeaveRequestQueryBean queryReq, com.ralvovo.ama.data.Ids ids) {
        // Menu execution uses the page segment "Menu" and the action execute218M, matching the
        // Async form below.
        return executeSync(FUNC_CODE, "Menu", "execute218M", queryReq, ids);

    }

    /**
     * Execute 218M from the menu and get a page of leave requests
     */
    public com.ralvovo.ama.http.CallWrapper execute218MFromMenuAsync(
            final com.ralvovo.ama.http.OkHttpApiCallback<com.ralvovo.ama.data.Page<com.belvalia.lvs.android.data.LeaveRequestEbo>> callback,
            com.belvalia.lvs.android.data.LeaveRequestQueryBean queryReq, com.ralvovo.ama.data.Ids ids) {
        return executeAsync(callback, FUNC_CODE, "Menu", "execute218M", queryReq, ids);
    }

}
