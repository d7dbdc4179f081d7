/*
 * Binds function code CCN144M and its page ids to the group-summary calls inherited from
 * GroupSummaryRsc, and every method is a one-line delegation. Query and view pass FUNC_CODE with
 * the page they start from. The execute pair passes page "Menu" with action "execute144M". Sync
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

public class CCN144MCoreRsc extends GroupSummaryRsc {
    public static final String FUNC_CODE = "CCN144M";

    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

    protected static final String PAGE_ID_Query144M1 = "Query144M1";

    protected static final String PAGE_ID_List144M2 = "List144M2";

    protected static final String PAGE_ID_View144M3 = "View144M3";

    /**
     * Holds the same value as FUNC_CODE.
     */
    public static final String ADOPTED_FUNC_CODE = "CCN144M";

    public CCN144MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Sends action "query" from page Query144M1; the async twin below sends the same request.
     */
    public RestResult<Page<GroupSummaryEbo>> queryFromQuery144M1Sync(
        GroupSummaryQueryBean _queryBean, Ids _ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query144M1, "query", _queryBean, _ids);
    }

    public CallWrapper queryFromQuery144M1Async(
        OkHttpApiCallback<Page<GroupSummaryEbo>> _cb,
        GroupSummaryQueryBean _queryBean, Ids _ids) {
        return queryAsync(_cb, FUNC_CODE, PAGE_ID_Query144M1, "query", _queryBean, _ids);
    }

    /**
     * Sends the chosen entity with page List144M2 and returns one GroupSummaryEbo wrapped in a
     * RestResult.
     */
    public RestResult<GroupSummaryEbo> viewFromList144M2Sync(
        GroupSummaryEbo _entity, Ids _ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List144M2, _entity, _ids);
    }

    public RestResult<Page<GroupSummaryEbo>> execute144MFromMenuSync(
        GroupSummaryQueryBean _queryBean, Ids _ids) {
        return executeSync(FUNC_CODE, "Menu", "execute144M", _queryBean, _ids);
    }

    public CallWrapper execute144MFromMenuAsync(
        OkHttpApiCallback<Page<GroupSummaryEbo>> _cb,
        GroupSummaryQueryBean _queryBean, Ids _ids) {
        return executeAsync(_cb, FUNC_CODE, "Menu", "execute144M", _queryBean, _ids);
    }

}
