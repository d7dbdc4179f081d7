/*
 * Maps the CKN101M screens onto server calls for service configuration records, each method
 * passing the fixed function code, a page id and an action name to an inherited SvcCfgRsc helper.
 * No state is kept beyond the constants, and results come back as RestResult values or, for the
 * async menu call, through a callback.
 */
package com.belvalia.ckn.android.resource;

import android.content.Context;

import com.belvalia.ckn.android.data.SvcCfgEbo;
import com.belvalia.ckn.android.data.SvcCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

/**
 * CKN101M
 *
 */
public class CKN101MCoreRsc
    extends SvcCfgRsc
{

    public CKN101MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Holds the same text as FUNC_CODE; every request built here uses FUNC_CODE.
     */
    public final static String ADOPTED_FUNC_CODE = "CKN101M";
    final protected static String PAGE_ID_View101M1 = "View101M1";
    final protected static String PAGE_ID_Update101M2 = "Update101M2";
    final protected static String PAGE_ID_Menu000W1 = "Menu000W1";
    public final static String FUNC_CODE = "CKN101M";

    /**
     * View101M1 update update
     *
     */
    public RestResult<SvcCfgEbo> updateFromView101M1Sync(SvcCfgEbo ebo, Ids ids) {
        return updateSync(FUNC_CODE, PAGE_ID_View101M1, "update", ebo, ids);
    }

    /**
     * Update101M2 save save
     *
     */
    public RestResult<SvcCfgEbo> saveFromUpdate101M2Sync(SvcCfgEbo ebo, Ids ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Update101M2, "save", ebo, SvcCfgEbo.class, ids);
    }

    /**
     * Menu entry execute101M
     *
     */
    public RestResult<SvcCfgEbo> execute101MFromMenuSync(SvcCfgQueryBean svcCfgQueryBean, Ids ids) {
        // Returns one SvcCfgEbo rather than a page because it goes through executeForOneSync; the
        // async twin below sends the same request and reports through the callback.
        return executeForOneSync(FUNC_CODE, "Menu", "execute101M", svcCfgQueryBean, ids);
    }

    public CallWrapper execute101MFromMenuAsync(final OkHttpApiCallback<SvcCfgEbo> callback, SvcCfgQueryBean svcCfgQueryBean, Ids ids) {
        return executeForOneAsync(callback, FUNC_CODE, "Menu", "execute101M", svcCfgQueryBean, ids);
    }
}
