/*
 * Gives the FCK104M function full maintenance of categories through helpers inherited from
 * CategoryRsc. Each method fixes a page id and, where needed, an action name, then passes them
 * with FUNC_CODE, the caller's CategoryEbo or CategoryQueryBean, and Ids to the inherited call. It
 * covers query, create, view, update, delete and save, plus the menu execute. Query and execute
 * calls have sync and async forms, and the rest are sync only.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

import com.belvalia.fck.android.data.CategoryEbo;
import com.belvalia.fck.android.data.CategoryQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class FCK104MCoreRsc extends CategoryRsc {

    /**
     * Function code sent with every call; ADOPTED_FUNC_CODE is its alias.
     */
    public static final String FUNC_CODE = "FCK104M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    /**
     * Page ids passed beside FUNC_CODE; Update104M4 shares its number suffix with Create104M4, and
     * the two saves differ only by this id.
     */
    protected static final String PAGE_ID_Create104M4 = "Create104M4";
    protected static final String PAGE_ID_List104M2 = "List104M2";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query104M1 = "Query104M1";
    protected static final String PAGE_ID_Update104M4 = "Update104M4";
    protected static final String PAGE_ID_View104M3 = "View104M3";

    public FCK104MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Query action on Query104M1, returning one Page of CategoryEbo for queryBean.
     */
    public RestResult<Page<CategoryEbo>> queryFromQuery104M1Sync(CategoryQueryBean queryBean, Ids ids) {
        final String pageId = PAGE_ID_Query104M1;
        final String action = "query";
        return super.querySync(FUNC_CODE, pageId, action, queryBean, ids);
    }

    /**
     * Async query: the result goes to callback and the CallWrapper is returned.
     */
    public CallWrapper queryFromQuery104M1Async(final OkHttpApiCallback<Page<CategoryEbo>> callback, CategoryQueryBean queryBean, Ids ids) {
        final String pageId = PAGE_ID_Query104M1;
        final String action = "query";
        return super.queryAsync(callback, FUNC_CODE, pageId, action, queryBean, ids);
    }

    /**
     * Needs only Ids; the create action on Query104M1 returns a CategoryEbo from createSync.
     */
    public RestResult<CategoryEbo> createFromQuery104M1Sync(Ids ids) {
        final String pageId = PAGE_ID_Query104M1;
        final String action = "create";
        return super.createSync(FUNC_CODE, pageId, action, ids);
    }

    /**
     * viewSync gets no action string, only function, page, entity and Ids.
     */
    public RestResult<CategoryEbo> viewFromList104M2Sync(CategoryEbo ebo, Ids ids) {
        final String pageId = PAGE_ID_List104M2;
        return super.viewSync(FUNC_CODE, pageId, ebo, ids);
    }

    /**
     * Update action from View104M3 with the edited category.
     */
    public RestResult<CategoryEbo> updateFromView104M3Sync(CategoryEbo ebo, Ids ids) {
        final String pageId = PAGE_ID_View104M3;
        final String action = "update";
        return super.updateSync(FUNC_CODE, pageId, action, ebo, ids);
    }

    /**
     * Delete reply is typed as Object, so no category comes back.
     */
    public RestResult<Object> deleteFromView104M3Sync(CategoryEbo ebo, Ids ids) {
        final String pageId = PAGE_ID_View104M3;
        final String action = "delete";
        return super.deleteSync(FUNC_CODE, pageId, action, ebo, ids);
    }

    /**
     * Save action from Create104M4, with CategoryEbo.class passed as the entity type.
     */
    public RestResult<CategoryEbo> saveFromCreate104M4Sync(CategoryEbo ebo, Ids ids) {
        final String pageId = PAGE_ID_Create104M4;
        final String action = "save";
        return super.saveSync(FUNC_CODE, pageId, action, ebo, CategoryEbo.class, ids);
    }

    /**
     * Same save action as on Create104M4, sent under the Update104M4 page id.
     */
    public RestResult<CategoryEbo> saveFromUpdate104M4Sync(CategoryEbo ebo, Ids ids) {
        final String pageId = PAGE_ID_Update104M4;
        final String action = "save";
        return super.saveSync(FUNC_CODE, pageId, action, ebo, CategoryEbo.class, ids);
    }

    /**
     * Literal page id Menu, not PAGE_ID_Menu000W1, with action execute104M; the reply has the same
     * Page shape as a query.
     */
    public RestResult<Page<CategoryEbo>> execute104MFromMenuSync(CategoryQueryBean queryBean, Ids ids) {
        final String pageId = "Menu";
        final String action = "execute104M";
        return super.executeSync(FUNC_CODE, pageId, action, queryBean, ids);
    }

    /**
     * Async form of the menu execute.
     */
    public CallWrapper execute104MFromMenuAsync(final OkHttpApiCallback<Page<CategoryEbo>> callback, CategoryQueryBean queryBean, Ids ids) {
        final String pageId = "Menu";
        final String action = "execute104M";
        return super.executeAsync(callback, FUNC_CODE, pageId, action, queryBean, ids);
    }
}
