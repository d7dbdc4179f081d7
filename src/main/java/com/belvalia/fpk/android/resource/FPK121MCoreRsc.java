/*
 * Client access to the FPK121M contact-phone function, built on ContactPhoneRsc. It offers one
 * paged query from the Query121M1 page and one menu-level execute. Each comes in a Sync form
 * returning a RestResult and an Async form taking an OkHttpApiCallback and returning a
 * CallWrapper. Both forms pass the same function code, page id and action name.
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;

import com.belvalia.fpk.android.data.ContactPhoneEbo;
import com.belvalia.fpk.android.data.ContactPhoneQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class FPK121MCoreRsc extends ContactPhoneRsc {

    public static final String FUNC_CODE = "FPK121M";
    public static final String ADOPTED_FUNC_CODE = "FPK121M";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_List121M2 = "List121M2";
    protected static final String PAGE_ID_Query121M1 = "Query121M1";

    public FPK121MCoreRsc(final Context context) {
        super(context);
    }

    public RestResult<Page<ContactPhoneEbo>> queryFromQuery121M1Sync(final ContactPhoneQueryBean q, final Ids ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query121M1, "query", q, ids);
    }

    public CallWrapper queryFromQuery121M1Async(final OkHttpApiCallback<Page<ContactPhoneEbo>> serviceCallback, final ContactPhoneQueryBean q, final Ids ids) {
        return queryAsync(serviceCallback, FUNC_CODE, PAGE_ID_Query121M1, "query", q, ids);
    }

    /**
     * Uses the literal page id "Menu" rather than PAGE_ID_Menu000W1, and returns a page of phone
     * records for the query bean.
     */
    public RestResult<Page<ContactPhoneEbo>> execute121MFromMenuSync(final ContactPhoneQueryBean q, final Ids ids) {
        return executeSync(FUNC_CODE, "Menu", "execute121M", q, ids);
    }

    public CallWrapper execute121MFromMenuAsync(final OkHttpApiCallback<Page<ContactPhoneEbo>> serviceCallback, final ContactPhoneQueryBean q, final Ids ids) {
        return executeAsync(serviceCallback, FUNC_CODE, "Menu", "execute121M", q, ids);
    }
}
