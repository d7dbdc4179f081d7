/*
 * Client-side wrapper for function code BDB583M over inherited bill-item calls, with no call that
 * changes an entity. Each method fixes the function code and a page id, then passes the caller's
 * bean and queryId to an inherited method or to the inherited HTTP client. Query and menu-execute
 * calls each have a form returning the RestResult directly and a form taking an OkHttpApiCallback
 * and returning a CallWrapper.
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

public class BDB583MCoreRsc extends BillItemRsc {
    public static final String ADOPTED_FUNC_CODE = "BDB583M";
    public static final String FUNC_CODE = "BDB583M";

    protected static final String PAGE_ID_List583M2 = "List583M2";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query583M1 = "Query583M1";

    public BDB583MCoreRsc(Context context) {
        super(context);
    }

    public RestResult<Page<BillItemEbo>> queryFromQuery583M1Sync(BillItemQueryBean queryBean, Ids queryId) {
        return super.querySync(FUNC_CODE, PAGE_ID_Query583M1, "query", queryBean, queryId);
    }
    public CallWrapper queryFromQuery583M1Async(OkHttpApiCallback<Page<BillItemEbo>> callback, BillItemQueryBean queryBean, Ids queryId) {
        return super.queryAsync(callback, FUNC_CODE, PAGE_ID_Query583M1, "query", queryBean, queryId);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4PayUserOidInList583M2(String queryString, SortTypeEnum sortTypeEnum, Ids queryId) {
        // The suggest path combines the List583M2 page, the payUserOid field, the sort order and
        // queryString. The anonymous TypeReference keeps the generic list type so Jackson can
        // decode each label/value pair.
        String url = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_List583M2, "payUserOid", sortTypeEnum, queryString);
        return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, queryId);
    }
    public RestResult<Page<BillItemEbo>> execute583MFromMenuSync(BillItemQueryBean queryBean, Ids queryId) {
        // The page segment is the literal "Menu" with action "execute583M".
        return super.executeSync(FUNC_CODE, "Menu", "execute583M", queryBean, queryId);
    }
    public CallWrapper execute583MFromMenuAsync(OkHttpApiCallback<Page<BillItemEbo>> callback, BillItemQueryBean queryBean, Ids queryId) {
        return super.executeAsync(callback, FUNC_CODE, "Menu", "execute583M", queryBean, queryId);
    }
}
