/*
 * Client-side resource for the BDP601M function: each public method binds one page ID and action
 * name to an inherited generic call from PollRsc. It returns either a RestResult directly or a
 * CallWrapper, while the OkHttpApiCallback receives the result. Sync and Async pairs take the same
 * arguments, so a page can switch between blocking and callback style without changing its query.
 */
package com.cydador.bdp.android.resource;

import android.content.Context;

import com.cydador.bdp.android.data.PollEbo;
import com.cydador.bdp.android.data.PollQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class BDP601MCoreRsc extends PollRsc
{
    /**
     * FUNC_CODE and ADOPTED_FUNC_CODE hold the same value here, and every call below passes
     * FUNC_CODE.
     */
    static public final String FUNC_CODE = "BDP601M";
    static public final String ADOPTED_FUNC_CODE = "BDP601M";

    static protected final String PAGE_ID_Menu000W1   = "Menu000W1";
    static protected final String PAGE_ID_Query601M1  = "Query601M1";
    static protected final String PAGE_ID_List601M2   = "List601M2";
    static protected final String PAGE_ID_View601M3   = "View601M3";

    public BDP601MCoreRsc(Context context)
    {
        super(context);
    }

    /**
     * Blocking query for the Query601M1 page; the result is a page of PollEbo rows rather than a
     * single poll.
     */
    public RestResult<Page<PollEbo>> queryFromQuery601M1Sync(PollQueryBean queryBean, Ids uri)
    {
        return querySync(FUNC_CODE, PAGE_ID_Query601M1, "query", queryBean, uri);
    }

    public CallWrapper queryFromQuery601M1Async(OkHttpApiCallback<Page<PollEbo>> wiredCallback, PollQueryBean queryBean, Ids uri)
    {
        return queryAsync(wiredCallback, FUNC_CODE, PAGE_ID_Query601M1, "query", queryBean, uri);
    }

    public RestResult<PollEbo> viewFromList601M2Sync(PollEbo pollEbo, Ids uri)
    {
        return viewSync(FUNC_CODE, PAGE_ID_List601M2, pollEbo, uri);
    }

    public RestResult<Page<PollEbo>> execute601MFromMenuSync(PollQueryBean queryBean, Ids uri)
    {
        return executeSync(FUNC_CODE, "Menu", "execute601M", queryBean, uri);
    }

    public CallWrapper execute601MFromMenuAsync(OkHttpApiCallback<Page<PollEbo>> wiredCallback, PollQueryBean queryBean, Ids uri)
    {
        return executeAsync(wiredCallback, FUNC_CODE, "Menu", "execute601M", queryBean, uri);
    }
}
