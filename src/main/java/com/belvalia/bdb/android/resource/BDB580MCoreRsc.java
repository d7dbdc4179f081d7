/*
 * Client-side wrapper for function code BDB580M over inherited whole-bill calls for create, save,
 * view, update and delete. Each method fixes the function code, a page id and, where the inherited
 * method takes one, an action name, then passes the entity and queryId through. Pages named 580M
 * use constants. The 581M to 584M query and list pages are string literals, so requests from those
 * pages also go out under BDB580M. Every call returns its RestResult directly; there are no
 * callback forms.
 */
package com.belvalia.bdb.android.resource;

import android.content.Context;

import com.belvalia.bdb.android.data.BillEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class BDB580MCoreRsc extends BillRsc {
    public static final String ADOPTED_FUNC_CODE = "BDB580M";
    public static final String FUNC_CODE = "BDB580M";

    protected static final String PAGE_ID_Create580M1 = "Create580M1";
    protected static final String PAGE_ID_Update580M1 = "Update580M1";
    protected static final String PAGE_ID_View580M15 = "View580M15";
    protected static final String PAGE_ID_View580M17 = "View580M17";

    public BDB580MCoreRsc(Context context) {
        super(context);
    }

    public RestResult<BillEbo> saveFromCreate580M1Sync(BillEbo entity, Ids queryId) {
        // Save is the only call here that is handed the result class BillEbo.class; create,
        // update, view and delete take none.
        return super.saveSync(FUNC_CODE, PAGE_ID_Create580M1, "save", entity, BillEbo.class, queryId);
    }
    /**
     * Create takes no entity, only queryId. The three create methods differ only in the page
     * literal, and the action stays "create".
     */
    public RestResult<BillEbo> createFromQuery582M1Sync(Ids queryId) {
        return super.createSync(FUNC_CODE, "Query582M1", "create", queryId);
    }
    public RestResult<BillEbo> createFromQuery581M1Sync(Ids queryId) {
        return super.createSync(FUNC_CODE, "Query581M1", "create", queryId);
    }
    public RestResult<BillEbo> createFromQuery584M1Sync(Ids queryId) {
        return super.createSync(FUNC_CODE, "Query584M1", "create", queryId);
    }
    public RestResult<BillEbo> saveFromUpdate580M1Sync(BillEbo entity, Ids queryId) {
        return super.saveSync(FUNC_CODE, PAGE_ID_Update580M1, "save", entity, BillEbo.class, queryId);
    }
    public RestResult<Object> deleteFromView580M15Sync(BillEbo entity, Ids queryId) {
        // Delete is typed RestResult<Object> rather than RestResult<BillEbo>, so callers get no
        // typed bill back.
        return super.deleteSync(FUNC_CODE, PAGE_ID_View580M15, "delete", entity, queryId);
    }
    public RestResult<BillEbo> updateFromView580M15Sync(BillEbo entity, Ids queryId) {
        return super.updateSync(FUNC_CODE, PAGE_ID_View580M15, "update", entity, queryId);
    }
    public RestResult<BillEbo> viewFromList581M2Sync(BillEbo entity, Ids queryId) {
        // View passes no action name; only the list page literal changes across the four view
        // methods.
        return super.viewSync(FUNC_CODE, "List581M2", entity, queryId);
    }
    public RestResult<BillEbo> viewFromList583M2Sync(BillEbo entity, Ids queryId) {
        return super.viewSync(FUNC_CODE, "List583M2", entity, queryId);
    }
    public RestResult<Object> deleteFromView580M17Sync(BillEbo entity, Ids queryId) {
        return super.deleteSync(FUNC_CODE, PAGE_ID_View580M17, "delete", entity, queryId);
    }
    public RestResult<BillEbo> updateFromView580M17Sync(BillEbo entity, Ids queryId) {
        return super.updateSync(FUNC_CODE, PAGE_ID_View580M17, "update", entity, queryId);
    }
    public RestResult<BillEbo> viewFromList582M2Sync(BillEbo entity, Ids queryId) {
        return super.viewSync(FUNC_CODE, "List582M2", entity, queryId);
    }
    public RestResult<BillEbo> viewFromList584M2Sync(BillEbo entity, Ids queryId) {
        return super.viewSync(FUNC_CODE, "List584M2", entity, queryId);
    }
}
