/*
 * Client-side wrapper for function code BDB584M over inherited bill-item calls, with no call that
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

public class BDB584MCoreRsc extends BillItemRsc {
    public static final String ADOPTED_FUNC_CODE = "BDB584M";
    public static final String FUNC_CODE = "BDB584M";

    protected static final String PAGE_ID_List584M2 = "List584M2";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query584M1 = "Query584M1";

    public BDB584MCoreRsc(Context context) {
        super(context);
    }

    public RestResult<Page<BillItemEbo>> queryFromQuery584M1Sync(BillItemQueryBean queryBean, Ids queryId) {
        return super.querySync(FUNC_CODE, PAGE_ID_Query584M1, "query", queryBean, queryId);
    }
    public CallWrapper queryFromQuery584M1Async(OkHttpApiCallback<Page<BillItemEbo>> callback, BillItemQueryBean queryBean, Ids queryId) {
        return super.queryAsync(callback, FUNC_CODE, PAGE_ID_Query584M1, "query", queryBean, queryId);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4PayUserOidInList584M2(String queryString, SortTypeEnum sortTypeEnum, Ids queryId) {
        // The suggest path combines the List584M2 page, the payUserOid field, the sort order and
        // queryString. The anonymous TypeReference keeps the generic list type so Jackson can
        // decode each label/value pair.
        String url = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_List584M2, "payUserOid", sortTypeEnum, queryString);
        return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, queryId);
    }
    public RestResult<Page<BillItemEbo>> execute584MFromMenuSync(BillItemQueryBean queryBean, Ids queryId) {
        // The page segment is the literal "Menu" with action "execute584M".
        return super.executeSync(FUNC_CODE, "Menu", "execute584M", queryBean, queryId);
    }
    public CallWrapper execute584MFromMenuAsync(OkHttpApiCallback<Page<BillItemEbo>> callback, BillItemQueryBean queryBean, Ids queryId) {
        return super.executeAsync(callback, FUNC_CODE, "Menu", "execute584M", queryBean, queryId);
    }
}
