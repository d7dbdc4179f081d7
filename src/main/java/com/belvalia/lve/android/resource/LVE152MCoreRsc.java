/*
 * Wraps LVE152M calls on leave-employee records through LveEmployeeRsc. It offers a paged search,
 * updates from the list and view pages, a view request, a save from the update page, and
 * label/value lists for a member suggestion and two deputy choices. Each method fixes the function
 * code and a page id and then delegates to an inherited helper. Only the member suggestion builds
 * its own path and issues the GET itself.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

import com.belvalia.lve.android.data.HrsEmployeeQueryBean;
import com.belvalia.lve.android.data.LveEmployeeEbo;
import com.belvalia.lve.android.data.LveEmployeeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class LVE152MCoreRsc extends LveEmployeeRsc {
    public static final String FUNC_CODE = "LVE152M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;
    protected static final String PAGE_ID_Query152M1 = "Query152M1";
    protected static final String PAGE_ID_List152M2 = "List152M2";
    protected static final String PAGE_ID_View152M3 = "View152M3";
    protected static final String PAGE_ID_Update152M5 = "Update152M5";

    
    public LVE152MCoreRsc(Context context) {
        super(context);
    }

    /* ResourceMethod */
    public RestResult<Page<LveEmployeeEbo>> queryFromQuery152M1Sync(LveEmployeeQueryBean bean, Ids tag) {
        return querySync(FUNC_CODE, PAGE_ID_Query152M1, "query", bean, tag);
    }

    public CallWrapper queryFromQuery152M1Async(OkHttpApiCallback<Page<LveEmployeeEbo>> callback, LveEmployeeQueryBean bean, Ids tag) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query152M1, "query", bean, tag);
    }

    public RestResult<LveEmployeeEbo> updateFromList152M2Sync(LveEmployeeEbo updateEbo, Ids tag) {
        // Uses the same action "update" as updateFromView152M3Sync; only the page id differs,
        // List152M2 versus View152M3.
        return updateSync(FUNC_CODE, PAGE_ID_List152M2, "update", updateEbo, tag);
    }

    public RestResult<LveEmployeeEbo> updateFromView152M3Sync(LveEmployeeEbo updateEbo, Ids tag) {
        return updateSync(FUNC_CODE, PAGE_ID_View152M3, "update", updateEbo, tag);
    }

    public RestResult<LveEmployeeEbo> viewFromList151M2Sync(LveEmployeeEbo viewEbo, Ids tag) {
        // The page id is the literal "List151M2" while the function code stays LVE152M, and no
        // action name is passed to viewSync.
        return viewSync(FUNC_CODE, "List151M2", viewEbo, tag);
    }

    /* Non-ResourceMethod */
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4UpdateUserOidInView152M3(String pattern, SortTypeEnum sortEnum, Ids tag) {
        // The path combines the function code, page View152M3, the field "updateUserOid", the sort
        // order and the typed pattern.
        String url = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_View152M3, "updateUserOid", sortEnum, pattern);
        // The anonymous TypeReference subclass keeps the generic list type at runtime, so Jackson
        // builds LabelValueBean items rather than plain maps.
        return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, tag);
    }

    public RestResult<LveEmployeeEbo> saveFromUpdate152M5Sync(LveEmployeeEbo saveEbo, Ids tag) {
        // Unlike updateSync, saveSync is also given LveEmployeeEbo.class as the reply type.
        return saveSync(FUNC_CODE, PAGE_ID_Update152M5, "save", saveEbo, LveEmployeeEbo.class, tag);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getDeputy1stEmpList4Update152M5(Ids tag) throws Exception {
        // Each deputy list gets a fresh, empty HrsEmployeeQueryBean and label sorting. The first
        // and second lists differ only in which inherited helper is called.
        return getDeputy1stEmpList(FUNC_CODE, PAGE_ID_Update152M5, new HrsEmployeeQueryBean(), SortTypeEnum.Label, tag);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getDeputy2ndEmpList4Update152M5(Ids tag) throws Exception {
        return getDeputy2ndEmpList(FUNC_CODE, PAGE_ID_Update152M5, new HrsEmployeeQueryBean(), SortTypeEnum.Label, tag);
    }

}
