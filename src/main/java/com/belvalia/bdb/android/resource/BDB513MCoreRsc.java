/*
 * Client-side wrapper for function code BDB513M over inherited bill-item calls. Each method fixes
 * the function code and a page id, then passes the caller's arguments and queryId to an inherited
 * method or to the inherited HTTP client. Query and menu-execute calls each come in a form that
 * returns the RestResult directly and a form that takes an OkHttpApiCallback and returns a
 * CallWrapper. The unpay call on List513M2 has only the direct form.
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

public class BDB513MCoreRsc extends BillItemRsc {
    public static final String ADOPTED_FUNC_CODE = "BDB513M";
    public static final String FUNC_CODE = "BDB513M";

    protected static final String PAGE_ID_List513M2 = "List513M2";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query513M1 = "Query513M1";

    public BDB513MCoreRsc(Context context) {
        super(context);
    }

    public RestResult<Page<BillItemEbo>> queryFromQuery513M1Sync(BillItemQueryBean queryBean, Ids queryId) {
        return super.querySync(FUNC_CODE, PAGE_ID_Query513M1, "query", queryBean, queryId);
    }
    public CallWrapper queryFromQuery513M1Async(OkHttpApiCallback<Page<BillItemEbo>> callback, BillItemQueryBean queryBean, Ids queryId) {
        return super.queryAsync(callback, FUNC_CODE, PAGE_ID_Query513M1, "query", queryBean, queryId);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> memberMenu4CollectUserOidInQuery513M1(SortTypeEnum sortTypeEnum, Ids queryId) {
        // The menu lookup on Query513M1 is keyed by collectUserOid, while the suggest lookup on
        // List513M2 below is keyed by payUserOid. Both decode a list of label/value pairs through
        // an anonymous TypeReference.
        String url = makeMemberMenuPath(FUNC_CODE, PAGE_ID_Query513M1, "collectUserOid", sortTypeEnum);
        return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, queryId);
    }
    public RestResult<BillItemEbo> unpayFromList513M2Sync(BillItemEbo entity, Ids queryId) {
        // Only the page, entity and queryId are passed; unlike the query calls, no action name
        // string is given.
        return super.unpaySync(FUNC_CODE, PAGE_ID_List513M2, entity, queryId);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4PayUserOidInList513M2(String queryString, SortTypeEnum sortTypeEnum, Ids queryId) {
        // queryString goes into the path along with the field and sort order, so each call builds
        // a path for that search text.
        String url = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_List513M2, "payUserOid", sortTypeEnum, queryString);
        return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, queryId);
    }
    public RestResult<Page<BillItemEbo>> execute513MFromMenuSync(BillItemQueryBean queryBean, Ids queryId) {
        // The page segment is the literal "Menu" with action "execute513M".
        return super.executeSync(FUNC_CODE, "Menu", "execute513M", queryBean, queryId);
    }
    public CallWrapper execute513MFromMenuAsync(OkHttpApiCallback<Page<BillItemEbo>> callback, BillItemQueryBean queryBean, Ids queryId) {
        return super.executeAsync(callback, FUNC_CODE, "Menu", "execute513M", queryBean, queryId);
    }
}
