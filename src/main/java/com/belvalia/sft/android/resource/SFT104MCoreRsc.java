/*
 * Binds the SFT104M day-shift screens to the inherited DayShiftRsc helpers. The query page runs a
 * paged search for DayShiftEbo records, either blocking or by callback, and offers keyword
 * suggestions for shift types. The list page opens one record for viewing. Every call passes
 * FUNC_CODE with a page ID, and the two query calls also pass the "query" action.
 */
package com.belvalia.sft.android.resource;

import android.content.Context;

import com.belvalia.sft.android.data.DayShiftEbo;
import com.belvalia.sft.android.data.DayShiftQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

public class SFT104MCoreRsc extends DayShiftRsc {
    public final static String FUNC_CODE = "SFT104M";
    public final static String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Query104M1 = "Query104M1";
    protected static final String PAGE_ID_List104M2 = "List104M2";
    protected static final String PAGE_ID_View104M3 = "View104M3";

    public SFT104MCoreRsc(Context context) {
        super(context);
    }

    public RestResult<Page<DayShiftEbo>> queryFromQuery104M1Sync(
        DayShiftQueryBean qbe, Ids ios) {
        return querySync(FUNC_CODE, PAGE_ID_Query104M1, "query", qbe, ios);
    }

    public CallWrapper queryFromQuery104M1Async(
        OkHttpApiCallback<Page<DayShiftEbo>> callback, DayShiftQueryBean qbe, Ids ios) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query104M1, "query", qbe, ios);
    }

    /**
     * Always sorts suggestions by label and passes the keyword as given; callers must handle the
     * checked Exception this method declares.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestShiftTypeList4Query104M1(String keyword, Ids ios) throws Exception {
        return suggestShiftTypeList(FUNC_CODE, PAGE_ID_Query104M1, SortTypeEnum.Label, keyword, ios);
    }

    public RestResult<DayShiftEbo> viewFromList104M2Sync(
        DayShiftEbo pre104m2, Ids ios) {
        return viewSync(FUNC_CODE, PAGE_ID_List104M2, pre104m2, ios);
    }


}
