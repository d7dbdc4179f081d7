/*
 * Wraps the LVE132M leave-request calls. Each public method fixes the function code LVE132M and a
 * page id, then hands off to a helper inherited from LeaveReqRsc. Sync variants return a
 * RestResult directly, and the async variant returns a CallWrapper and reports through the
 * callback.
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

public class LVE132MCoreRsc extends LeaveReqRsc {
    public static final String FUNC_CODE = "LVE132M";
    /**
     * Same value as FUNC_CODE here, unlike the flow-log resources, where the two differ.
     */
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;
    protected static final String PAGE_ID_Query132M1 = "Query132M1";
    protected static final String PAGE_ID_List132M2 = "List132M2";

    
    public LVE132MCoreRsc(Context context) {
        super(context);
    }

    /* ResourceMethod */
    public RestResult<Page<LeaveReqEbo>> queryFromQuery132M1Sync(LeaveReqQueryBean bean, Ids tag) {
        // Sends the bean under action "query" from page Query132M1, and the reply is a Page of
        // LeaveReqEbo.
        return querySync(FUNC_CODE, PAGE_ID_Query132M1, "query", bean, tag);
    }

    public CallWrapper queryFromQuery132M1Async(OkHttpApiCallback<Page<LeaveReqEbo>> callback, LeaveReqQueryBean bean, Ids tag) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query132M1, "query", bean, tag);
    }

    /* Non-ResourceMethod */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList132M2(String query, Ids tag) throws Exception {
        // Calls the inherited five-argument overload, not itself, with the List132M2 page and
        // label sorting; its exceptions reach the caller.
        return suggestApprover4LveLeaveReqInList132M2(FUNC_CODE, PAGE_ID_List132M2, SortTypeEnum.Label, query, tag);
    }

}
