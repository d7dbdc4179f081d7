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

/**
 * <p>
 * "補刷卡申請歷史記錄關卡"功能的系統資源類別
 * 功能ID: CCN122M
 * </p>
 * 
 * @see ClockPunchReqRsc
 */
public class CCN122MCoreRsc extends ClockPunchReqRsc
{
    protected static final String PAGE_ID_Query122M1 = "Query122M1";
    protected static final String PAGE_ID_List122M2 = "List122M2";
    protected static final String PAGE_ID_View122M3 = "View122M3";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

    public static final String FUNC_CODE           = "CCN122M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    public CCN122MCoreRsc(Context context) {
        super(context);
    }

    /**
     * <p>
     * ADM 補刷申請見歷史走查
     * </p>
     * @param body argument of implicit/prompt qbe
     * @return the data list sync result
     */
    public RestResult<Page<ClockPunchReqEbo>> queryFromQuery122M1Sync(final ClockPunchReqQueryBean body, final Ids ids) {
        // The sync and async history queries must share the page ID and the action.
        return super.querySync(ADOPTED_FUNC_CODE, PAGE_ID_Query122M1, "query", body, ids);
    }

    /**
     * <p>
     * ADM 補刷申請見歷史走查
     * </p>
     * @param callback callback handler
     * @param body argument of implicit/prompt qbe
     * @return call wrapper
     */
    public CallWrapper queryFromQuery122M1Async(final OkHttpApiCallback<Page<ClockPunchReqEbo>> callback, final ClockPunchReqQueryBean body, final Ids ids) {
        return super.queryAsync(callback, ADOPTED_FUNC_CODE, PAGE_ID_Query122M1, "query", body, ids);
    }

    /**
     * <p>
     * ADM 檢視人員清單
     * </p>
     * @param keyword the suggestion keyword
     * @return the data list sync result
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList4Query122M1(final String keyword, final Ids ids) throws Exception {
        // Employee suggestions are scoped to the query page and sorted by label; exceptions reach
        // the caller.
        return super.suggestEmployeeList(ADOPTED_FUNC_CODE, PAGE_ID_Query122M1, SortTypeEnum.Label, keyword, ids);
    }

    /**
     * <p>
     * ADM 補刷卡建議清單元件，建議補刷卡審核者
     * </p>
     * @param keyword the suggestion keyword
     * @return the data list sync result
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList122M2(final String keyword, final Ids ids) throws Exception {
        return super.suggestApprover4CcnPunchMakeUpInList122M2(ADOPTED_FUNC_CODE, PAGE_ID_List122M2, SortTypeEnum.Label, keyword, ids);
    }

    /**
     * <p>
     * ADM 檢視補刷卡單
     * </p>
     * @param body primary key
     * @return the data object sync result
     */
    public RestResult<ClockPunchReqEbo> viewFromList122M2Sync(final ClockPunchReqEbo body, final Ids ids) {
        return super.viewSync(ADOPTED_FUNC_CODE, PAGE_ID_List122M2, body, ids);
    }

    /**
     * <p>
     * ADM 補刷卡單檢視建議清單元件，建議補刷卡審核者
     * </p>
     * @param keyword the suggestion keyword
     * @return the data list sync result
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView122M3(final String keyword, final Ids ids) throws Exception {
        return super.suggestApprover4CcnPunchMakeUpInView122M3(ADOPTED_FUNC_CODE, PAGE_ID_View122M3, SortTypeEnum.Label, keyword, ids);
    }

    /**
     * <p>
     * ADM 補刷申請見歷史走查
     * </p>
     * @param body argument of implicit/prompt qbe
     * @return the data list sync result
     */
    public RestResult<Page<ClockPunchReqEbo>> execute122MFromMenuSync(final ClockPunchReqQueryBean body, final Ids ids) {
        // The literal "Menu" is used as the page segment, not PAGE_ID_Menu000W1.
        return super.executeSync(ADOPTED_FUNC_CODE, "Menu", "execute122M", body, ids);
    }

    /**
     * <p>
     * ADM 補刷申請見歷史走查
     * </p>
     * @param callback callback handler
     * @param body argument of implicit/prompt qbe
     * @return call wrapper
     */
    public CallWrapper execute122MFromMenuAsync(final OkHttpApiCallback<Page<ClockPunchReqEbo>> callback, final ClockPunchReqQueryBean body, final Ids ids) {
        return super.executeAsync(callback, ADOPTED_FUNC_CODE, "Menu", "execute122M", body, ids);
    }
}
