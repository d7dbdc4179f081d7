/*
 * Exposes the leave-request operations for function code LVE004M, from paged searching through
 * viewing, updating and saving, plus approver lookups and a menu-triggered search. Each method
 * only prepends FUNC_CODE and a page label to an inherited helper and returns its result
 * unchanged. Search and menu execution also come in async forms, which return a CallWrapper and
 * report through the callback.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.data.LeaveReqQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

public class LVE004MCoreRsc extends LeaveReqRsc {

    public static final String ADOPTED_FUNC_CODE = "LVE004M";
    public static final String FUNC_CODE = "LVE004M";
    protected static final String PAGE_ID_Query004M1 = "Query004M1";
    protected static final String PAGE_ID_List004M2 = "List004M2";
    protected static final String PAGE_ID_Update004M5 = "Update004M5";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_View004M3 = "View004M3";
    public LVE004MCoreRsc(Context context) {
        super(context);
    }

    public RestResult<Page<LeaveReqEbo>> queryFromQuery004M1Sync(LeaveReqQueryBean searchParam, Ids ids) {
        // The query bean goes to the helper as is, tagged with the Query004M1 page and the action
        // "query".
        return this.querySync(FUNC_CODE, PAGE_ID_Query004M1, "query", searchParam, ids);
    }

    public CallWrapper queryFromQuery004M1Async(OkHttpApiCallback<Page<LeaveReqEbo>> callback, LeaveReqQueryBean searchParam, Ids ids) {
        return this.queryAsync(callback, FUNC_CODE, PAGE_ID_Query004M1, "query", searchParam, ids);
    }

    /**
     * Calls the inherited overload of the same name with FUNC_CODE, the List004M2 page and label
     * sorting fixed. The query argument is the text to match, and each result is a label-value
     * pair with an Integer value.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList004M2(String query, Ids ids) throws Exception {
        return this.suggestApprover4LveLeaveReqInList004M2(FUNC_CODE, PAGE_ID_List004M2, SortTypeEnum.Label, query, ids);
    }

    public RestResult<LeaveReqEbo> viewFromList004M2Sync(LeaveReqEbo item, Ids ids) {
        return this.viewSync(FUNC_CODE, PAGE_ID_List004M2, item, ids);
    }

    /**
     * Row-level update issued from List004M2 with action "update"; the View004M3 variant below
     * differs only in its page id.
     */
    public RestResult<LeaveReqEbo> updateFromList004M2Sync(LeaveReqEbo body, Ids ids) {
        return this.updateSync(FUNC_CODE, PAGE_ID_List004M2, "update", body, ids);
    }

    /**
     * Same approver lookup as the list version, tagged instead with the View004M3 page.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView004M3(String query, Ids ids) throws Exception {
        return this.suggestApprover4LveLeaveReqInView004M3(FUNC_CODE, PAGE_ID_View004M3, SortTypeEnum.Label, query, ids);
    }

    public RestResult<LeaveReqEbo> updateFromView004M3Sync(LeaveReqEbo body, Ids ids) {
        return this.updateSync(FUNC_CODE, PAGE_ID_View004M3, "update", body, ids);
    }

    public RestResult<LeaveReqEbo> saveFromUpdate004M5Sync(LeaveReqEbo body, Ids ids) {
        // Passes LeaveReqEbo.class along with the body, which the update calls above do not do.
        return this.saveSync(FUNC_CODE, PAGE_ID_Update004M5, "save", body, LeaveReqEbo.class, ids);
    }

    public RestResult<Page<LeaveReqEbo>> execute004M2FromMenuSync(LeaveReqQueryBean searchParam, Ids ids) {
        // The origin is the literal "Menu" and the action is "execute004M2". The result is a page
        // of requests, like the query from Query004M1.
        return this.executeSync(FUNC_CODE, "Menu", "execute004M2", searchParam, ids);
    }

    public CallWrapper execute004M2FromMenuAsync(OkHttpApiCallback<Page<LeaveReqEbo>> callback, LeaveReqQueryBean searchParam, Ids ids) {
        return this.executeAsync(callback, FUNC_CODE, "Menu", "execute004M2", searchParam, ids);
    }
}
