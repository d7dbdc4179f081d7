/*
 * Provides the leave-type maintenance calls for function code LVE005M. It covers searching,
 * creating, viewing, updating and saving records, plus a member lookup for the updateUserOid
 * field. Most methods forward FUNC_CODE, a page id and an action name to an inherited helper. The
 * member lookup instead builds its own request path and performs a GET through the OkHttp client
 * from getOkHttpClient. Search and menu execution come in blocking and callback forms.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

import com.belvalia.lve.android.data.LeaveTypeEbo;
import com.belvalia.lve.android.data.LeaveTypeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class LVE005MCoreRsc extends LeaveTypeRsc {

    public static final String ADOPTED_FUNC_CODE = "LVE005M";
    public static final String FUNC_CODE = "LVE005M";
    protected static final String PAGE_ID_Query005M1 = "Query005M1";
    protected static final String PAGE_ID_List005M2 = "List005M2";
    protected static final String PAGE_ID_Update005M5 = "Update005M5";
    protected static final String PAGE_ID_View005M3 = "View005M3";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Create005M4 = "Create005M4";
    public LVE005MCoreRsc(Context context) {
        super(context);
    }

    public RestResult<Page<LeaveTypeEbo>> queryFromQuery005M1Sync(LeaveTypeQueryBean queryBean, Ids ids) {
        return this.querySync(FUNC_CODE, PAGE_ID_Query005M1, "query", queryBean, ids);
    }

    public CallWrapper queryFromQuery005M1Async(OkHttpApiCallback<Page<LeaveTypeEbo>> callback, LeaveTypeQueryBean queryBean, Ids ids) {
        return this.queryAsync(callback, FUNC_CODE, PAGE_ID_Query005M1, "query", queryBean, ids);
    }

    /**
     * Create takes no body: only the ids go out with the action "create" from Query005M1, and the
     * result wraps a single LeaveTypeEbo.
     */
    public RestResult<LeaveTypeEbo> createFromQuery005M1Sync(Ids ids) {
        return this.createSync(FUNC_CODE, PAGE_ID_Query005M1, "create", ids);
    }

    public RestResult<LeaveTypeEbo> viewFromList005M2Sync(LeaveTypeEbo item, Ids ids) {
        return this.viewSync(FUNC_CODE, PAGE_ID_List005M2, item, ids);
    }

    public RestResult<LeaveTypeEbo> updateFromView005M3Sync(LeaveTypeEbo body, Ids ids) {
        return this.updateSync(FUNC_CODE, PAGE_ID_View005M3, "update", body, ids);
    }

    /**
     * Builds the suggest path itself from FUNC_CODE, the View005M3 page, the field name
     * "updateUserOid", the caller-chosen sort order and the query text. Unlike the other lookups,
     * the sort is a parameter here rather than fixed to label.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4UpdateUserOidInView005M3(String query, SortTypeEnum sortBy, Ids ids) {
        String path = this.makeMemberSuggestPath(FUNC_CODE, PAGE_ID_View005M3, "updateUserOid", sortBy, query);
        // The anonymous Jackson TypeReference subclass keeps the full generic type, a list of
        // LabelValueBean with String and Integer, available at runtime for reading the response.
        return this.getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<LeaveTypeEbo> saveFromCreate005M4Sync(LeaveTypeEbo body, Ids ids) {
        // Create005M4 and Update005M5 both save with the action "save" and LeaveTypeEbo.class;
        // only the page id tells the two apart.
        return this.saveSync(FUNC_CODE, PAGE_ID_Create005M4, "save", body, LeaveTypeEbo.class, ids);
    }

    public RestResult<LeaveTypeEbo> saveFromUpdate005M5Sync(LeaveTypeEbo body, Ids ids) {
        return this.saveSync(FUNC_CODE, PAGE_ID_Update005M5, "save", body, LeaveTypeEbo.class, ids);
    }

    public RestResult<Page<LeaveTypeEbo>> execute005MFromMenuSync(LeaveTypeQueryBean searchParam, Ids ids) {
        // The origin is the literal "Menu" with the action "execute005M", and the result is a page
        // of leave types.
        return this.executeSync(FUNC_CODE, "Menu", "execute005M", searchParam, ids);
    }

    public CallWrapper execute005MFromMenuAsync(OkHttpApiCallback<Page<LeaveTypeEbo>> callback, LeaveTypeQueryBean searchParam, Ids ids) {
        return this.executeAsync(callback, FUNC_CODE, "Menu", "execute005M", searchParam, ids);
    }
}
