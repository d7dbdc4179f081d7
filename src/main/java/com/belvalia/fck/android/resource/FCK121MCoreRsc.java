/*
 * Client calls of the FCK121M function over cash flows. They cover search, opening a blank record,
 * view, update and delete from both the list and view pages, saves from the create and update
 * pages, and lookups that fill pickers. Every call sends FUNC_CODE and the page id of its starting
 * screen, either through CashFlowRsc helpers or through the shared OkHttp client. Lookups return
 * lists of LabelValueBean<String, Integer> sorted by label.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

import com.belvalia.fck.android.data.CashFlowEbo;
import com.belvalia.fck.android.data.CashFlowQueryBean;
import com.belvalia.fck.android.data.CategoryQueryBean;
import com.belvalia.fck.android.data.FlowAccountQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class FCK121MCoreRsc extends CashFlowRsc {
    public static final String FUNC_CODE = "FCK121M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Query121M1 = "Query121M1";
    protected static final String PAGE_ID_List121M2 = "List121M2";
    protected static final String PAGE_ID_View121M3 = "View121M3";
    protected static final String PAGE_ID_Create121M4 = "Create121M4";
    protected static final String PAGE_ID_Update121M5 = "Update121M5";

    public FCK121MCoreRsc(Context context) {
        super(context);
    }
    public RestResult<Page<CashFlowEbo>> queryFromQuery121M1Sync(CashFlowQueryBean queryBean, Ids selfIds) {
        return querySync(FUNC_CODE, PAGE_ID_Query121M1, "query", queryBean, selfIds);
    }
    public CallWrapper queryFromQuery121M1Async(OkHttpApiCallback<Page<CashFlowEbo>> callback, CashFlowQueryBean queryBean, Ids selfIds) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query121M1, "query", queryBean, selfIds);
    }
    public RestResult<CashFlowEbo> createFromQuery121M1Sync(Ids selfIds) {
        return createSync(FUNC_CODE, PAGE_ID_Query121M1, "create", selfIds);
    }
    public RestResult<CashFlowEbo> viewFromList121M2Sync(CashFlowEbo pk, Ids selfIds) {
        return viewSync(FUNC_CODE, PAGE_ID_List121M2, pk, selfIds);
    }
    /**
     * Update and delete exist for both the list and the view page, and each pair differs only in
     * the page id sent.
     */
    public RestResult<CashFlowEbo> updateFromList121M2Sync(CashFlowEbo ebo, Ids selfIds) {
        return updateSync(FUNC_CODE, PAGE_ID_List121M2, "update", ebo, selfIds);
    }
    public RestResult<Object> deleteFromList121M2Sync(CashFlowEbo ebo, Ids selfIds) {
        return deleteSync(FUNC_CODE, PAGE_ID_List121M2, "delete", ebo, selfIds);
    }
    public RestResult<CashFlowEbo> updateFromView121M3Sync(CashFlowEbo ebo, Ids selfIds) {
        return updateSync(FUNC_CODE, PAGE_ID_View121M3, "update", ebo, selfIds);
    }
    public RestResult<Object> deleteFromView121M3Sync(CashFlowEbo ebo, Ids selfIds) {
        return deleteSync(FUNC_CODE, PAGE_ID_View121M3, "delete", ebo, selfIds);
    }

    /**
     * keyword and ste go into the path together with FUNC_CODE, the View121M3 page and the field
     * name createUserOid.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInView121M3(String keyword, SortTypeEnum ste, Ids selfIds) {
        String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_View121M3, "createUserOid", ste, keyword);
        // The anonymous TypeReference subclass keeps the full generic type, which erasure would
        // otherwise lose, so the JSON reply can be read as a List of LabelValueBean.
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        // Goes straight to the shared client with GET rather than through a CashFlowRsc helper.
        return getOkHttpClient().get(path, typeRef, selfIds);
    }
    public RestResult<CashFlowEbo> saveFromCreate121M4Sync(CashFlowEbo ebo, Ids selfIds) {
        return saveSync(FUNC_CODE, PAGE_ID_Create121M4, "save", ebo, CashFlowEbo.class, selfIds);
    }
    /**
     * A new empty FlowAccountQueryBean is passed on each call, so no filter carries over between
     * calls, and the result is ordered by label.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getAccountList4Create121M4(Ids selfIds) throws Exception {
        return getAccountList(FUNC_CODE, PAGE_ID_Create121M4, new FlowAccountQueryBean(), SortTypeEnum.Label, selfIds);
    }
    /**
     * Same as the account lookup but for categories, with an empty CategoryQueryBean.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getCategoryList4Create121M4(Ids selfIds) throws Exception {
        return getCategoryList(FUNC_CODE, PAGE_ID_Create121M4, new CategoryQueryBean(), SortTypeEnum.Label, selfIds);
    }
    public RestResult<CashFlowEbo> saveFromUpdate121M5Sync(CashFlowEbo ebo, Ids selfIds) {
        return saveSync(FUNC_CODE, PAGE_ID_Update121M5, "save", ebo, CashFlowEbo.class, selfIds);
    }
    /**
     * The update page repeats both lookups, sending Update121M5 as the page id.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getAccountList4Update121M5(Ids selfIds) throws Exception {
        return getAccountList(FUNC_CODE, PAGE_ID_Update121M5, new FlowAccountQueryBean(), SortTypeEnum.Label, selfIds);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> getCategoryList4Update121M5(Ids selfIds) throws Exception {
        return getCategoryList(FUNC_CODE, PAGE_ID_Update121M5, new CategoryQueryBean(), SortTypeEnum.Label, selfIds);
    }
}
