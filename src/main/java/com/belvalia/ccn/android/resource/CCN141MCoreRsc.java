/*
 * Binds the CCN141M function code and its page ids to the clock-punch request calls inherited from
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

public class CCN141MCoreRsc extends ClockPunchReqRsc {
    public static final String FUNC_CODE = "CCN141M";

    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

    protected static final String PAGE_ID_Query141M1 = "Query141M1";

    protected static final String PAGE_ID_List141M2 = "List141M2";

    protected static final String PAGE_ID_View141M3 = "View141M3";

    /**
     * Holds the same value as FUNC_CODE.
     */
    public static final String ADOPTED_FUNC_CODE = "CCN141M";

    public CCN141MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Both query variants send action "query" from page Query141M1; the async one differs only in
     * reporting through _cb.
     */
    public RestResult<Page<ClockPunchReqEbo>> queryFromQuery141M1Sync(
        ClockPunchReqQueryBean _queryBean, Ids _ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query141M1, "query", _queryBean, _ids);
    }

    public CallWrapper queryFromQuery141M1Async(
        OkHttpApiCallback<Page<ClockPunchReqEbo>> _cb,
        ClockPunchReqQueryBean _queryBean, Ids _ids) {
        return queryAsync(_cb, FUNC_CODE, PAGE_ID_Query141M1, "query", _queryBean, _ids);
    }

    /**
     * Employee suggestions are requested sorted by label, with _filter passed through unchanged.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList4Query141M1(
        String _filter, Ids _ids) throws Exception {
        return suggestEmployeeList(FUNC_CODE, PAGE_ID_Query141M1, SortTypeEnum.Label, _filter, _ids);
    }

    /**
     * Resolves to the inherited five-argument overload of the same name, adding function code,
     * page List141M2 and label sort.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList141M2(
        String _filter, Ids _ids) throws Exception {
        return suggestApprover4CcnPunchMakeUpInList141M2(FUNC_CODE, PAGE_ID_List141M2, SortTypeEnum.Label, _filter, _ids);
    }

    public RestResult<ClockPunchReqEbo> viewFromList141M2Sync(
        ClockPunchReqEbo _entity, Ids _ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List141M2, _entity, _ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView141M3(
        String _filter, Ids _ids) throws Exception {
        return suggestApprover4CcnPunchMakeUpInView141M3(FUNC_CODE, PAGE_ID_View141M3, SortTypeEnum.Label, _filter, _ids);
    }

    /**
     * Execute calls use page id "Menu" and action "execute141M" rather than one of the page
     * constants.
     */
    public RestResult<Page<ClockPunchReqEbo>> execute141MFromMenuSync(
        ClockPunchReqQueryBean _queryBean, Ids _ids) {
        return executeSync(FUNC_CODE, "Menu", "execute141M", _queryBean, _ids);
    }

    public CallWrapper execute141MFromMenuAsync(
        OkHttpApiCallback<Page<ClockPunchReqEbo>> _cb,
        ClockPunchReqQueryBean _queryBean, Ids _ids) {
        return executeAsync(_cb, FUNC_CODE, "Menu", "execute141M", _queryBean, _ids);
    }

}
