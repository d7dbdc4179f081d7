/*
 * Builds client requests for the LVE121M function, which adds batch workflow actions on List121M2
 * and single-record dialog actions to the usual query, list and view calls. Page-scoped calls go
 * to helpers inherited from LeaveReqRsc. The batch flow calls and the export token request instead
 * build a path with makeResourcePath and call the shared OkHttp client directly. Sync methods
 * return a RestResult, and Async ones return a CallWrapper and report through the callback.
 * View121M3 pairs a call that requests a TokenEbo with one that builds an export URL string from a
 * token.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

import com.belvalia.lve.android.data.LeaveReqEbo;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.TokenEbo;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

/**
 * Generated resource class for 121M.
 *
 */
public class LVE121MCoreRsc extends LeaveReqRsc {
    public static final String FUNC_CODE = "LVE121M";
    public static final String ADOPTED_FUNC_CODE = "LVE121M";

    protected static final String PAGE_ID_ApiDialog121M20 = "ApiDialog121M20";
    protected static final String PAGE_ID_ApiDialog121M21 = "ApiDialog121M21";
    protected static final String PAGE_ID_ApiDialog121M22 = "ApiDialog121M22";
    protected static final String PAGE_ID_ApiDialog121M23 = "ApiDialog121M23";
    protected static final String PAGE_ID_List121M2 = "List121M2";
    protected static final String PAGE_ID_List121M32 = "List121M32";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query121M1 = "Query121M1";
    protected static final String PAGE_ID_View121M3 = "View121M3";

    public LVE121MCoreRsc(final Context context) {
        super(context);
    }

    // -----------------------------------------------------------------------
    // Methods for functionCode 121M and pageId Query121M1
    //

