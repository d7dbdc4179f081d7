/*
 * Wraps LVE151M employee calls through HrsEmployeeRsc: a paged employee search from page
 * Query151M1, in blocking and callback forms, and a label/value department list for that same
 * page. Every method fixes the function code LVE151M before delegating to an inherited helper.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

import com.belvalia.lve.android.data.HrsDepartmentQueryBean;
import com.belvalia.lve.android.data.HrsEmployeeEbo;
import com.belvalia.lve.android.data.HrsEmployeeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

public class LVE151MCoreRsc extends HrsEmployeeRsc {
    public static final String FUNC_CODE = "LVE151M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;
    protected static final String PAGE_ID_Query151M1 = "Query151M1";
    protected static final String PAGE_ID_List151M2 = "List151M2";

    
    public LVE151MCoreRsc(Context context) {
        super(context);
    }

    /* ResourceMethod */
    public RestResult<Page<HrsEmployeeEbo>> queryFromQuery151M1Sync(HrsEmployeeQueryBean bean, Ids tag) {
        // Sends the HrsEmployeeQueryBean under action "query", and the reply is a Page of
        // HrsEmployeeEbo.
        return querySync(FUNC_CODE, PAGE_ID_Query151M1, "query", bean, tag);
    }

    public CallWrapper queryFromQuery151M1Async(OkHttpApiCallback<Page<HrsEmployeeEbo>> callback, HrsEmployeeQueryBean bean, Ids tag) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query151M1, "query", bean, tag);
    }

    /* Non-ResourceMethod */
    public RestResult<List<LabelValueBean<String, Integer>>> getDepList4Query151M1(Ids tag) throws Exception {
        // A new, empty HrsDepartmentQueryBean is passed on each call, so the caller supplies no
        // filter. Entries are sorted by label, and exceptions from getDepList propagate.
        return getDepList(FUNC_CODE, PAGE_ID_Query151M1, new HrsDepartmentQueryBean(), SortTypeEnum.Label, tag);
    }

}
