package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.android.data.ClockPunchReqApproveArgData;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.data.ClockPunchReqRejectArgData;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.TokenEbo;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

/**
 * <p>
 * "補刷卡申請電子簽核關卡"功能的系統資源類別
 * 功能ID: CCN121M
 * </p>
 * 
 * @see ClockPunchReqRsc
 */
public class CCN121MCoreRsc extends ClockPunchReqRsc
{
    protected static final String PAGE_ID_Query121M1 = "Query121M1";
    protected static final String PAGE_ID_List121M2 = "List121M2";
    protected static final String PAGE_ID_ApiDialog121M25 = "ApiDialog121M25";
    protected static final String PAGE_ID_ApiDialog121M24 = "ApiDialog121M24";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_View121M3 = "View121M3";

    public static final String FUNC_CODE           = "CCN121M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    public CCN121MCoreRsc(Context context) {
        super(context);
    }

    /**
     * <p>
     * ADM 查詢補刷卡申請電子關卡資料
     * </p>
     * @param body argument of implicit/prompt qbe
     * @return the data list sync result
     */
    public RestResult<Page<ClockPunchReqEbo>> queryFromQuery121M1Sync(final ClockPunchReqQueryBean body, final Ids ids) {
        return super.querySync(ADOPTED_FUNC_CODE, PAGE_ID_Query121M1, "query", body, ids);
    }

    /**
     * <p>
     * ADM 查詢補刷卡申請電子關卡資料
     * </p>
     * @param callback callback handler
     * @param body argument of implicit/prompt qbe
     * @return call wrapper
     */
    public CallWrapper queryFromQuery121M1Async(final OkHttpApiCallback<Page<ClockPunchReqEbo>> callback, final ClockPunchReqQueryBean body, final Ids ids) {
        return super.queryAsync(callback, ADOPTED_FUNC_CODE, PAGE_ID_Query121M1, "query", body, ids);
    }

    /**
     * <p>
     * 補刷卡申請電子簽核關卡人員清單
     * </p>
     * @param keyword the suggestion keyword
     * @return the data list sync result
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList4Query121M1(final String keyword, final Ids ids) throws Exception {
        // Employee suggestions are scoped to the query page and sorted by label.
        return super.suggestEmployeeList(ADOPTED_FUNC_CODE, PAGE_ID_Query121M1, SortTypeEnum.Label, keyword, ids);
    }

    /**
     * <p>
     * ADM 補刷卡建議清單元件，建議補刷卡審核者
     * </p>
     * @param keyword the suggestion keyword
     * @return the data list sync result
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList121M2(final String keyword, final Ids ids) throws Exception {
        return super.suggestApprover4CcnPunchMakeUpInList121M2(ADOPTED_FUNC_CODE, PAGE_ID_List121M2, SortTypeEnum.Label, keyword, ids);
    }

    /**
     * <p>
     * ADM 批次核准資料
     * </p>
     * @param body array of primary keys
     * @return the data list sync result
     */
    public RestResult<Void> approveBbFromList121M2Sync(final BatchArgData<String> body, final Ids ids) {
        // The batch of keys is sent as a PUT body to the "approveBb" action; a Void result means
        // only success or failure comes back.
        final String resoucePath = this.makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_List121M2, "approveBb");
        
        return this.getOkHttpClient().put(resoucePath, body, Void.class, ids);
    }

    /**
     * <p>
     * ADM 批次駁回資料
     * </p>
     * @param body array of primary keys
     * @return the data list sync result
     */
    public RestResult<Void> rejectBbFromList121M2Sync(final BatchArgData<String> body, final Ids ids) {
        // Same shape as the batch approve except for the "rejectBb" action, so a wrong action
        // string would silently apply the other outcome.
        final String resoucePath = this.makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_List121M2, "rejectBb");
        
        return this.getOkHttpClient().put(resoucePath, body, Void.class, ids);
    }

    /**
     * <p>
     * ADM 檢視補刷卡單
     * </p>
     * @param body primary key
     * @return the data object sync result
     */
    public RestResult<ClockPunchReqEbo> viewFromList121M2Sync(final ClockPunchReqEbo body, final Ids ids) {
        return super.viewSync(ADOPTED_FUNC_CODE, PAGE_ID_List121M2, body, ids);
    }

    /**
     * <p>
     * ADM 補刷卡單檢視建議清單元件，建議補刷卡審核者
     * </p>
     * @param keyword the suggestion keyword
     * @return the data list sync result
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView121M3(final String keyword, final Ids ids) throws Exception {
        return super.suggestApprover4CcnPunchMakeUpInView121M3(ADOPTED_FUNC_CODE, PAGE_ID_View121M3, SortTypeEnum.Label, keyword, ids);
    }

    /**
     * <p>
     * Requests an export token
     * </p>
     * @param body the data object to export
     * @return token
     */
    public RestResult<TokenEbo> query4Export121P1FromView121M3Sync(final ClockPunchReqEbo body, final Ids ids) {
        // The record key goes into the path through body, and the POST body is null; the returned
        // token is then passed to getUrlFromExport121P1FromView121M3.
        final String resoucePath = this.makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_View121M3, "query4Export121P1", body);
        
        return this.getOkHttpClient().post(resoucePath, null, TokenEbo.class, ids);
    }

    /**
     * <p>
     * Builds the export download url
     * </p>
     * @param token token
     * @return url with parameters
     */
    public String getUrlFromExport121P1FromView121M3(final String token, final String systemId) {
        final String resoucePath = this.makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_View121M3, "export121P1");
        
        // The token is appended directly to the path and the tenant is added as a query parameter,
        // without encoding; for example ".../export121P1/abc?tenant_id=<systemId>".
        return resoucePath + token + "?tenant_id=" + systemId;
    }
    
    /**
     * <p>
     * ADM 核准浮動補刷卡資料
     * </p>
     * @param body data keys and data object
     * @return the data object sync result
     */
    public RestResult<ClockPunchReqEbo> approveFromApiDialog121M24Sync(final ClockPunchReqEbo body, final ClockPunchReqApproveArgData data, final Ids ids) {
        // The approve and reject dialogs each use their own page ID (M24 and M25), so swapping
        // them routes the call to the other dialog's path.
        return super.approveSync(ADOPTED_FUNC_CODE, PAGE_ID_ApiDialog121M24, body, data, ids);
    }

    /**
     * <p>
     * ADM 駁回浮動補刷卡資料
     * </p>
     * @param body data keys and data object
     * @return the data object sync result
     */
    public RestResult<ClockPunchReqEbo> rejectFromApiDialog121M25Sync(final ClockPunchReqEbo body, final ClockPunchReqRejectArgData data, final Ids ids) {
        return super.rejectSync(ADOPTED_FUNC_CODE, PAGE_ID_ApiDialog121M25, body, data, ids);
    }
    
    /**
     * <p>
     * ADM 補刷卡申請電子簽核關卡
     * </p>
     * @param body argument of implicit/prompt qbe
     * @return the data list sync result
     */
    public RestResult<Page<ClockPunchReqEbo>> execute121MFromMenuSync(final ClockPunchReqQueryBean body, final Ids ids) {
        // The literal "Menu" is used as the page segment, not PAGE_ID_Menu000W1.
        return super.executeSync(ADOPTED_FUNC_CODE, "Menu", "execute121M", body, ids);
    }

    /**
     * <p>
     * ADM 補刷卡申請電子簽核關卡
     * </p>
     * @param callback callback handler
     * @param body argument of implicit/prompt qbe
     * @return call wrapper
     */
    public CallWrapper execute121MFromMenuAsync(final OkHttpApiCallback<Page<ClockPunchReqEbo>> callback, final ClockPunchReqQueryBean body, final Ids ids) {
        return super.executeAsync(callback, ADOPTED_FUNC_CODE, "Menu", "execute121M", body, ids);
    }
}
