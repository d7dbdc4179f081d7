/*
 * Wraps LVE142M leave-request calls: a paged query from page Query142M1 and an execute142M3 action
 * sent from the menu. Each call comes in a blocking form returning RestResult and a callback form
 * returning CallWrapper. Every method fixes the function code and delegates to a helper inherited
 * from LeaveReqRsc.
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

public class LVE142MCoreRsc extends LeaveReqRsc {
    public static final String FUNC_CODE = "LVE142M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;
    protected static final String PAGE_ID_Query142M1 = "Query142M1";
    protected static final String PAGE_ID_List142M3 = "List142M3";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

    
    public LVE142MCoreRsc(Context context) {
        super(context);
    }

    /* ResourceMethod */
    public RestResult<Page<LeaveReqEbo>> queryFromQuery142M1Sync(LeaveReqQueryBean bean, Ids tag) {
        // Sends the query bean under action "query", and the reply is a Page of LeaveReqEbo.
        return querySync(FUNC_CODE, PAGE_ID_Query142M1, "query", bean, tag);
    }

    public CallWrapper queryFromQuery142M1Async(OkHttpApiCallback<Page<LeaveReqEbo>> callback, LeaveReqQueryBean bean, Ids tag) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query142M1, "query", bean, tag);
    }

    /* Non-ResourceMethod */
    public RestResult<Page<LeaveReqEbo>> execute142M3FromMenuSync(LeaveReqQueryBean bean, Ids tag) {
        // The page segment is the literal "Menu", not PAGE_ID_Menu000W1 ("Menu000W1"). The bean is
        // the input of execute142M3, and a page of requests comes back.
        return executeSync(FUNC_CODE, "Menu", "execute142M3", bean, tag);
    }

    public CallWrapper execute142M3FromMenuAsync(OkHttpApiCallback<Page<LeaveReqEbo>> callback, LeaveReqQueryBean bean, Ids tag) {
        return executeAsync(callback, FUNC_CODE, "Menu", "execute142M3", bean, tag);
    }

}
