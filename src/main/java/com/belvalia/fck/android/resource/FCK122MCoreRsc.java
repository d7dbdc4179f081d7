/*
 * Client calls of the FCK122M function over cash flows, shaped like FCK121MCoreRsc. They cover
 * search, opening a blank record, view, update and delete from the list and view pages, and saves
 * from the create and update pages. The pickers differ: each editing page asks for two account
 * lists, one through getOutAccountList and one through getInAccountList, instead of an account
 * list and a category list. Every call sends FUNC_CODE and the page id of its starting screen
 * through CashFlowRsc helpers or the shared client.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

import com.belvalia.fck.android.data.CashFlowEbo;
import com.belvalia.fck.android.data.CashFlowQueryBean;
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

public class FCK122MCoreRsc extends CashFlowRsc {
    public static final String FUNC_CODE = "FCK122M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Query122M1 = "Query122M1";
    protected static final String PAGE_ID_List122M2 = "List122M2";
    protected static final String PAGE_ID_View122M3 = "View122M3";
    protected static final String PAGE_ID_Create122M4 = "Create122M4";
    /**
     * Both save pages end in 122M4, and the Create and Update prefixes keep the two strings
     * distinct.
     */
    protected static final String PAGE_ID_Update122M4 = "Update122M4";

    public FCK122MCoreRsc(Context context) {
        super(context);
    }
    public RestResult<Page<CashFlowEbo>> queryFromQuery122M1Sync(CashFlowQueryBean queryBean, Ids selfIds) {
        return querySync(FUNC_CODE, PAGE_ID_Query122M1, "query", queryBean, selfIds);
    }
    public CallWrapper queryFromQuery122M1Async(OkHttpApiCallback<Page<CashFlowEbo>> callback, CashFlowQueryBean queryBean, Ids selfIds) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query122M1, "query", queryBean, selfIds);
    }
    /**
     * Sends only the Ids, and the CashFlowEbo for the create page comes back in the result.
     */
    public RestResult<CashFlowEbo> createFromQuery122M1Sync(Ids selfIds) {
        return createSync(FUNC_CODE, PAGE_ID_Query122M1, "create", selfIds);
    }
    public RestResult<CashFlowEbo> viewFromList122M2Sync(CashFlowEbo pk, Ids selfIds) {
        return viewSync(FUNC_CODE, PAGE_ID_List122M2, pk, selfIds);
    }
    /**
     * List-page update and delete mirror the view-page pair below, and only the page id differs.
     */
    public RestResult<CashFlowEbo> updateFromList122M2Sync(CashFlowEbo ebo, Ids selfIds) {
        return updateSync(FUNC_CODE, PAGE_ID_List122M2, "update", ebo, selfIds);
    }
    public RestResult<Object> deleteFromList122M2Sync(CashFlowEbo ebo, Ids selfIds) {
        return deleteSync(FUNC_CODE, PAGE_ID_List122M2, "delete", ebo, selfIds);
    }
    public RestResult<CashFlowEbo> updateFromView122M3Sync(CashFlowEbo ebo, Ids selfIds) {
        return updateSync(FUNC_CODE, PAGE_ID_View122M3, "update", ebo, selfIds);
    }
    public RestResult<Object> deleteFromView122M3Sync(CashFlowEbo ebo, Ids selfIds) {
        return deleteSync(FUNC_CODE, PAGE_ID_View122M3, "delete", ebo, selfIds);
    }

    /**
     * Builds the suggest path from FUNC_CODE, the View122M3 page, the field createUserOid, the
     * sort order and the keyword, then reads the GET reply through an anonymous TypeReference so
     * that the nested generic list type survives erasure.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInView122M3(String keyword, SortTypeEnum ste, Ids selfIds) {
        String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_View122M3, "createUserOid", ste, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, selfIds);
    }
    public RestResult<CashFlowEbo> saveFromCreate122M4Sync(CashFlowEbo ebo, Ids selfIds) {
        return saveSync(FUNC_CODE, PAGE_ID_Create122M4, "save", ebo, CashFlowEbo.class, selfIds);
    }
    /**
     * The out and in lists are fetched by separate calls, each with its own new empty
     * FlowAccountQueryBean and sorted by label, so the two pickers can be filled independently.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getOutAccountList4Create122M4(Ids selfIds) throws Exception {
        return getOutAccountList(FUNC_CODE, PAGE_ID_Create122M4, new FlowAccountQueryBean(), SortTypeEnum.Label, selfIds);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> getInAccountList4Create122M4(Ids selfIds) throws Exception {
        return getInAccountList(FUNC_CODE, PAGE_ID_Create122M4, new FlowAccountQueryBean(), SortTypeEnum.Label, selfIds);
    }
    /**
     * Same save as on the create page apart from the page id Update122M4.
     */
    public RestResult<CashFlowEbo> saveFromUpdate122M4Sync(CashFlowEbo ebo, Ids selfIds) {
        return saveSync(FUNC_CODE, PAGE_ID_Update122M4, "save", ebo, CashFlowEbo.class, selfIds);
    }
    /**
     * Repeats the out and in lookups for the update page.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getOutAccountList4Update122M4(Ids selfIds) throws Exception {
        return getOutAccountList(FUNC_CODE, PAGE_ID_Update122M4, new FlowAccountQueryBean(), SortTypeEnum.Label, selfIds);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> getInAccountList4Update122M4(Ids selfIds) throws Exception {
        return getInAccountList(FUNC_CODE, PAGE_ID_Update122M4, new FlowAccountQueryBean(), SortTypeEnum.Label, selfIds);
    }
}
