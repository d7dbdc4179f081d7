/*
 * Client wrappers for the LVS510M function, which pages through EmpLveBlnChgLogEbo records rather
 * than leave requests. Each method passes FUNC_CODE and its page segment to a helper inherited
 * from EmpLveBlnChgLogRsc. The search comes in Sync and Async forms, the leave-type list serves
 * the search page, and viewFromList510M2Sync loads one record picked from the list.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LVS510MCoreRsc extends EmpLveBlnChgLogRsc {

    public static final String ADOPTED_FUNC_CODE = "LVS510M";
    public static final String FUNC_CODE         = "LVS510M";
    protected static final String PAGE_ID_List510M2 = "List510M2";
    protected static final String PAGE_ID_Query510M1 = "Query510M1";
    protected static final String PAGE_ID_View510M3 = "View510M3";

    public LVS510MCoreRsc(Context context) {
        super(context);
    }

    /**
     * 検索条件に基づいて休暇残高変更記録情報を取得する。
     * Query employee leave balance record
     */
    public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<com.belvalia.lvs.android.data.EmpLveBlnChgLogEbo>> queryFromQuery510M1Sync(
            com.belvalia.lvs.android.data.EmpLveBlnChgLogQueryBean queryReq, com.ralvovo.ama.data.Ids ids) {
        // Same page and action as the Async form below; only the way the result is delivered
        // differs.
        return querySync(FUNC_CODE, "Query510M1", "query", queryReq, ids);

    }

    /**
     * 検索条件に基づいて休暇残高変更記録情報を取得する。
     * Query employee leave balance record
     */
    public com.ralvovo.ama.http.CallWrapper queryFromQuery510M1Async(
            final com.ralvovo.ama.http.OkHttpApiCallback<com.ralvovo.ama.data.Page<com.belvalia.lvs.android.data.EmpLveBlnChgLogEbo>> callback,
            com.belvalia.lvs.android.data.EmpLveBlnChgLogQueryBean queryReq, com.ralvovo.ama.data.Ids ids) {
        return queryAsync(callback, FUNC_CODE, "Query510M1", "query", queryReq, ids);
    }

    /**
     * 休暇の種類情報を取得する
     * Get leave type candidate list
     */
    public com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> getLeaveTypeList4Query510M1(
            com.ralvovo.ama.data.Ids ids) throws Exception {
        // Sends a freshly constructed LeaveTypeCodeQueryBean every time, so callers cannot add
        // criteria; entries are sorted by label.
        return getLeaveTypeList(FUNC_CODE, "Query510M1", new com.belvalia.lvs.android.data.LeaveTypeCodeQueryBean(), com.ralvovo.ama.data.SortTypeEnum.Label, ids);
    }

    /**
     * View selected leave balance record
     */
    public com.ralvovo.ama.data.RestResult<com.belvalia.lvs.android.data.EmpLveBlnChgLogEbo> viewFromList510M2Sync(
            com.belvalia.lvs.android.data.EmpLveBlnChgLogEbo ebo, com.ralvovo.ama.data.Ids ids) {
        // Returns one EmpLveBlnChgLogEbo, chosen by the ebo passed in.
        return viewSync(FUNC_CODE, "List510M2", ebo, ids);

    }

}
