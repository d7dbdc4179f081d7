/*
 * Client calls of the FCK106M function over categories, built like the other resources here. Each
 * method sends FUNC_CODE, the page id of the screen it starts from and an action name to a
 * CategoryRsc helper. It covers search, opening a blank record, view, update, delete and save, all
 * sync except the query, which also has a callback form.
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

public class FCK106MCoreRsc extends CategoryRsc {
    public static final String FUNC_CODE = "FCK106M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Query106M1 = "Query106M1";
    protected static final String PAGE_ID_List106M2 = "List106M2";
    protected static final String PAGE_ID_View106M3 = "View106M3";
    protected static final String PAGE_ID_Create106M4 = "Create106M4";
    /**
     * Create106M4 and Update106M4 share the 106M4 suffix but are distinct strings, so the two save
     * calls still send different page ids.
     */
    protected static final String PAGE_ID_Update106M4 = "Update106M4";

    public FCK106MCoreRsc(Context context) {
        super(context);
    }
    public RestResult<Page<CategoryEbo>> queryFromQuery106M1Sync(CategoryQueryBean queryBean, Ids selfIds) {
        return querySync(FUNC_CODE, PAGE_ID_Query106M1, "query", queryBean, selfIds);
    }
    public CallWrapper queryFromQuery106M1Async(OkHttpApiCallback<Page<CategoryEbo>> callback, CategoryQueryBean queryBean, Ids selfIds) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query106M1, "query", queryBean, selfIds);
    }
    public RestResult<CategoryEbo> createFromQuery106M1Sync(Ids selfIds) {
        return createSync(FUNC_CODE, PAGE_ID_Query106M1, "create", selfIds);
    }
    /**
     * Passes no action name, and the CategoryEbo argument stands for the record to fetch.
     */
    public RestResult<CategoryEbo> viewFromList106M2Sync(CategoryEbo pk, Ids selfIds) {
        return viewSync(FUNC_CODE, PAGE_ID_List106M2, pk, selfIds);
    }
    /**
     * Update and delete both start from the view page and differ only in the action sent and the
     * result type.
     */
    public RestResult<CategoryEbo> updateFromView106M3Sync(CategoryEbo ebo, Ids selfIds) {
        return updateSync(FUNC_CODE, PAGE_ID_View106M3, "update", ebo, selfIds);
    }
    public RestResult<Object> deleteFromView106M3Sync(CategoryEbo ebo, Ids selfIds) {
        return deleteSync(FUNC_CODE, PAGE_ID_View106M3, "delete", ebo, selfIds);
    }
    public RestResult<CategoryEbo> saveFromCreate106M4Sync(CategoryEbo ebo, Ids selfIds) {
        return saveSync(FUNC_CODE, PAGE_ID_Create106M4, "save", ebo, CategoryEbo.class, selfIds);
    }
    public RestResult<CategoryEbo> saveFromUpdate106M4Sync(CategoryEbo ebo, Ids selfIds) {
        return saveSync(FUNC_CODE, PAGE_ID_Update106M4, "save", ebo, CategoryEbo.class, selfIds);
    }
}
