/*
 * Binds the FCK101M function's pages to the cash-flow REST helpers inherited from CashFlowRsc.
 * Each method fixes a page id and, where one is needed, an action name, then passes them with
 * FUNC_CODE, the caller's entity or query bean, and Ids to an inherited helper or to
 * getOkHttpClient().get. Besides query, view, save, update and delete, this function adds a create
 * call and member lookups for the owner, transfer and transferee user fields. Member menus take a
 * sort type, and member suggestions also take search text. Category lists always use a fresh
 * CategoryQueryBean and Label sorting.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

import com.belvalia.fck.android.data.CashFlowEbo;
import com.belvalia.fck.android.data.CashFlowQueryBean;
import com.belvalia.fck.android.data.CategoryQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class FCK101MCoreRsc extends CashFlowRsc {

    /**
     * Function code sent with every call in this class; ADOPTED_FUNC_CODE aliases it.
     */
    public static final String FUNC_CODE = "FCK101M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    /**
     * Page ids sent beside FUNC_CODE; save on Create101M4 and save on Update101M5 differ only by
     * which of these is passed.
     */
    protected static final String PAGE_ID_Create101M4 = "Create101M4";
    protected static final String PAGE_ID_List101M2 = "List101M2";
    protected static final String PAGE_ID_Query101M1 = "Query101M1";
    protected static final String PAGE_ID_Update101M5 = "Update101M5";
    protected static final String PAGE_ID_View101M3 = "View101M3";

    public FCK101MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Query action for Query101M1; returns a Page of CashFlowEbo matching queryBean.
     */
    public RestResult<Page<CashFlowEbo>> queryFromQuery101M1Sync(CashFlowQueryBean queryBean, Ids ids) {
        final String pageId = PAGE_ID_Query101M1;
        final String action = "query";
        return super.querySync(FUNC_CODE, pageId, action, queryBean, ids);
    }

    /**
     * Async form of the query: the result goes to callback, and the CallWrapper from queryAsync is
     * returned.
     */
    public CallWrapper queryFromQuery101M1Async(final OkHttpApiCallback<Page<CashFlowEbo>> callback, CashFlowQueryBean queryBean, Ids ids) {
        final String pageId = PAGE_ID_Query101M1;
        final String action = "query";
        return super.queryAsync(callback, FUNC_CODE, pageId, action, queryBean, ids);
    }

    /**
     * Takes no entity or bean, only Ids; the create action on Query101M1 returns a CashFlowEbo
     * from createSync.
     */
    public RestResult<CashFlowEbo> createFromQuery101M1Sync(Ids ids) {
        final String pageId = PAGE_ID_Query101M1;
        final String action = "create";
        return super.createSync(FUNC_CODE, pageId, action, ids);
    }

    /**
     * The menu path is built from function, page, the createUserOid field and the caller's sort
     * type; the anonymous TypeReference keeps the generic list type for mapping the response.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> memberMenu4CreateUserOidInQuery101M1(final SortTypeEnum st, Ids ids) {
        final String pageId = PAGE_ID_Query101M1;
        final String fieldName = "createUserOid";
        final String path = makeMemberMenuPath(FUNC_CODE, pageId, fieldName, st);
        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Category choices for Query101M1, built from a new, unfilled CategoryQueryBean with Label
     * sorting; exceptions from getCategoryList reach the caller.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getCategoryList4Query101M1(Ids ids) throws Exception {
        final String pageId = PAGE_ID_Query101M1;
        final CategoryQueryBean queryBean = new CategoryQueryBean();
        final SortTypeEnum st = SortTypeEnum.Label;
        return getCategoryList(FUNC_CODE, pageId, queryBean, st, ids);
    }

    /**
     * viewSync receives no action string, only function, page, entity and Ids.
     */
    public RestResult<CashFlowEbo> viewFromList101M2Sync(CashFlowEbo ebo, Ids ids) {
        final String pageId = PAGE_ID_List101M2;
        return super.viewSync(FUNC_CODE, pageId, ebo, ids);
    }

    /**
     * Suggestions for ownerUserOid on List101M2; text is the caller's search text, which
     * makeMemberSuggestPath puts into the path with the field and sort type.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4OwnerUserOidInList101M2(final String text, final SortTypeEnum st, Ids ids) {
        final String pageId = PAGE_ID_List101M2;
        final String fieldName = "ownerUserOid";
        final String path = makeMemberSuggestPath(FUNC_CODE, pageId, fieldName, st, text);
        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * CashFlowEbo.class is passed to saveSync as the entity type for the save action.
     */
    public RestResult<CashFlowEbo> saveFromCreate101M4Sync(CashFlowEbo ebo, Ids ids) {
        final String pageId = PAGE_ID_Create101M4;
        final String action = "save";
        return super.saveSync(FUNC_CODE, pageId, action, ebo, CashFlowEbo.class, ids);
    }

    /**
     * Menu for transfereeUserOid on Create101M4; unlike suggestions, no search text is sent.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> memberMenu4TransfereeUserOidInCreate101M4(final SortTypeEnum st, Ids ids) {
        final String pageId = PAGE_ID_Create101M4;
        final String fieldName = "transfereeUserOid";
        final String path = makeMemberMenuPath(FUNC_CODE, pageId, fieldName, st);
        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Same category lookup as on Query101M1, under the Create101M4 page.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getCategoryList4Create101M4(Ids ids) throws Exception {
        final String pageId = PAGE_ID_Create101M4;
        final CategoryQueryBean queryBean = new CategoryQueryBean();
        final SortTypeEnum st = SortTypeEnum.Label;
        return getCategoryList(FUNC_CODE, pageId, queryBean, st, ids);
    }

    /**
     * Update action from View101M3 with the edited entity.
     */
    public RestResult<CashFlowEbo> updateFromView101M3Sync(CashFlowEbo ebo, Ids ids) {
        final String pageId = PAGE_ID_View101M3;
        final String action = "update";
        return super.updateSync(FUNC_CODE, pageId, action, ebo, ids);
    }

    /**
     * Delete reply is typed only as Object, so no entity comes back.
     */
    public RestResult<Object> deleteFromView101M3Sync(CashFlowEbo ebo, Ids ids) {
        final String pageId = PAGE_ID_View101M3;
        final String action = "delete";
        return super.deleteSync(FUNC_CODE, pageId, action, ebo, ids);
    }

    /**
     * Three suggestion methods for View101M3 differ only in field name: ownerUserOid here, then
     * transferUserOid and transfereeUserOid.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4OwnerUserOidInView101M3(final String text, final SortTypeEnum st, Ids ids) {
        final String pageId = PAGE_ID_View101M3;
        final String fieldName = "ownerUserOid";
        final String path = makeMemberSuggestPath(FUNC_CODE, pageId, fieldName, st, text);
        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * The field name sent here is transferUserOid, as written.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4TransferUserOidInView101M3(final String text, final SortTypeEnum st, Ids ids) {
        final String pageId = PAGE_ID_View101M3;
        final String fieldName = "transferUserOid";
        final String path = makeMemberSuggestPath(FUNC_CODE, pageId, fieldName, st, text);
        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Suggestions for transfereeUserOid on View101M3, built the same way as the other suggestion
     * paths.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4TransfereeUserOidInView101M3(final String text, final SortTypeEnum st, Ids ids) {
        final String pageId = PAGE_ID_View101M3;
        final String fieldName = "transfereeUserOid";
        final String path = makeMemberSuggestPath(FUNC_CODE, pageId, fieldName, st, text);
        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Same save action as on Create101M4, told apart only by the page id Update101M5.
     */
    public RestResult<CashFlowEbo> saveFromUpdate101M5Sync(CashFlowEbo ebo, Ids ids) {
        final String pageId = PAGE_ID_Update101M5;
        final String action = "save";
        return super.saveSync(FUNC_CODE, pageId, action, ebo, CashFlowEbo.class, ids);
    }

    /**
     * Suggestions for ownerUserOid on Update101M5, built the same way as the other suggestion
     * paths.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4OwnerUserOidInUpdate101M5(final String text, final SortTypeEnum st, Ids ids) {
        final String pageId = PAGE_ID_Update101M5;
        final String fieldName = "ownerUserOid";
        final String path = makeMemberSuggestPath(FUNC_CODE, pageId, fieldName, st, text);
        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Menu for transfereeUserOid on Update101M5, sorted by the caller's sort type.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> memberMenu4TransfereeUserOidInUpdate101M5(final SortTypeEnum st, Ids ids) {
        final String pageId = PAGE_ID_Update101M5;
        final String fieldName = "transfereeUserOid";
        final String path = makeMemberMenuPath(FUNC_CODE, pageId, fieldName, st);
        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Category choices for Update101M5 with a fresh bean and Label sorting.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getCategoryList4Update101M5(Ids ids) throws Exception {
        final String pageId = PAGE_ID_Update101M5;
        final CategoryQueryBean queryBean = new CategoryQueryBean();
        final SortTypeEnum st = SortTypeEnum.Label;
        return getCategoryList(FUNC_CODE, pageId, queryBean, st, ids);
    }
}
