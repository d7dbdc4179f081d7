/*
 * Binds inherited service-config calls to one function code and fixed page ids. Each method fills
 * in the adopted function code, a page id and an action name, then delegates to an update, save or
 * executeForOne method inherited through SvcCfgRsc.
 */
package com.belvalia.ots.android.resource;

import android.content.Context;

import com.belvalia.ots.android.data.SvcCfgEbo;
import com.belvalia.ots.android.data.SvcCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class OTS001MCoreRsc extends SvcCfgRsc {
    public static final String FUNC_CODE       = "OTS001M";
    /**
     * The adopted code equals FUNC_CODE, so every request here is sent under "OTS001M".
     */
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    // ================================================================================
    // Functional Code Set
    // ================================================================================
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Update001M5 = "Update001M5";
    protected static final String PAGE_ID_View001M3 = "View001M3";

    public OTS001MCoreRsc(Context context) {
        super(context);
    }

    public RestResult<SvcCfgEbo> updateFromView001M3Sync(SvcCfgEbo param, Ids ids) {
        return updateSync(ADOPTED_FUNC_CODE, PAGE_ID_View001M3, "update", param, ids);
    }

    public RestResult<SvcCfgEbo> saveFromUpdate001M5Sync(SvcCfgEbo param, Ids ids) {
        // Passing the SvcCfgEbo Class selects the overload that parses one saved record.
        return saveSync(ADOPTED_FUNC_CODE, PAGE_ID_Update001M5, "save", param, SvcCfgEbo.class, ids);
    }

    public RestResult<SvcCfgEbo> execute001M3FromMenuSync(SvcCfgQueryBean param, Ids ids) {
        // The page id here is the literal "Menu", not one of the PAGE_ID constants.
        return executeForOneSync(ADOPTED_FUNC_CODE, "Menu", "execute001M3", param, ids);
    }

    public CallWrapper execute001M3FromMenuAsync(OkHttpApiCallback<SvcCfgEbo> cb, SvcCfgQueryBean param, Ids ids) {
        // Async counterpart that delivers the single SvcCfgEbo to cb.
        return executeForOneAsync(cb, ADOPTED_FUNC_CODE, "Menu", "execute001M3", param, ids);
    }

}
