/*
 * Collects the leave-request calls for function code LVE003M across its query, list, view and
 * update pages. Every method passes FUNC_CODE and the identifier of the calling page to an
 * inherited helper and returns that helper's result without change. The list and view pages each
 * have an approver lookup sorted by label. Records move as whole LeaveReqEbo items. Save calls
 * also hand over LeaveReqEbo.class, which the update and view calls do not.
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

public class LVE003MCoreRsc extends LeaveReqRsc {

    public static final String ADOPTED_FUNC_CODE = "LVE003M";
    public static final String FUNC_CODE = "LVE003M";
    protected static final String PAGE_ID_Query003M1 = "Query003M1";
    protected static final String PAGE_ID_List003M2 = "List003M2";
    protected static final String PAGE_ID_Update003M5 = "Update003M5";
    protected static final String PAGE_ID_View003M3 = "View003M3";
    public LVE003MCoreRsc(Context context) {
        super(context);
    }

    public RestResult<Page<LeaveReqEbo>> queryFromQuery003M1Sync(LeaveReqQueryBean queryBean, Ids ids) {
        return this.querySync(FUNC_CODE, PAGE_ID_Query003M1, "query", queryBean, ids);
    }

    public CallWrapper queryFromQuery003M1Async(OkHttpApiCallback<Page<LeaveReqEbo>> callback, LeaveReqQueryBean queryBean, Ids ids) {
        // Async twin of the query above: returns a CallWrapper right away and delivers the page
        // through the callback.
        return this.queryAsync(callback, FUNC_CODE, PAGE_ID_Query003M1, "query", queryBean, ids);
    }

    /**
     * Calls the inherited overload of the same name with FUNC_CODE, the List003M2 page and label
     * sorting fixed. The query argument is the typed text, and each result is a label-value pair
     * with an Integer value. The throws clause passes any failure straight to the caller.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList003M2(String query, Ids ids) throws Exception {
        return this.suggestApprover4LveLeaveReqInList003M2(FUNC_CODE, PAGE_ID_List003M2, SortTypeEnum.Label, query, ids);
    }

    public RestResult<LeaveReqEbo> viewFromList003M2Sync(LeaveReqEbo item, Ids ids) {
        return this.viewSync(FUNC_CODE, PAGE_ID_List003M2, item, ids);
    }

    /**
     * Updates a row straight from the list with action "update", without going through the view
     * page first.
     */
    public RestResult<LeaveReqEbo> updateFromList003M2Sync(LeaveReqEbo item, Ids ids) {
        return this.updateSync(FUNC_CODE, PAGE_ID_List003M2, "update", item, ids);
    }

    /**
     * The List002M2 and List142M3 page ids here are written as literals because this class
     * declares no constants for them; both views still go out under FUNC_CODE LVE003M.
     */
    public RestResult<LeaveReqEbo> viewFromList002M2Sync(LeaveReqEbo item, Ids ids) {
        return this.viewSync(FUNC_CODE, "List002M2", item, ids);
    }

    public RestResult<LeaveReqEbo> viewFromList142M3Sync(LeaveReqEbo item, Ids ids) {
        return this.viewSync(FUNC_CODE, "List142M3", item, ids);
    }

    /**
     * Same approver lookup as the list-page version, but tagged with the View003M3 page.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView003M3(String query, Ids ids) throws Exception {
        return this.suggestApprover4LveLeaveReqInView003M3(FUNC_CODE, PAGE_ID_View003M3, SortTypeEnum.Label, query, ids);
    }

    public RestResult<LeaveReqEbo> updateFromView003M3Sync(LeaveReqEbo body, Ids ids) {
        return this.updateSync(FUNC_CODE, PAGE_ID_View003M3, "update", body, ids);
    }

    /**
     * Save from Update003M5 uses the action "save" and is the only call here that passes the
     * entity class.
     */
    public RestResult<LeaveReqEbo> saveFromUpdate003M5Sync(LeaveReqEbo body, Ids ids) {
        return this.saveSync(FUNC_CODE, PAGE_ID_Update003M5, "save", body, LeaveReqEbo.class,ids);
    }
}
