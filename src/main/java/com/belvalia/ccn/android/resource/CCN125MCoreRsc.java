/*
 * Binds function code CCN125M to the clock-punch query and view calls inherited from
 * ClockPunchReqRsc, each a one-line delegation. It declares no execute or suggestion methods. The
 * Sync query returns a RestResult, and the Async one returns a CallWrapper that reports through
 * the callback.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class CCN125MCoreRsc extends ClockPunchReqRsc {
    public static final String FUNC_CODE = "CCN125M";

    protected static final String PAGE_ID_Query125M1 = "Query125M1";

    protected static final String PAGE_ID_List125M2 = "List125M2";

    protected static final String PAGE_ID_View125M3 = "View125M3";

    /**
     * Holds the same value as FUNC_CODE.
     */
    public static final String ADOPTED_FUNC_CODE = "CCN125M";

    public CCN125MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Query uses action "query" from page Query125M1.
     */
    public RestResult<Page<ClockPunchReqEbo>> queryFromQuery125M1Sync(
        ClockPunchReqQueryBean _queryBean, Ids _ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query125M1, "query", _queryBean, _ids);
    }

    public CallWrapper queryFromQuery125M1Async(
        OkHttpApiCallback<Page<ClockPunchReqEbo>> _cb,
        ClockPunchReqQueryBean _queryBean, Ids _ids) {
        return queryAsync(_cb, FUNC_CODE, PAGE_ID_Query125M1, "query", _queryBean, _ids);
    }

    /**
     * View requests carry page List125M2, the list page, as their origin.
     */
    public RestResult<ClockPunchReqEbo> viewFromList125M2Sync(
        ClockPunchReqEbo _entity, Ids _ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List125M2, _entity, _ids);
    }

}
