/*
 * Binds the CCN123M function code and its page ids to the clock-punch request calls inherited from
 * ClockPunchReqRsc, so each public method is a one-line delegation. Query, view and suggestion
 * methods pass FUNC_CODE plus the page the call starts from, while the execute pair passes the
 * literal page "Menu". Sync variants return a RestResult directly. Async variants return a
 * CallWrapper and deliver the Page through the supplied OkHttpApiCallback. The only state is the
 * Context handed to the superclass.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

public class CCN123MCoreRsc extends ClockPunchReqRsc {
    public static final String FUNC_CODE = "CCN123M";

    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

    protected static final String PAGE_ID_Query123M1 = "Query123M1";

    protected static final String PAGE_ID_List123M2 = "List123M2";

    protected static final String PAGE_ID_View123M3 = "View123M3";

    /**
     * Holds the same value as FUNC_CODE.
     */
    public static final String ADOPTED_FUNC_CODE = "CCN123M";

    public CCN123MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Both query variants send action "query" from page Query123M1; the async one differs only in
     * reporting through _cb.
     */
    public RestResult<Page<ClockPunchReqEbo>> queryFromQuery123M1Sync(
        ClockPunchReqQueryBean _queryBean, Ids _ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query123M1, "query", _queryBean, _ids);
    }

    public CallWrapper queryFromQuery123M1Async(
        OkHttpApiCallback<Page<ClockPunchReqEbo>> _cb,
        ClockPunchReqQueryBean _queryBean, Ids _ids) {
        return queryAsync(_cb, FUNC_CODE, PAGE_ID_Query123M1, "query", _queryBean, _ids);
    }

    /**
     * Employee suggestions are requested sorted by label, with _filter passed through unchanged.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList4Query123M1(
        String _filter, Ids _ids) throws Exception {
        return suggestEmployeeList(FUNC_CODE, PAGE_ID_Query123M1, SortTypeEnum.Label, _filter, _ids);
    }

    /**
     * Resolves to the inherited five-argument overload of the same name, adding function code,
     * page List123M2 and label sort.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList123M2(
        String _filter, Ids _ids) throws Exception {
        return suggestApprover4CcnPunchMakeUpInList123M2(FUNC_CODE, PAGE_ID_List123M2, SortTypeEnum.Label, _filter, _ids);
    }

    public RestResult<ClockPunchReqEbo> viewFromList123M2Sync(
        ClockPunchReqEbo _entity, Ids _ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List123M2, _entity, _ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView123M3(
        String _filter, Ids _ids) throws Exception {
        return suggestApprover4CcnPunchMakeUpInView123M3(FUNC_CODE, PAGE_ID_View123M3, SortTypeEnum.Label, _filter, _ids);
    }

    /**
     * Execute calls use page id "Menu" and action "execute123M" rather than one of the page
     * constants.
     */
    public RestResult<Page<ClockPunchReqEbo>> execute123MFromMenuSync(
        ClockPunchReqQueryBean _queryBean, Ids _ids) {
        return executeSync(FUNC_CODE, "Menu", "execute123M", _queryBean, _ids);
    }

    public CallWrapper execute123MFromMenuAsync(
        OkHttpApiCallback<Page<ClockPunchReqEbo>> _cb,
        ClockPunchReqQueryBean _queryBean, Ids _ids) {
        return executeAsync(_cb, FUNC_CODE, "Menu", "execute123M", _queryBean, _ids);
    }

}
