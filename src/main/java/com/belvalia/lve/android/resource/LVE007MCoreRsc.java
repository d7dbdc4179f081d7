/*
 * Covers the leave-employee calls for function code LVE007M. There is a paged query, updates
 * started from a list, a save from the Update007M5 page, and two deputy-employee lookups for that
 * page. Each method forwards FUNC_CODE and a page id to an inherited helper and returns the result
 * as is. Only the query has an async form, which returns a CallWrapper and reports through the
 * callback.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

import com.belvalia.lve.android.data.HrsEmployeeQueryBean;
import com.belvalia.lve.android.data.LveEmployeeEbo;
import com.belvalia.lve.android.data.LveEmployeeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

public class LVE007MCoreRsc extends LveEmployeeRsc {

    public static final String ADOPTED_FUNC_CODE = "LVE007M";
    public static final String FUNC_CODE = "LVE007M";
    protected static final String PAGE_ID_Query007M1 = "Query007M1";
    protected static final String PAGE_ID_List007M2 = "List007M2";
    protected static final String PAGE_ID_Update007M5 = "Update007M5";
    public LVE007MCoreRsc(Context context) {
        super(context);
    }

    public RestResult<Page<LveEmployeeEbo>> queryFromQuery007M1Sync(LveEmployeeQueryBean queryBean, Ids ids) {
        return this.querySync(FUNC_CODE, PAGE_ID_Query007M1, "query", queryBean, ids);
    }

    public CallWrapper queryFromQuery007M1Async(OkHttpApiCallback<Page<LveEmployeeEbo>> callback, LveEmployeeQueryBean queryBean, Ids ids) {
        return this.queryAsync(callback, FUNC_CODE, PAGE_ID_Query007M1, "query", queryBean, ids);
    }

    public RestResult<LveEmployeeEbo> updateFromList007M2Sync(LveEmployeeEbo item, Ids ids) {
        // Updates a row directly from List007M2 with action "update".
        return this.updateSync(FUNC_CODE, PAGE_ID_List007M2, "update", item, ids);
    }

    public RestResult<LveEmployeeEbo> saveFromUpdate007M5Sync(LveEmployeeEbo body, Ids ids) {
        return this.saveSync(FUNC_CODE, PAGE_ID_Update007M5, "save", body, LveEmployeeEbo.class, ids);
    }

    /**
     * This update comes from the List006M2 page and names it by a literal, yet it still goes out
     * under FUNC_CODE LVE007M.
     */
    public RestResult<LveEmployeeEbo> updateFromList006M2Sync(LveEmployeeEbo item, Ids ids) {
        return this.updateSync(FUNC_CODE, "List006M2", "update", item, ids);
    }

    /**
     * The first-deputy and second-deputy lists are separate calls. Each gets a fresh default
     * HrsEmployeeQueryBean and label sorting, so one result never affects the other.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getDeputy1stEmpList4Update007M5(Ids ids) throws Exception {
        return this.getDeputy1stEmpList(FUNC_CODE, PAGE_ID_Update007M5, new HrsEmployeeQueryBean(), SortTypeEnum.Label, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getDeputy2ndEmpList4Update007M5(Ids ids) throws Exception {
        return this.getDeputy2ndEmpList(FUNC_CODE, PAGE_ID_Update007M5, new HrsEmployeeQueryBean(), SortTypeEnum.Label, ids);
    }
}
