/*
 * Client-side wrapper for function code BDB581M over inherited bill-item calls. Each method fixes
 * the function code and a page id, then passes the caller's bean or entity and queryId to an
 * inherited method or to the inherited HTTP client. Query and menu-execute calls each have a form
 * returning the RestResult directly and a form taking an OkHttpApiCallback and returning a
 * CallWrapper. The receive call on List581M2 has only the direct form.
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

public class BDB581MCoreRsc extends BillItemRsc {
    public static final String ADOPTED_FUNC_CODE = "BDB581M";
    public static final String FUNC_CODE = "BDB581M";

    protected static final String PAGE_ID_List581M2 = "List581M2";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query581M1 = "Query581M1";

    public BDB581MCoreRsc(Context context) {
        super(context);
    }

    public RestResult<Page<BillItemEbo>> queryFromQuery581M1Sync(BillItemQueryBean queryBean, Ids queryId) {
        return super.querySync(FUNC_CODE, PAGE_ID_Query581M1, "query", queryBean, queryId);
    }
    public CallWrapper queryFromQuery581M1Async(OkHttpApiCallback<Page<BillItemEbo>> callback, BillItemQueryBean queryBean, Ids queryId) {
        return super.queryAsync(callback, FUNC_CODE, PAGE_ID_Query581M1, "query", queryBean, queryId);
    }
    public RestResult<BillItemEbo> receiveFromList581M2Sync(BillItemEbo entity, Ids queryId) {
        // Only the page, entity and queryId are passed; no action string is given, unlike the
        // query and execute calls.
        return super.receiveSync(FUNC_CODE, PAGE_ID_List581M2, entity, queryId);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4PayUserOidInList581M2(String queryString, SortTypeEnum sortTypeEnum, Ids queryId) {
        // The suggest path combines the List581M2 page, the payUserOid field, the sort order and
        // queryString. The anonymous TypeReference keeps the generic list type for Jackson.
        String url = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_List581M2, "payUserOid", sortTypeEnum, queryString);
        return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, queryId);
    }
    public RestResult<Page<BillItemEbo>> execute581MFromMenuSync(BillItemQueryBean queryBean, Ids queryId) {
        // The page segment is the literal "Menu" with action "execute581M".
        return super.executeSync(FUNC_CODE, "Menu", "execute581M", queryBean, queryId);
    }
    public CallWrapper execute581MFromMenuAsync(OkHttpApiCallback<Page<BillItemEbo>> callback, BillItemQueryBean queryBean, Ids queryId) {
        return super.executeAsync(callback, FUNC_CODE, "Menu", "execute581M", queryBean, queryId);
    }
}
