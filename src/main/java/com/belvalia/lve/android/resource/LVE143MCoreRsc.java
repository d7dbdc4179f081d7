/*
 * Wraps the LVE143M paged leave-request query from page Query143M1. It comes in a blocking form
 * returning RestResult and a callback form returning CallWrapper, and both delegate to helpers
 * inherited from LeaveReqRsc.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.data.LeaveReqQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class LVE143MCoreRsc extends LeaveReqRsc {
    public static final String FUNC_CODE = "LVE143M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;
    protected static final String PAGE_ID_Query143M1 = "Query143M1";
    protected static final String PAGE_ID_List143M2 = "List143M2";

    
    public LVE143MCoreRsc(Context context) {
        super(context);
    }

    /* ResourceMethod */
    public RestResult<Page<LeaveReqEbo>> queryFromQuery143M1Sync(LeaveReqQueryBean bean, Ids tag) {
        // Both forms pass the same function code, page id and action "query", so they differ only
        // in how the Page of LeaveReqEbo is delivered.
        return querySync(FUNC_CODE, PAGE_ID_Query143M1, "query", bean, tag);
    }

    public CallWrapper queryFromQuery143M1Async(OkHttpApiCallback<Page<LeaveReqEbo>> callback, LeaveReqQueryBean bean, Ids tag) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query143M1, "query", bean, tag);
    }

}
