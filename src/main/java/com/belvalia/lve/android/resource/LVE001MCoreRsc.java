/*
 * Binds the service-configuration calls of function code LVE001M to fixed page identifiers and
 * action names, so callers supply only the record or query bean plus the request ids. Each method
 * forwards to an inherited helper with FUNC_CODE and a page or origin label prepended, and returns
 * that helper's result as is. The update and save calls block, while the menu execution comes in
 * both a blocking and a callback form.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

import com.belvalia.lve.android.data.SvcCfgEbo;
import com.belvalia.lve.android.data.SvcCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class LVE001MCoreRsc extends SvcCfgRsc {

    public static final String ADOPTED_FUNC_CODE = "LVE001M";
    public static final String FUNC_CODE = "LVE001M";
    protected static final String PAGE_ID_Update001M5 = "Update001M5";
    protected static final String PAGE_ID_View001M3 = "View001M3";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    public LVE001MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Sends the edited record tagged with the View001M3 page and the action name "update".
     */
    public RestResult<SvcCfgEbo> updateFromView001M3Sync(SvcCfgEbo body, Ids ids) {
        return this.updateSync(FUNC_CODE, PAGE_ID_View001M3, "update", body, ids);
    }

    public RestResult<SvcCfgEbo> saveFromUpdate001M5Sync(SvcCfgEbo body, Ids ids) {
        return this.saveSync(FUNC_CODE, PAGE_ID_Update001M5, "save", body, SvcCfgEbo.class,ids);
    }

    public RestResult<SvcCfgEbo> execute001M3FromMenuSync(SvcCfgQueryBean searchParam, Ids ids) {
        // The origin is the literal "Menu" rather than a page-id constant, and this helper variant
        // yields one record instead of a page.
        return this.executeForOneSync(FUNC_CODE, "Menu", "execute001M3", searchParam, ids);
    }

    public CallWrapper execute001M3FromMenuAsync(OkHttpApiCallback<SvcCfgEbo> callback, SvcCfgQueryBean searchParam, Ids ids) {
        return this.executeForOneAsync(callback, FUNC_CODE, "Menu", "execute001M3", searchParam, ids);
    }
}
