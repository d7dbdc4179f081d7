/*
 * Read-only client calls of the FCK110M function over cash flows. It offers a search in sync and
 * callback form, plus view calls started from other functions' list pages. All of them send
 * FUNC_CODE with a page id to CashFlowRsc helpers.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

import com.belvalia.fck.android.data.CashFlowEbo;
import com.belvalia.fck.android.data.CashFlowQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class FCK110MCoreRsc extends CashFlowRsc {
    public static final String FUNC_CODE = "FCK110M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Query110M1 = "Query110M1";
    protected static final String PAGE_ID_List110M2 = "List110M2";

    public FCK110MCoreRsc(Context context) {
        super(context);
    }
    public RestResult<Page<CashFlowEbo>> queryFromQuery110M1Sync(CashFlowQueryBean queryBean, Ids selfIds) {
        return querySync(FUNC_CODE, PAGE_ID_Query110M1, "query", queryBean, selfIds);
    }
    public CallWrapper queryFromQuery110M1Async(OkHttpApiCallback<Page<CashFlowEbo>> callback, CashFlowQueryBean queryBean, Ids selfIds) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query110M1, "query", queryBean, selfIds);
    }

    //
    // reference from other resources
    //

    public RestResult<CashFlowEbo> viewFromList103M2Sync(CashFlowEbo pk, Ids selfIds) {
        // The page id names a list of another function, while the function code sent stays
        // FCK110M.
        return viewSync(FUNC_CODE, "List103M2", pk, selfIds);
    }

    //from FCK111M.List111M2
    public RestResult<CashFlowEbo> viewFromList111M2Sync(CashFlowEbo pk, Ids selfIds) {
        // Same pattern with List111M2, and only the page id differs from the call above.
        return viewSync(FUNC_CODE, "List111M2", pk, selfIds);
    }
}
