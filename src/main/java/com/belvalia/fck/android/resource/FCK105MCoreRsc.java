/*
 * Builds the client calls of the FCK105M function over flow accounts. Every method passes
 * FUNC_CODE, a page id and an action name, with the caller's bean and Ids, to a helper inherited
 * from FlowAccountRsc. The page constants tie each call to the screen it starts from: query, list,
 * view, create or update. Sync methods return a RestResult, while Async ones take an
 * OkHttpApiCallback and return a CallWrapper.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

import com.belvalia.fck.android.data.FlowAccountEbo;
import com.belvalia.fck.android.data.FlowAccountQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class FCK105MCoreRsc extends FlowAccountRsc {
    public static final String FUNC_CODE = "FCK105M";
    /**
     * Equal to FUNC_CODE here, whereas FCKCashFlow4FCK105MCoreRsc shares the function code but
     * adopts a different one.
     */
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Menu000W1          = "Menu000W1";

    protected static final String PAGE_ID_Query105M1 = "Query105M1";
    protected static final String PAGE_ID_List105M2 = "List105M2";
    protected static final String PAGE_ID_View105M3 = "View105M3";
    protected static final String PAGE_ID_Create105M4 = "Create105M4";
    protected static final String PAGE_ID_Update105M5 = "Update105M5";

    public FCK105MCoreRsc(Context context) {
        super(context);
    }
    public RestResult<Page<FlowAccountEbo>> queryFromQuery105M1Sync(FlowAccountQueryBean queryBean, Ids selfIds) {
        return querySync(FUNC_CODE, PAGE_ID_Query105M1, "query", queryBean, selfIds);
    }
    public CallWrapper queryFromQuery105M1Async(OkHttpApiCallback<Page<FlowAccountEbo>> callback, FlowAccountQueryBean queryBean, Ids selfIds) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query105M1, "query", queryBean, selfIds);
    }
    /**
     * Sends no entity, only the Ids, and the FlowAccountEbo for the create page comes back in the
     * result.
     */
    public RestResult<FlowAccountEbo> createFromQuery105M1Sync(Ids selfIds) {
        return createSync(FUNC_CODE, PAGE_ID_Query105M1, "create", selfIds);
    }
    public RestResult<FlowAccountEbo> viewFromList105M2Sync(FlowAccountEbo pk, Ids selfIds) {
        return viewSync(FUNC_CODE, PAGE_ID_List105M2, pk, selfIds);
    }
    public RestResult<FlowAccountEbo> updateFromView105M3Sync(FlowAccountEbo ebo, Ids selfIds) {
        return updateSync(FUNC_CODE, PAGE_ID_View105M3, "update", ebo, selfIds);
    }
    public RestResult<Object> deleteFromView105M3Sync(FlowAccountEbo ebo, Ids selfIds) {
        return deleteSync(FUNC_CODE, PAGE_ID_View105M3, "delete", ebo, selfIds);
    }
    /**
     * Both save calls send "save" with FlowAccountEbo.class for reading the reply, and they differ
     * only in the page id, create or update.
     */
    public RestResult<FlowAccountEbo> saveFromCreate105M4Sync(FlowAccountEbo ebo, Ids selfIds) {
        return saveSync(FUNC_CODE, PAGE_ID_Create105M4, "save", ebo, FlowAccountEbo.class, selfIds);
    }
    public RestResult<FlowAccountEbo> saveFromUpdate105M5Sync(FlowAccountEbo ebo, Ids selfIds) {
        return saveSync(FUNC_CODE, PAGE_ID_Update105M5, "save", ebo, FlowAccountEbo.class, selfIds);
    }

    /**
     * Uses the literal page "Menu" and action "execute105M" instead of a page constant, and
     * returns a Page like the query calls.
     */
    public RestResult<Page<FlowAccountEbo>> execute105MFromMenuSync(FlowAccountQueryBean queryBean, Ids selfIds) {
        return executeSync(FUNC_CODE, "Menu", "execute105M", queryBean, selfIds);
    }

    public CallWrapper execute105MFromMenuAsync(OkHttpApiCallback<Page<FlowAccountEbo>> callback, FlowAccountQueryBean queryBean, Ids selfIds) {
        return executeAsync(callback, FUNC_CODE, "Menu", "execute105M", queryBean, selfIds);
    }
}
