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
 * "補刷卡申請單行為"功能的系統資源類別
 * 功能ID: CCN112M
 * </p>
 * 
 * @see ClockPunchReqRsc
 */
public class CCN112MCoreRsc extends ClockPunchReqRsc
{
    protected static final String PAGE_ID_Query112M1 = "Query112M1";
    protected static final String PAGE_ID_List112M2 = "List112M2";
    protected static final String PAGE_ID_View112M3 = "View112M3";

    /**
     * Every request in this class is sent under this function code.
     */
    public static final String FUNC_CODE           = "CCN112M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    public CCN112MCoreRsc(Context context) {
        super(context);
    }

    /**
     * <p>
     * Query 查詢補刷卡申請單
     * </p>
     * @param body argument of implicit/prompt qbe
     * @return the data list sync result
     */
    public RestResult<Page<ClockPunchReqEbo>> queryFromQuery112M1Sync(final ClockPunchReqQueryBean body, final Ids ids) {
        // The sync and async queries share the page ID and the "query" action and differ only in
        // how the result is delivered.
        return super.querySync(ADOPTED_FUNC_CODE, PAGE_ID_Query112M1, "query", body, ids);
    }

    /**
     * <p>
     * Query 查詢補刷卡申請單
     * </p>
     * @param callback callback handler
     * @param body argument of implicit/prompt qbe
     * @return call wrapper
     */
    public CallWrapper queryFromQuery112M1Async(final OkHttpApiCallback<Page<ClockPunchReqEbo>> callback, final ClockPunchReqQueryBean body, final Ids ids) {
        return super.queryAsync(callback, ADOPTED_FUNC_CODE, PAGE_ID_Query112M1, "query", body, ids);
    }

    /**
     * <p>
     * EMP 補刷卡建議清單元件，建議補刷卡審核者
     * </p>
     * @param keyword the suggestion keyword
     * @return the data list sync result
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList112M2(final String keyword, final Ids ids) throws Exception {
        // Suggestions are sorted by label, and exceptions from the base call reach the caller.
        return super.suggestApprover4CcnPunchMakeUpInList112M2(ADOPTED_FUNC_CODE, PAGE_ID_List112M2, SortTypeEnum.Label, keyword, ids);
    }

    /**
     * <p>
     * EMP 檢視補刷卡單
     * </p>
     * @param body primary key
     * @return the data object sync result
     */
    public RestResult<ClockPunchReqEbo> viewFromList112M2Sync(final ClockPunchReqEbo body, final Ids ids) {
        return super.viewSync(ADOPTED_FUNC_CODE, PAGE_ID_List112M2, body, ids);
    }

    /**
     * <p>
     * EMP 補刷卡申請單建議清單元件，建議補刷卡審核者
     * </p>
     * @param keyword the suggestion keyword
     * @return the data list sync result
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView112M3(final String keyword, final Ids ids) throws Exception {
        return super.suggestApprover4CcnPunchMakeUpInView112M3(ADOPTED_FUNC_CODE, PAGE_ID_View112M3, SortTypeEnum.Label, keyword, ids);
    }
}
