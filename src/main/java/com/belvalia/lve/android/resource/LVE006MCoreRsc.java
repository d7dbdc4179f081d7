/*
 * Supplies the calls behind the LVE006M employee search. There is a paged employee query, in
 * blocking and callback forms, tagged with the Query006M1 page. There is also a department list
 * for the same page. Each method prepends FUNC_CODE and the page id to an inherited helper and
 * returns its result unchanged.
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

public class LVE006MCoreRsc extends HrsEmployeeRsc {

    public static final String ADOPTED_FUNC_CODE = "LVE006M";
    public static final String FUNC_CODE = "LVE006M";
    protected static final String PAGE_ID_Query006M1 = "Query006M1";
    protected static final String PAGE_ID_List006M2 = "List006M2";
    public LVE006MCoreRsc(Context context) {
        super(context);
    }

    public RestResult<Page<HrsEmployeeEbo>> queryFromQuery006M1Sync(HrsEmployeeQueryBean queryBean, Ids ids) {
        return this.querySync(FUNC_CODE, PAGE_ID_Query006M1, "query", queryBean, ids);
    }

    public CallWrapper queryFromQuery006M1Async(OkHttpApiCallback<Page<HrsEmployeeEbo>> callback, HrsEmployeeQueryBean queryBean, Ids ids) {
        return this.queryAsync(callback, FUNC_CODE, PAGE_ID_Query006M1, "query", queryBean, ids);
    }

    /**
     * Passes a new HrsDepartmentQueryBean whose fields stay at their defaults, and sorts by label.
     * The result comes back as label-value pairs with Integer values.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> getDepList4Query006M1(Ids ids) throws Exception {
        return this.getDepList(FUNC_CODE, PAGE_ID_Query006M1, new HrsDepartmentQueryBean(), SortTypeEnum.Label, ids);
    }
}