    public RestResult<Page<com.belvalia.lve.android.data.LeaveReqEbo>> queryFromQuery121M1Sync(com.belvalia.lve.android.data.LeaveReqQueryBean queryBean, Ids ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query121M1, "query", queryBean, ids);
    }

    public CallWrapper queryFromQuery121M1Async(OkHttpApiCallback<Page<com.belvalia.lve.android.data.LeaveReqEbo>> callback, com.belvalia.lve.android.data.LeaveReqQueryBean queryBean, Ids ids) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query121M1, "query", queryBean, ids);
    }

    // -----------------------------------------------------------------------
    // Methods for functionCode 121M and pageId List121M2
    //

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList121M2(String cond, Ids ids) throws Exception {
        // Delegates to the five-argument overload with label sort order; cond passes through
        // unchanged.
        return this.suggestApprover4LveLeaveReqInList121M2(FUNC_CODE, PAGE_ID_List121M2, SortTypeEnum.Label, cond, ids);
    }


    /**
     * The four batch flow calls share one shape: PUT the BatchArgData<String> to a path named by
     * the action and read the body as Void, so no record comes back and callers rely on the
     * RestResult itself.
     */
    public RestResult<Void> flowApproveBbFromList121M2Sync(BatchArgData<String> argData, Ids ids) {
        String path = makeResourcePath(FUNC_CODE, PAGE_ID_List121M2, "flowApproveBb");
        return getOkHttpClient().put(path, argData, Void.class, ids);
    }

    /**
     * Same PUT pattern; only the action segment "flowWithdrawBb" differs.
     */
    public RestResult<Void> flowWithdrawBbFromList121M2Sync(BatchArgData<String> argData, Ids ids) {
        String path = makeResourcePath(FUNC_CODE, PAGE_ID_List121M2, "flowWithdrawBb");
        return getOkHttpClient().put(path, argData, Void.class, ids);
    }

    public RestResult<Void> flowRejectBbFromList121M2Sync(BatchArgData<String> argData, Ids ids) {
        String path = makeResourcePath(FUNC_CODE, PAGE_ID_List121M2, "flowRejectBb");
        return getOkHttpClient().put(path, argData, Void.class, ids);
    }

    /**
     * Same PUT pattern with action "flowSubmitBb"; for any new batch action, copy this shape and
     * change only the action name.
     */
    public RestResult<Void> flowSubmitBbFromList121M2Sync(BatchArgData<String> argData, Ids ids) {
        String path = makeResourcePath(FUNC_CODE, PAGE_ID_List121M2, "flowSubmitBb");
        return getOkHttpClient().put(path, argData, Void.class, ids);
    }

    /**
     * viewSync scoped to page List121M2 returns a LeaveReqEbo for the record passed in ebo.
     */
    public RestResult<com.belvalia.lve.android.data.LeaveReqEbo> viewFromList121M2Sync(com.belvalia.lve.android.data.LeaveReqEbo ebo, Ids ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List121M2, ebo, ids);
    }


    // -----------------------------------------------------------------------
    // Methods for functionCode 121M and pageId View121M3
    //

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView121M3(String cond, Ids ids) throws Exception {
        // Fixes label sort order for the View121M3 approver lookup and forwards cond unchanged.
        return this.suggestApprover4LveLeaveReqInView121M3(FUNC_CODE, PAGE_ID_View121M3, SortTypeEnum.Label, cond, ids);
    }

    public RestResult<TokenEbo> query4Export121P1FromView121M3Sync(LeaveReqEbo ebo, Ids ids) {
        // ebo goes into the path through makeResourcePath, and the POST body is null.
        String path = makeResourcePath(FUNC_CODE, PAGE_ID_View121M3, "query4Export121P1", ebo);
        return getOkHttpClient().post(path, null, TokenEbo.class, ids);
    }
    public String getUrlFromExport121P1FromView121M3(final String token, String tenantId) {
        // Builds a URL string only; nothing is sent.
        String path = makeResourcePath(FUNC_CODE, PAGE_ID_View121M3, "export121P1");
        // The token follows the path directly with no separator or encoding, then tenantId as
        // tenant_id; token "abc" and tenantId "t1" add "abc?tenant_id=t1", and a null becomes
        // "null".
        path += token + "?tenant_id=" + tenantId;
        return path;
    }


    // -----------------------------------------------------------------------
    // Methods for functionCode 121M and pageId ApiDialog121M20
    //

    public RestResult<com.belvalia.lve.android.data.LeaveReqEbo> approveLeaveFromApiDialog121M20Sync(com.belvalia.lve.android.data.LeaveReqEbo ebo, com.belvalia.lve.android.data.LeaveReqApproveLeaveArgData argData, Ids ids) {
        // Each dialog action passes ebo plus its own typed argument data to the matching inherited
        // helper, scoped to that dialog's page ID; the four differ only in helper, page and
        // argument type.
        return approveLeaveSync(FUNC_CODE, PAGE_ID_ApiDialog121M20, ebo, argData, ids);
    }

    public RestResult<com.belvalia.lve.android.data.LeaveReqEbo> acceptWithdrawFromApiDialog121M21Sync(com.belvalia.lve.android.data.LeaveReqEbo ebo, com.belvalia.lve.android.data.LeaveReqAcceptWithdrawArgData argData, Ids ids) {
        return acceptWithdrawSync(FUNC_CODE, PAGE_ID_ApiDialog121M21, ebo, argData, ids);
    }

    public RestResult<com.belvalia.lve.android.data.LeaveReqEbo> rejectLeaveFromApiDialog121M22Sync(com.belvalia.lve.android.data.LeaveReqEbo ebo, com.belvalia.lve.android.data.LeaveReqRejectLeaveArgData argData, Ids ids) {
        return rejectLeaveSync(FUNC_CODE, PAGE_ID_ApiDialog121M22, ebo, argData, ids);
    }

    public RestResult<com.belvalia.lve.android.data.LeaveReqEbo> escalateLeaveFromApiDialog121M23Sync(com.belvalia.lve.android.data.LeaveReqEbo ebo, com.belvalia.lve.android.data.LeaveReqEscalateLeaveArgData argData, Ids ids) {
        return escalateLeaveSync(FUNC_CODE, PAGE_ID_ApiDialog121M23, ebo, argData, ids);
    }

    // -----------------------------------------------------------------------
    // Methods for functionCode 121M and pageId Menu
    //

    public RestResult<Page<com.belvalia.lve.android.data.LeaveReqEbo>> execute121MFromMenuSync(com.belvalia.lve.android.data.LeaveReqQueryBean queryBean, Ids ids) {
        // Uses the literal page "Menu" with operation "execute121M"; the result is the same Page
        // type as the Query121M1 query.
        return executeSync(FUNC_CODE, "Menu", "execute121M", queryBean, ids);
    }

    public CallWrapper execute121MFromMenuAsync(OkHttpApiCallback<Page<com.belvalia.lve.android.data.LeaveReqEbo>> callback, com.belvalia.lve.android.data.LeaveReqQueryBean queryBean, Ids ids) {
        // Non-blocking twin; the page arrives through the callback.
        return executeAsync(callback, FUNC_CODE, "Menu", "execute121M", queryBean, ids);
    }
}
