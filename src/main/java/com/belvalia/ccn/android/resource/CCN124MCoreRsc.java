/*
 * Binds function code CCN124M and its page ids to the group-summary calls inherited from
 * GroupSummaryRsc, and every method is a one-line delegation. Query and view pass FUNC_CODE with
 * the page they start from. The execute pair passes page "Menu" with action "execute124M". Sync
 * methods return a RestResult, and Async methods return a CallWrapper and report through the given
 * callback.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.android.data.GroupSummaryEbo;
import com.belvalia.ccn.android.data.GroupSummaryQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class CCN124MCoreRsc extends GroupSummaryRsc {
    public static final String FUNC_CODE = "CCN124M";

    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

    protected static final String PAGE_ID_Query124M1 = "Query124M1";

    protected static final String PAGE_ID_List124M2 = "List124M2";

    protected static final String PAGE_ID_View124M3 = "View124M3";

    /**
     * Holds the same value as FUNC_CODE.
     */
    public static final String ADOPTED_FUNC_CODE = "CCN124M";

    public CCN124MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Sends action "query" from page Query124M1; the async twin below sends the same request.
     */
    public RestResult<Page<GroupSummaryEbo>> queryFromQuery124M1Sync(
        GroupSummaryQueryBean _queryBean, Ids _ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query124M1, "query", _queryBean, _ids);
    }

    public CallWrapper queryFromQuery124M1Async(
        OkHttpApiCallback<Page<GroupSummaryEbo>> _cb,
        GroupSummaryQueryBean _queryBean, Ids _ids) {
        return queryAsync(_cb, FUNC_CODE, PAGE_ID_Query124M1, "query", _queryBean, _ids);
    }

    /**
     * Sends the chosen entity with page List124M2 and returns one GroupSummaryEbo wrapped in a
     * RestResult.
     */
    public RestResult<GroupSummaryEbo> viewFromList124M2Sync(
        GroupSummaryEbo _entity, Ids _ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List124M2, _entity, _ids);
    }

    public RestResult<Page<GroupSummaryEbo>> execute124MFromMenuSync(
        GroupSummaryQueryBean _queryBean, Ids _ids) {
        return executeSync(FUNC_CODE, "Menu", "execute124M", _queryBean, _ids);
    }

    public CallWrapper execute124MFromMenuAsync(
        OkHttpApiCallback<Page<GroupSummaryEbo>> _cb,
        GroupSummaryQueryBean _queryBean, Ids _ids) {
        return executeAsync(_cb, FUNC_CODE, "Menu", "execute124M", _queryBean, _ids);
    }

}
