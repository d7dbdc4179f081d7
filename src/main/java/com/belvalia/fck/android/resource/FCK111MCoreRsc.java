/*
 * Client calls of the FCK111M function over categories, limited to a search. The sync form returns
 * a RestResult holding a Page of CategoryEbo, and the async form reports through the callback and
 * returns a CallWrapper. Both send FUNC_CODE, the Query111M1 page and the action "query" to a
 * CategoryRsc helper.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

import com.belvalia.fck.android.data.CategoryEbo;
import com.belvalia.fck.android.data.CategoryQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class FCK111MCoreRsc extends CategoryRsc {
    public static final String FUNC_CODE = "FCK111M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Query111M1 = "Query111M1";
    protected static final String PAGE_ID_List111M2 = "List111M2";

    public FCK111MCoreRsc(Context context) {
        super(context);
    }
    public RestResult<Page<CategoryEbo>> queryFromQuery111M1Sync(CategoryQueryBean queryBean, Ids selfIds) {
        return querySync(FUNC_CODE, PAGE_ID_Query111M1, "query", queryBean, selfIds);
    }
    public CallWrapper queryFromQuery111M1Async(OkHttpApiCallback<Page<CategoryEbo>> callback, CategoryQueryBean queryBean, Ids selfIds) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query111M1, "query", queryBean, selfIds);
    }
}
