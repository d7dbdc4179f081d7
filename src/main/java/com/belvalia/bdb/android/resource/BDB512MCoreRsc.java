/*
 * Client-side wrapper for function code BDB512M over inherited bill-item calls. Each method fixes
 * the function code, a page id and, where the inherited method takes one, an action name. It then
 * passes the caller's bean or entity and queryId through. Query and menu-execute calls come in two
 * forms: one returns the RestResult directly, the other takes an OkHttpApiCallback and returns a
 * CallWrapper. The two member lookups build their own path and send a GET through the inherited
 * HTTP client. No state is kept here beyond what the superclass holds.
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

public class BDB512MCoreRsc extends BillItemRsc {
    /**
     * Both codes hold the same value; every request built here uses FUNC_CODE.
     */
    public static final String ADOPTED_FUNC_CODE = "BDB512M";
    public static final String FUNC_CODE = "BDB512M";

    protected static final String PAGE_ID_List512M2 = "List512M2";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query512M1 = "Query512M1";

    public BDB512MCoreRsc(Context context) {
        super(context);
    }

    public RestResult<Page<BillItemEbo>> queryFromQuery512M1Sync(BillItemQueryBean queryBean, Ids queryId) {
        return super.querySync(FUNC_CODE, PAGE_ID_Query512M1, "query", queryBean, queryId);
    }
    public CallWrapper queryFromQuery512M1Async(OkHttpApiCallback<Page<BillItemEbo>> callback, BillItemQueryBean queryBean, Ids queryId) {
        return super.queryAsync(callback, FUNC_CODE, PAGE_ID_Query512M1, "query", queryBean, queryId);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> memberMenu4PayUserOidInQuery512M1(SortTypeEnum sortTypeEnum, Ids queryId) {
        // The path names the payUserOid field of the Query512M1 page, ordered by sortTypeEnum. The
        // anonymous TypeReference subclass keeps the full generic list type, so Jackson can decode
        // each label/value pair.
        String url = makeMemberMenuPath(FUNC_CODE, PAGE_ID_Query512M1, "payUserOid", sortTypeEnum);
        return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, queryId);
    }
    public RestResult<BillItemEbo> unreceiveFromList512M2Sync(BillItemEbo entity, Ids queryId) {
        // The inherited unreceive call is given only the page, entity and queryId, with no action
        // string, and it has no callback form here.
        return super.unreceiveSync(FUNC_CODE, PAGE_ID_List512M2, entity, queryId);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4PayUserOidInList512M2(String queryString, SortTypeEnum sortTypeEnum, Ids queryId) {
        String url = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_List512M2, "payUserOid", sortTypeEnum, queryString);
        return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, queryId);
    }
    public RestResult<Page<BillItemEbo>> execute512MFromMenuSync(BillItemQueryBean queryBean, Ids queryId) {
        // The page segment is the literal "Menu", not PAGE_ID_Menu000W1, paired with the action
        // "execute512M".
        return super.executeSync(FUNC_CODE, "Menu", "execute512M", queryBean, queryId);
    }
    public CallWrapper execute512MFromMenuAsync(OkHttpApiCallback<Page<BillItemEbo>> callback, BillItemQueryBean queryBean, Ids queryId) {
        return super.executeAsync(callback, FUNC_CODE, "Menu", "execute512M", queryBean, queryId);
    }
}
