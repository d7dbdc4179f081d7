/*
 * Builds client requests for the LVE112M function, covering only a query page and an approver
 * suggestion on its list page. Each method gives FUNC_CODE and a page ID to a helper inherited
 * from LeaveReqRsc. The sync query returns a RestResult, while the async one returns a CallWrapper
 * and reports through the callback.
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
 * Generated resource class for 112M.
 *
 */
public class LVE112MCoreRsc extends LeaveReqRsc {
    public static final String FUNC_CODE = "LVE112M";
    public static final String ADOPTED_FUNC_CODE = "LVE112M";

    protected static final String PAGE_ID_List112M2 = "List112M2";
    protected static final String PAGE_ID_Query112M1 = "Query112M1";

    public LVE112MCoreRsc(final Context context) {
        super(context);
    }

    // -----------------------------------------------------------------------
    // Methods for functionCode 112M and pageId Query112M1
    //

    public RestResult<Page<com.belvalia.lve.android.data.LeaveReqEbo>> queryFromQuery112M1Sync(com.belvalia.lve.android.data.LeaveReqQueryBean queryBean, Ids ids) {
        // Sends operation "query" for page Query112M1, with queryBean as the criteria.
        return querySync(FUNC_CODE, PAGE_ID_Query112M1, "query", queryBean, ids);
    }

    public CallWrapper queryFromQuery112M1Async(OkHttpApiCallback<Page<com.belvalia.lve.android.data.LeaveReqEbo>> callback, com.belvalia.lve.android.data.LeaveReqQueryBean queryBean, Ids ids) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query112M1, "query", queryBean, ids);
    }

    // -----------------------------------------------------------------------
    // Methods for functionCode 112M and pageId List112M2
    //

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList112M2(String cond, Ids ids) throws Exception {
        // Fixes label sort order and forwards cond unchanged to the five-argument overload; its
        // exceptions propagate.
        return this.suggestApprover4LveLeaveReqInList112M2(FUNC_CODE, PAGE_ID_List112M2, SortTypeEnum.Label, cond, ids);
    }


}
