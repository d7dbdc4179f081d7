package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.android.data.CalendarEbo;
import com.belvalia.hrs.android.data.CalendarQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

/**
 * Resource client for the HRS730M calendar screens: list, view, create, update, query and delete.
 */
public class HRS730MCoreRsc extends CalendarRsc {
    public static final String ADOPTED_FUNC_CODE = "HRS730M";

    public static final String FUNC_CODE = "HRS730M";
    protected final static String PAGE_ID_Create730M3 = "Create730M3";
    protected final static String PAGE_ID_List730M1 = "List730M1";
    protected final static String PAGE_ID_Menu000W1 = "Menu000W1";
    protected final static String PAGE_ID_Query730M4 = "Query730M4";
    /**
     * Update shares the 730M3 number with Create, yet keeps a separate page id so the server can
     * tell the two apart.
     */
    protected final static String PAGE_ID_Update730M3 = "Update730M3";
    protected final static String PAGE_ID_View730M2 = "View730M2";

    public HRS730MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Developer Comment: Call view API on List page.
     */
    public RestResult<CalendarEbo> viewFromList730M1Sync(CalendarEbo bean, Ids ids) {
        return viewSync(this.FUNC_CODE, PAGE_ID_List730M1, bean, ids);
    }

    /**
     * Developer Comment: Call update API on View page.
     */
    public RestResult<CalendarEbo> updateFromView730M2Sync(CalendarEbo bean, Ids ids) {
        return updateSync(this.FUNC_CODE, PAGE_ID_View730M2, "update", bean, ids);
    }

    /**
     * Developer Comment: Call delete API on View page.
     */
    public RestResult<Object> deleteFromView730M2Sync(CalendarEbo bean, Ids ids) {
        // The delete response carries no typed body, so it is returned as Object.
        return deleteSync(this.FUNC_CODE, PAGE_ID_View730M2, "delete", bean, ids);
    }

    /**
     * Developer Comment: Call save API on Create page.
     */
    public RestResult<CalendarEbo> saveFromCreate730M3Sync(CalendarEbo bean, Ids ids) {
        return saveSync(this.FUNC_CODE, PAGE_ID_Create730M3, "save", bean, CalendarEbo.class, ids);
    }

    /**
     * Developer Comment: Get suggestion list for a control with same name.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestCalListList4Create730M3(
            String searchString, Ids ids) throws Exception {
        // The suggestion list is sorted by label; searchString narrows the candidates.
        return suggestCalListList(this.FUNC_CODE, PAGE_ID_Create730M3, SortTypeEnum.Label,
                searchString, ids);
    }

    /**
     * Developer Comment: Call save API on Update page.
     */
    public RestResult<CalendarEbo> saveFromUpdate730M3Sync(CalendarEbo bean, Ids ids) {
        // Saves under the Update page id; the returned bean is deserialized as CalendarEbo.
        return saveSync(this.FUNC_CODE, PAGE_ID_Update730M3, "save", bean, CalendarEbo.class, ids);
    }

    /**
     * Developer Comment: Get suggestion list for a control with same name.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestCalListList4Update730M3(
            String searchString, Ids ids) throws Exception {
        return suggestCalListList(this.FUNC_CODE, PAGE_ID_Update730M3, SortTypeEnum.Label,
                searchString, ids);
    }

    /**
     * Developer Comment: Call query API on Query page.
     */
    public RestResult<Page<CalendarEbo>> queryFromQuery730M4Sync(CalendarQueryBean bean, Ids ids) {
        return querySync(this.FUNC_CODE, PAGE_ID_Query730M4, "query", bean, ids);
    }

    /**
     * Developer Comment: Call query API on Query page.
     */
    public CallWrapper queryFromQuery730M4Async(OkHttpApiCallback<Page<CalendarEbo>> callback,
            CalendarQueryBean bean, Ids ids) {
        return queryAsync(callback, this.FUNC_CODE, PAGE_ID_Query730M4, "query", bean, ids);
    }

    /**
     * Developer Comment: Call create API on Query page.
     */
    public RestResult<CalendarEbo> createFromQuery730M4Sync(Ids ids) {
        // Creation starts from the query page, so it uses the Query730M4 page id.
        return createSync(FUNC_CODE, PAGE_ID_Query730M4, "create", ids);
    }

    /**
     * Developer Comment: Call query API on Menu page.
     */
    public RestResult<Page<CalendarEbo>> execute730MFromMenuSync(CalendarQueryBean bean, Ids ids) {
        return executeSync(FUNC_CODE, "Menu", "execute730M", bean, ids);
    }

    /**
     * Developer Comment: Call query API on Menu page.
     */
    public CallWrapper execute730MFromMenuAsync(OkHttpApiCallback<Page<CalendarEbo>> callback,
            CalendarQueryBean bean, Ids ids) {
        return executeAsync(callback, FUNC_CODE, "Menu", "execute730M", bean, ids);
    }

}
