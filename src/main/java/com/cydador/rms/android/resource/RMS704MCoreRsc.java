/*
 * REST client wrappers for the RMS704M function on room booking requests, with only two
 * operations. One queries Query704M1; the other runs execute704M under the literal page "Menu".
 * Each has a Sync form that returns a Page of booking requests and an Async form that takes the
 * callback first and returns a CallWrapper. Both delegate to helpers inherited from
 * RoomBookingReqRsc.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.cydador.rms.android.data.RoomBookingReqQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class RMS704MCoreRsc extends RoomBookingReqRsc {

    public static final String FUNC_CODE = "RMS704M";

    public static final String ADOPTED_FUNC_CODE = "RMS704M";

    public RMS704MCoreRsc(Context context) {
        super(context);
    }

    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

    protected static final String PAGE_ID_Query704M1 = "Query704M1";

    public RestResult<Page<RoomBookingReqEbo>>
    queryFromQuery704M1Sync(RoomBookingReqQueryBean queryBean, Ids ids) {
        // Runs the query action of Query704M1 with the given criteria.
        return querySync(FUNC_CODE, PAGE_ID_Query704M1, "query", queryBean, ids);
    }

    public CallWrapper
    queryFromQuery704M1Async(OkHttpApiCallback<Page<RoomBookingReqEbo>> callback,
                             RoomBookingReqQueryBean queryBean, Ids ids) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query704M1, "query", queryBean, ids);
    }

    protected static final String PAGE_ID_List704M2 = "List704M2";

    public RestResult<Page<RoomBookingReqEbo>> execute704MFromMenuSync(RoomBookingReqQueryBean queryBean, Ids ids) {
        // Sends the same kind of criteria to execute704M and gets back the same Page type as the
        // query.
        return executeSync(FUNC_CODE, "Menu", "execute704M", queryBean, ids);
    }

    public CallWrapper
    execute704MFromMenuAsync(OkHttpApiCallback<Page<RoomBookingReqEbo>> callback,
                             RoomBookingReqQueryBean queryBean, Ids ids) {
        return executeAsync(callback, FUNC_CODE, "Menu", "execute704M", queryBean, ids);
    }
}
