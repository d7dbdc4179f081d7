/*
 * Client access to the FPK131M contact-email function, built on ContactEmailRsc. It offers one
 * paged query from the Query131M1 page and one menu-level execute. Each comes in a Sync form
 * returning a RestResult and an Async form taking an OkHttpApiCallback and returning a
 * CallWrapper. Both forms pass the same function code, page id and action name.
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;

import com.belvalia.fpk.android.data.ContactEmailEbo;
import com.belvalia.fpk.android.data.ContactEmailQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class FPK131MCoreRsc extends ContactEmailRsc {

    public static final String FUNC_CODE = "FPK131M";
    public static final String ADOPTED_FUNC_CODE = "FPK131M";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_List131M2 = "List131M2";
    protected static final String PAGE_ID_Query131M1 = "Query131M1";

    public FPK131MCoreRsc(final Context context) {
        super(context);
    }

    public RestResult<Page<ContactEmailEbo>> queryFromQuery131M1Sync(final ContactEmailQueryBean q, final Ids ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query131M1, "query", q, ids);
    }

    public CallWrapper queryFromQuery131M1Async(final OkHttpApiCallback<Page<ContactEmailEbo>> serviceCallback, final ContactEmailQueryBean q, final Ids ids) {
        return queryAsync(serviceCallback, FUNC_CODE, PAGE_ID_Query131M1, "query", q, ids);
    }

    /**
     * Uses the literal page id "Menu" rather than PAGE_ID_Menu000W1, and returns a page of email
     * records for the query bean.
     */
    public RestResult<Page<ContactEmailEbo>> execute131MFromMenuSync(final ContactEmailQueryBean q, final Ids ids) {
        return executeSync(FUNC_CODE, "Menu", "execute131M", q, ids);
    }

    public CallWrapper execute131MFromMenuAsync(final OkHttpApiCallback<Page<ContactEmailEbo>> serviceCallback, final ContactEmailQueryBean q, final Ids ids) {
        return executeAsync(serviceCallback, FUNC_CODE, "Menu", "execute131M", q, ids);
    }
}
