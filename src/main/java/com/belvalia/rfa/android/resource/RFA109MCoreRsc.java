/*
 * Exposes the single RFA109M menu action, execute109M1, as a blocking call and a callback call
 * inherited from RequestRsc, each yielding a page of request records.
 */
package com.belvalia.rfa.android.resource;

import android.content.Context;

import com.belvalia.rfa.android.data.RequestEbo;
import com.belvalia.rfa.android.data.RequestQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class RFA109MCoreRsc extends RequestRsc {

    public static final String FUNC_CODE = "RFA109M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Custom109M1 = "Custom109M1";

    public RFA109MCoreRsc(Context context) {
        super(context);
    }

//<editor-fold desc="execute109M1">

    public RestResult<Page<RequestEbo>> execute109M1FromMenuSync(RequestQueryBean args, Ids requestIds) {
        // The page id here is the literal Menu, and the operation name execute109M1 picks the
        // server action.
        return executeSync(FUNC_CODE, "Menu", "execute109M1", args, requestIds);
    }

    public CallWrapper execute109M1FromMenuAsync(OkHttpApiCallback<Page<RequestEbo>> okHttpApiCallback, RequestQueryBean args, Ids requestIds) {
        // Same request as the blocking form, but returns a CallWrapper.
        return executeAsync(okHttpApiCallback, FUNC_CODE, "Menu", "execute109M1", args, requestIds);
    }

//</editor-fold>

}
