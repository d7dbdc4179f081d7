/*
 * Client for function RMS705M, giving a paged room query on page Query705M1 and a single-room view
 * on page List704M2. Each call hands function code, page id and arguments to the room request
 * helpers inherited from RoomRsc, in blocking or callback form.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

import com.cydador.rms.android.data.RoomEbo;
import com.cydador.rms.android.data.RoomQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class RMS705MCoreRsc extends RoomRsc {
    public static final String FUNC_CODE = "RMS705M";
    /**
     * ADOPTED_FUNC_CODE equals FUNC_CODE here, and only FUNC_CODE is used by the methods below.
     */
    public static final String ADOPTED_FUNC_CODE = "RMS705M";
    protected static final String PAGE_ID_Query705M1 = "Query705M1";
    protected static final String PAGE_ID_List705M2 = "List705M2";

    public RMS705MCoreRsc(Context context) {
        super(context);
    }

    public RestResult<Page<RoomEbo>> queryFromQuery705M1Sync(RoomQueryBean event, Ids ids) {
        return this.querySync(FUNC_CODE, PAGE_ID_Query705M1, "query", event, ids);
    }

    public CallWrapper queryFromQuery705M1Async(OkHttpApiCallback<Page<RoomEbo>> callback, RoomQueryBean event, Ids ids) {
        return this.queryAsync(callback, FUNC_CODE, PAGE_ID_Query705M1, "query", event, ids);
    }

    /**
     * Fetches one room through the inherited view helper under FUNC_CODE, with page id List704M2
     * rather than one of this class's constants.
     */
    public RestResult<RoomEbo> viewFromList704M2Sync(RoomEbo event, Ids ids) {
        return this.viewSync(FUNC_CODE, "List704M2", event, ids);
    }

}
