/*
 * Read-only client access to the FPK102M contact function. It offers a paged query from the query
 * page, a single-record view from the list page, image URLs for the list and view pages, and a
 * menu-level execute that returns a page of contacts. Each call passes FUNC_CODE and a page id to
 * an inherited ContactRsc helper. The class adds no create, update or delete operations.
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;

import com.belvalia.fpk.android.data.ContactEbo;
import com.belvalia.fpk.android.data.ContactQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class FPK102MCoreRsc extends ContactRsc {
    public static final String FUNC_CODE = "FPK102M";
    public static final String ADOPTED_FUNC_CODE = "FPK102M";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_List102M2 = "List102M2";
    protected static final String PAGE_ID_Query102M1 = "Query102M1";
    protected static final String PAGE_ID_View102M3 = "View102M3";

    public FPK102MCoreRsc(final Context context) {
        super(context);
    }

    public RestResult<Page<ContactEbo>> queryFromQuery102M1Sync(final ContactQueryBean q, final Ids ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query102M1, "query", q, ids);
    }

    public CallWrapper queryFromQuery102M1Async(final OkHttpApiCallback<Page<ContactEbo>> serviceCallback, final ContactQueryBean q, final Ids ids) {
        return queryAsync(serviceCallback, FUNC_CODE, PAGE_ID_Query102M1, "query", q, ids);
    }

    public RestResult<ContactEbo> viewFromList102M2Sync(final ContactEbo ebo, final Ids ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List102M2, ebo, ids);
    }

    /**
     * The URL ends in "?" plus the getTime() value of updateTime, so the URL changes whenever the
     * record's update time does. The list page uses the Tiny size, and the view page below uses
     * Small.
     */
    public String getContactImagePath4List102M2(final ContactEbo ebo) {
        return makeImageDownloadPath(FUNC_CODE, "contactImage", ebo, ImageSizeEnum.Tiny) + "?" + ebo.updateTime.getTime();
    }

    public String getContactImagePath4View102M3(final ContactEbo ebo) {
        return makeImageDownloadPath(FUNC_CODE, "contactImage", ebo, ImageSizeEnum.Small) + "?" + ebo.updateTime.getTime();
    }

    /**
     * Uses the literal page id "Menu" together with the action name "execute102M".
     */
    public RestResult<Page<ContactEbo>> execute102MFromMenuSync(final ContactQueryBean q, final Ids ids) {
        return executeSync(FUNC_CODE, "Menu", "execute102M", q, ids);
    }

    public CallWrapper execute102MFromMenuAsync(final OkHttpApiCallback<Page<ContactEbo>> serviceCallback, final ContactQueryBean q, final Ids ids) {
        return executeAsync(serviceCallback, FUNC_CODE, "Menu", "execute102M", q, ids);
    }
}
