/*
 * Binds function code CCN151M and its page ids to the clock-punch request calls inherited from
 * ClockPunchReqRsc. These cover query, create, view, three admin entry actions, delete, save and
 * suggestion calls. Each method is a one-line delegation that adds FUNC_CODE and the page the call
 * starts from, so the same save action is reachable from four pages and only the page id tells
 * them apart. Sync methods return a RestResult, and the Async pairs return a CallWrapper and
 * report through the callback. The only state is the Context given to the superclass.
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

public class CCN151MCoreRsc extends ClockPunchReqRsc {
    public static final String FUNC_CODE = "CCN151M";

    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

    protected static final String PAGE_ID_Query151M1 = "Query151M1";

    protected static final String PAGE_ID_List151M2 = "List151M2";

    protected static final String PAGE_ID_View151M3 = "View151M3";

    protected static final String PAGE_ID_Create151M10 = "Create151M10";

    protected static final String PAGE_ID_Update151M4 = "Update151M4";

    protected static final String PAGE_ID_Update151M5 = "Update151M5";

    protected static final String PAGE_ID_Update151M6 = "Update151M6";

    /**
     * Holds the same value as FUNC_CODE.
     */
    public static final String ADOPTED_FUNC_CODE = "CCN151M";

    public CCN151MCoreRsc(Context context) {
        super(context);
    }

    public RestResult<Page<ClockPunchReqEbo>> queryFromQuery151M1Sync(
        ClockPunchReqQueryBean _queryBean, Ids _ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query151M1, "query", _queryBean, _ids);
    }

    public CallWrapper queryFromQuery151M1Async(
        OkHttpApiCallback<Page<ClockPunchReqEbo>> _cb,
        ClockPunchReqQueryBean _queryBean, Ids _ids) {
        return queryAsync(_cb, FUNC_CODE, PAGE_ID_Query151M1, "query", _queryBean, _ids);
    }

    /**
     * Takes no entity: only the ids and action "create" from page Query151M1 are sent, and the
     * result is a ClockPunchReqEbo.
     */
    public RestResult<ClockPunchReqEbo> createFromQuery151M1Sync(Ids _ids) {
        return createSync(FUNC_CODE, PAGE_ID_Query151M1, "create", _ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList4Query151M1(
        String _filter, Ids _ids) throws Exception {
        return suggestEmployeeList(FUNC_CODE, PAGE_ID_Query151M1, SortTypeEnum.Label, _filter, _ids);
    }

    public RestResult<ClockPunchReqEbo> viewFromList151M2Sync(
        ClockPunchReqEbo _entity, Ids _ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List151M2, _entity, _ids);
    }

    /**
     * The three admin entry calls all send the entity from page View151M3 and differ only in the
     * inherited method they delegate to.
     */
    public RestResult<ClockPunchReqEbo> adminMakeUpEntryFromView151M3Sync(
        ClockPunchReqEbo _entity, Ids _ids) {
        return adminMakeUpEntrySync(FUNC_CODE, PAGE_ID_View151M3, _entity, _ids);
    }

    public RestResult<ClockPunchReqEbo> adminAppealEntryFromView151M3Sync(
        ClockPunchReqEbo _entity, Ids _ids) {
        return adminAppealEntrySync(FUNC_CODE, PAGE_ID_View151M3, _entity, _ids);
    }

    public RestResult<ClockPunchReqEbo> adminAdjustEntryFromView151M3Sync(
        ClockPunchReqEbo _entity, Ids _ids) {
        return adminAdjustEntrySync(FUNC_CODE, PAGE_ID_View151M3, _entity, _ids);
    }

    /**
     * Delete returns RestResult<Object>, so callers get no typed entity back.
     */
    public RestResult<Object> deleteFromView151M3Sync(
        ClockPunchReqEbo _entity, Ids _ids) {
        return deleteSync(FUNC_CODE, PAGE_ID_View151M3, "delete", _entity, _ids);
    }

    /**
     * Each save passes ClockPunchReqEbo.class, matching the RestResult<ClockPunchReqEbo> it
     * returns. Create151M10 and Update151M4 to Update151M6 send the same action "save" and differ
     * only by page id.
     */
    public RestResult<ClockPunchReqEbo> saveFromCreate151M10Sync(
        ClockPunchReqEbo _entity, Ids _ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Create151M10, "save", _entity, ClockPunchReqEbo.class, _ids);
    }

    /**
     * Same employee suggestion as on Query151M1, but sent with Create151M10 as its page.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList4Create151M10(
        String _filter, Ids _ids) throws Exception {
        return suggestEmployeeList(FUNC_CODE, PAGE_ID_Create151M10, SortTypeEnum.Label, _filter, _ids);
    }

    /**
     * Make-up approver suggestions for Update151M4 resolve to the inherited five-argument
     * overload, which adds the page and label sort.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate151M4(
        String _filter, Ids _ids) throws Exception {
        return suggestApprover4CcnPunchMakeUpInUpdate151M4(FUNC_CODE, PAGE_ID_Update151M4, SortTypeEnum.Label, _filter, _ids);
    }

    public RestResult<ClockPunchReqEbo> saveFromUpdate151M4Sync(
        ClockPunchReqEbo _entity, Ids _ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Update151M4, "save", _entity, ClockPunchReqEbo.class, _ids);
    }

    /**
     * Update151M5 and Update151M6 use the appeal approver overloads, not the make-up one used by
     * Update151M4.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M5(
        String _filter, Ids _ids) throws Exception {
        return suggestApprover4CcnPunchAppealInUpdate151M5(FUNC_CODE, PAGE_ID_Update151M5, SortTypeEnum.Label, _filter, _ids);
    }

    public RestResult<ClockPunchReqEbo> saveFromUpdate151M5Sync(
        ClockPunchReqEbo _entity, Ids _ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Update151M5, "save", _entity, ClockPunchReqEbo.class, _ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M6(
        String _filter, Ids _ids) throws Exception {
        return suggestApprover4CcnPunchAppealInUpdate151M6(FUNC_CODE, PAGE_ID_Update151M6, SortTypeEnum.Label, _filter, _ids);
    }

    public RestResult<ClockPunchReqEbo> saveFromUpdate151M6Sync(
        ClockPunchReqEbo _entity, Ids _ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Update151M6, "save", _entity, ClockPunchReqEbo.class, _ids);
    }

    /**
     * Execute sends the query bean from page "Menu" with action "execute151M", instead of from
     * Query151M1.
     */
    public RestResult<Page<ClockPunchReqEbo>> execute151MFromMenuSync(
        ClockPunchReqQueryBean _queryBean, Ids _ids) {
        return executeSync(FUNC_CODE, "Menu", "execute151M", _queryBean, _ids);
    }

    public CallWrapper execute151MFromMenuAsync(
        OkHttpApiCallback<Page<ClockPunchReqEbo>> _cb,
        ClockPunchReqQueryBean _queryBean, Ids _ids) {
        return executeAsync(_cb, FUNC_CODE, "Menu", "execute151M", _queryBean, _ids);
    }

}
