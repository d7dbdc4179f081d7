/*
 * Binds the FCK100M function's pages to the cash-flow REST helpers inherited from CashFlowRsc.
 * Each public method fixes a page id and, where one is needed, an action name, then hands them
 * with FUNC_CODE and the caller's bean and Ids to an inherited sync or async helper, or to
 * getOkHttpClient().get. Sync methods return the RestResult directly, while async ones take an
 * OkHttpApiCallback and return the CallWrapper from the inherited call. The account and category
 * list methods build their own query bean and always ask for Label sorting, so callers supply only
 * Ids. The class holds no state beyond constant strings.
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

public class FCK100MCoreRsc extends CashFlowRsc {

    /**
     * Function code passed with every request made from this class; ADOPTED_FUNC_CODE is only an
     * alias of it.
     */
    public static final String FUNC_CODE = "FCK100M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    /**
     * Page ids paired with FUNC_CODE in each call; the same action string, such as save, is told
     * apart only by the page id sent with it, as with Create100M4 versus Update100M5.
     */
    protected static final String PAGE_ID_Create100M4 = "Create100M4";
    protected static final String PAGE_ID_List100M2 = "List100M2";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query100M1 = "Query100M1";
    protected static final String PAGE_ID_Update100M5 = "Update100M5";
    protected static final String PAGE_ID_View100M3 = "View100M3";

    public FCK100MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Runs the query action for Query100M1 and returns one Page of CashFlowEbo inside the
     * RestResult; queryBean carries the filter and Ids is passed along unchanged.
     */
    public RestResult<Page<CashFlowEbo>> queryFromQuery100M1Sync(CashFlowQueryBean queryBean, Ids ids) {
        final String pageId = PAGE_ID_Query100M1;
        final String action = "query";
        return super.querySync(FUNC_CODE, pageId, action, queryBean, ids);
    }

    /**
     * Same page and action as the sync query, but the result goes to callback and the caller gets
     * the CallWrapper from queryAsync.
     */
    public CallWrapper queryFromQuery100M1Async(final OkHttpApiCallback<Page<CashFlowEbo>> callback, CashFlowQueryBean queryBean, Ids ids) {
        final String pageId = PAGE_ID_Query100M1;
        final String action = "query";
        return super.queryAsync(callback, FUNC_CODE, pageId, action, queryBean, ids);
    }

    /**
     * makeMemberMenuPath builds the path from function, page, field and the caller's sort type;
     * the anonymous TypeReference subclass keeps the generic List<LabelValueBean<String, Integer>>
     * type so the response can be mapped to it.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> memberMenu4CreateUserOidInQuery100M1(final SortTypeEnum st, Ids ids) {
        final String pageId = PAGE_ID_Query100M1;
        final String fieldName = "createUserOid";
        final String path = makeMemberMenuPath(FUNC_CODE, pageId, fieldName, st);
        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Passes a new, unfilled FlowAccountQueryBean with Label sorting to getAccountList; any
     * exception it throws goes straight up to the caller.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getAccountList4Query100M1(Ids ids) throws Exception {
        final String pageId = PAGE_ID_Query100M1;
        final FlowAccountQueryBean queryBean = new FlowAccountQueryBean();
        final SortTypeEnum st = SortTypeEnum.Label;
        return getAccountList(FUNC_CODE, pageId, queryBean, st, ids);
    }

    /**
     * Unlike the other entity calls, no action string is passed: viewSync gets only function,
     * page, entity and Ids.
     */
    public RestResult<CashFlowEbo> viewFromList100M2Sync(CashFlowEbo ebo, Ids ids) {
        final String pageId = PAGE_ID_List100M2;
        return super.viewSync(FUNC_CODE, pageId, ebo, ids);
    }

    /**
     * Create100M4 uses the save action; CashFlowEbo.class is passed to saveSync as the entity
     * type.
     */
    public RestResult<CashFlowEbo> saveFromCreate100M4Sync(CashFlowEbo ebo, Ids ids) {
        final String pageId = PAGE_ID_Create100M4;
        final String action = "save";
        return super.saveSync(FUNC_CODE, pageId, action, ebo, CashFlowEbo.class, ids);
    }

    /**
     * Same account lookup as on Query100M1, only the page id differs.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getAccountList4Create100M4(Ids ids) throws Exception {
        final String pageId = PAGE_ID_Create100M4;
        final FlowAccountQueryBean queryBean = new FlowAccountQueryBean();
        final SortTypeEnum st = SortTypeEnum.Label;
        return getAccountList(FUNC_CODE, pageId, queryBean, st, ids);
    }

    /**
     * Category choices for Create100M4, built like the account lookup from a new CategoryQueryBean
     * and Label sorting.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getCategoryList4Create100M4(Ids ids) throws Exception {
        final String pageId = PAGE_ID_Create100M4;
        final CategoryQueryBean queryBean = new CategoryQueryBean();
        final SortTypeEnum st = SortTypeEnum.Label;
        return getCategoryList(FUNC_CODE, pageId, queryBean, st, ids);
    }

    /**
     * Sends the edited entity with the update action from View100M3.
     */
    public RestResult<CashFlowEbo> updateFromView100M3Sync(CashFlowEbo ebo, Ids ids) {
        final String pageId = PAGE_ID_View100M3;
        final String action = "update";
        return super.updateSync(FUNC_CODE, pageId, action, ebo, ids);
    }

    /**
     * The delete reply is typed only as Object, so callers get no entity back.
     */
    public RestResult<Object> deleteFromView100M3Sync(CashFlowEbo ebo, Ids ids) {
        final String pageId = PAGE_ID_View100M3;
        final String action = "delete";
        return super.deleteSync(FUNC_CODE, pageId, action, ebo, ids);
    }

    /**
     * The page id is a literal here rather than a constant of this class, while FUNC_CODE stays
     * FCK100M.
     */
    public RestResult<CashFlowEbo> viewFromList102M2Sync(CashFlowEbo ebo, Ids ids) {
        final String pageId = "List102M2";
        return super.viewSync(FUNC_CODE, pageId, ebo, ids);
    }

    /**
     * text is the caller's search text, which makeMemberSuggestPath puts into the path together
     * with the createUserOid field and sort type.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInView100M3(final String text, final SortTypeEnum st, Ids ids) {
        final String pageId = PAGE_ID_View100M3;
        final String fieldName = "createUserOid";
        final String path = makeMemberSuggestPath(FUNC_CODE, pageId, fieldName, st, text);
        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Same save action as on Create100M4; only the page id Update100M5 tells the two apart.
     */
    public RestResult<CashFlowEbo> saveFromUpdate100M5Sync(CashFlowEbo ebo, Ids ids) {
        final String pageId = PAGE_ID_Update100M5;
        final String action = "save";
        return super.saveSync(FUNC_CODE, pageId, action, ebo, CashFlowEbo.class, ids);
    }

    /**
     * Account choices for Update100M5, built the same way as for the other pages.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getAccountList4Update100M5(Ids ids) throws Exception {
        final String pageId = PAGE_ID_Update100M5;
        final FlowAccountQueryBean queryBean = new FlowAccountQueryBean();
        final SortTypeEnum st = SortTypeEnum.Label;
        return getAccountList(FUNC_CODE, pageId, queryBean, st, ids);
    }

    /**
     * Category choices for Update100M5, with a fresh CategoryQueryBean and Label sorting.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getCategoryList4Update100M5(Ids ids) throws Exception {
        final String pageId = PAGE_ID_Update100M5;
        final CategoryQueryBean queryBean = new CategoryQueryBean();
        final SortTypeEnum st = SortTypeEnum.Label;
        return getCategoryList(FUNC_CODE, pageId, queryBean, st, ids);
    }

    /**
     * Uses the literal page id Menu, not PAGE_ID_Menu000W1, with the execute100M action; the reply
     * has the same Page shape as a query.
     */
    public RestResult<Page<CashFlowEbo>> execute100MFromMenuSync(CashFlowQueryBean queryBean, Ids ids) {
        final String pageId = "Menu";
        final String action = "execute100M";
        return super.executeSync(FUNC_CODE, pageId, action, queryBean, ids);
    }

    /**
     * Async form of the menu execute: the result goes to callback and the CallWrapper is returned.
     */
    public CallWrapper execute100MFromMenuAsync(final OkHttpApiCallback<Page<CashFlowEbo>> callback, CashFlowQueryBean queryBean, Ids ids) {
        final String pageId = "Menu";
        final String action = "execute100M";
        return super.executeAsync(callback, FUNC_CODE, pageId, action, queryBean, ids);
    }
}
