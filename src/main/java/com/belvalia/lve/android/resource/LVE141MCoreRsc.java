/*
 * Wraps LVE141M leave-request calls: a paged query from page Query141M1 and an execute141M2 action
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

public class LVE141MCoreRsc extends LeaveReqRsc {
    public static final String FUNC_CODE = "LVE141M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;
    protected static final String PAGE_ID_Query141M1 = "Query141M1";
    protected static final String PAGE_ID_List141M2 = "List141M2";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

    
    public LVE141MCoreRsc(Context context) {
        super(context);
    }

    /* ResourceMethod */
    public RestResult<Page<LeaveReqEbo>> queryFromQuery141M1Sync(LeaveReqQueryBean bean, Ids tag) {
        // Sends the query bean under action "query", and the reply is a Page of LeaveReqEbo.
        return querySync(FUNC_CODE, PAGE_ID_Query141M1, "query", bean, tag);
    }

    public CallWrapper queryFromQuery141M1Async(OkHttpApiCallback<Page<LeaveReqEbo>> callback, LeaveReqQueryBean bean, Ids tag) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query141M1, "query", bean, tag);
    }

    /* Non-ResourceMethod */
    public RestResult<Page<LeaveReqEbo>> execute141M2FromMenuSync(LeaveReqQueryBean bean, Ids tag) {
        // The page segment is the literal "Menu", not PAGE_ID_Menu000W1 ("Menu000W1"). The bean is
        // the input of execute141M2, and a page of requests comes back.
        return executeSync(FUNC_CODE, "Menu", "execute141M2", bean, tag);
    }

    public CallWrapper execute141M2FromMenuAsync(OkHttpApiCallback<Page<LeaveReqEbo>> callback, LeaveReqQueryBean bean, Ids tag) {
        return executeAsync(callback, FUNC_CODE, "Menu", "execute141M2", bean, tag);
    }

}
