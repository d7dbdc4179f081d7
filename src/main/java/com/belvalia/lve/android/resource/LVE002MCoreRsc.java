/*
 * Wraps the employee-list calls for function code LVE002M. There is a paged query, a
 * menu-triggered execution that also returns a page of employees, and a helper that gives each
 * list row its photo path. Query and execute each come in two forms. The blocking form returns the
 * result wrapper directly. The async form hands back a CallWrapper at once and delivers the page
 * through the supplied callback.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

import com.belvalia.lve.android.data.HrsEmployeeEbo;
import com.belvalia.lve.android.data.HrsEmployeeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class LVE002MCoreRsc extends HrsEmployeeRsc {

    public static final String ADOPTED_FUNC_CODE = "LVE002M";
    public static final String FUNC_CODE = "LVE002M";
    protected static final String PAGE_ID_List002M2 = "List002M2";
    protected static final String PAGE_ID_Query002M1 = "Query002M1";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    public LVE002MCoreRsc(Context context) {
        super(context);
    }

    public RestResult<Page<HrsEmployeeEbo>> queryFromQuery002M1Sync(HrsEmployeeQueryBean queryBean, Ids ids) {
        return this.querySync(FUNC_CODE, PAGE_ID_Query002M1, "query", queryBean, ids);
    }

    public CallWrapper queryFromQuery002M1Async(OkHttpApiCallback<Page<HrsEmployeeEbo>> callback, HrsEmployeeQueryBean queryBean, Ids ids) {
        return this.queryAsync(callback, FUNC_CODE, PAGE_ID_Query002M1, "query", queryBean, ids);
    }

    /**
     * Returns whatever makeImageDownloadPath builds for the "empPhoto" field of the given row. The
     * size is fixed at Tiny, so every List002M2 row asks for the same small variant regardless of
     * the item.
     */
    public String getEmpPhotoPath4List002M2(HrsEmployeeEbo item) {
        return this.makeImageDownloadPath(FUNC_CODE, "empPhoto", item, ImageSizeEnum.Tiny);
    }

    public RestResult<Page<HrsEmployeeEbo>> execute002MFromMenuSync(HrsEmployeeQueryBean searchParam, Ids ids) {
        // Unlike the query methods, the origin here is the literal "Menu" and the action is
        // "execute002M"; the result is still a page of employees.
        return this.executeSync(FUNC_CODE, "Menu", "execute002M", searchParam, ids);
    }

    public CallWrapper execute002MFromMenuAsync(OkHttpApiCallback<Page<HrsEmployeeEbo>> callback, HrsEmployeeQueryBean searchParam, Ids ids) {
        return this.executeAsync(callback, FUNC_CODE, "Menu", "execute002M", searchParam, ids);
    }
}
