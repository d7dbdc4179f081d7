/*
 * Client-side wrapper for function code BDB582M over inherited bill-item calls. Each method fixes
 * the function code and a page id, then passes the caller's bean or entity and queryId to an
 * inherited method or to the inherited HTTP client. Query and menu-execute calls each have a form
 * returning the RestResult directly and a form taking an OkHttpApiCallback and returning a
 * CallWrapper. The pay call on List582M2 has only the direct form.
 */
package com.belvalia.bdb.android.resource;

import android.content.Context;

import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.data.BillItemQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class BDB582MCoreRsc extends BillItemRsc {
    public static final String ADOPTED_FUNC_CODE = "BDB582M";
    public static final String FUNC_CODE = "BDB582M";

    protected static final String PAGE_ID_List582M2 = "List582M2";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query582M1 = "Query582M1";

    public BDB582MCoreRsc(Context context) {
        super(context);
    }

    public RestResult<Page<BillItemEbo>> queryFromQuery582M1Sync(BillItemQueryBean queryBean, Ids queryId) {
        return super.querySync(FUNC_CODE, PAGE_ID_Query582M1, "query", queryBean, queryId);
    }
    public CallWrapper queryFromQuery582M1Async(OkHttpApiCallback<Page<BillItemEbo>> callback, BillItemQueryBean queryBean, Ids queryId) {
        return super.queryAsync(callback, FUNC_CODE, PAGE_ID_Query582M1, "query", queryBean, queryId);
    }
    public RestResult<BillItemEbo> payFromList582M2Sync(BillItemEbo entity, Ids queryId) {
        // Only the page, entity and queryId are passed; no action string is given, unlike the
        // query and execute calls.
        return super.paySync(FUNC_CODE, PAGE_ID_List582M2, entity, queryId);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CollectUserOidInList582M2(String queryString, SortTypeEnum sortTypeEnum, Ids queryId) {
        // The suggest lookup here is keyed by collectUserOid and includes queryString and the sort
        // order in the path. The anonymous TypeReference keeps the generic list type for Jackson.
        String url = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_List582M2, "collectUserOid", sortTypeEnum, queryString);
        return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, queryId);
    }
    public RestResult<Page<BillItemEbo>> execute582MFromMenuSync(BillItemQueryBean queryBean, Ids queryId) {
        // The page segment is the literal "Menu" with action "execute582M".
        return super.executeSync(FUNC_CODE, "Menu", "execute582M", queryBean, queryId);
    }
    public CallWrapper execute582MFromMenuAsync(OkHttpApiCallback<Page<BillItemEbo>> callback, BillItemQueryBean queryBean, Ids queryId) {
        return super.executeAsync(callback, FUNC_CODE, "Menu", "execute582M", queryBean, queryId);
    }
}
