package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.android.data.ClockPunchReqCancelReqArgData;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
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
 * "補刷卡申請艸單行為"功能的系統資源類別
 * 功能ID: CCN111M
 * </p>
 * 
 * @see ClockPunchReqRsc
 */
public class CCN111MCoreRsc extends ClockPunchReqRsc
{
    /**
     * Page IDs are passed to the base-class calls as path segments, so a renamed value changes the
     * request path and must match what the server expects.
     */
    protected static final String PAGE_ID_Query111M1 = "Query111M1";
    protected static final String PAGE_ID_List111M2 = "List111M2";
    protected static final String PAGE_ID_View111M3 = "View111M3";
    protected static final String PAGE_ID_Update111M4 = "Update111M4";
    protected static final String PAGE_ID_ApiDialog111M31 = "ApiDialog111M31";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

    /**
     * FUNC_CODE is this function's own code; every request in the class sends ADOPTED_FUNC_CODE,
     * which is currently the same value.
     */
    public static final String FUNC_CODE           = "CCN111M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;
    

    public CCN111MCoreRsc(Context context) {
        super(context);
    }
    
    /**
     * <p>
     * ADM 主管查詢補刷卡排程資料
     * </p>
     * @param body argument of implicit/prompt qbe
     * @return the data list sync result
     */
    public RestResult<Page<ClockPunchReqEbo>> queryFromQuery111M1Sync(final ClockPunchReqQueryBean body, final Ids ids) {
        // "query" is the action segment; the sync and async variants must use the same page and
        // action so both reach one endpoint.
        return super.querySync(ADOPTED_FUNC_CODE, PAGE_ID_Query111M1, "query", body, ids);
    }

    /**
     * <p>
     * ADM 主管查詢補刷卡排程資料
     * </p>
     * @param callback callback handler
     * @param body argument of implicit/prompt qbe
     * @return call wrapper
     */
    public CallWrapper queryFromQuery111M1Async(final OkHttpApiCallback<Page<ClockPunchReqEbo>> callback, final ClockPunchReqQueryBean body, final Ids ids) {
        return super.queryAsync(callback, ADOPTED_FUNC_CODE, PAGE_ID_Query111M1, "query", body, ids);
    }    

    /**
     * <p>
     * ADM 補刷卡建議清單元件，建議補刷卡審核者
     * </p>
     * @param keyword the suggestion keyword
     * @return the data list sync result
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList111M2(final String keyword, final Ids ids) throws Exception {
        // Suggestions are always requested sorted by label; the keyword is forwarded as given, and
        // any exception from the base call reaches the caller.
        return super.suggestApprover4CcnPunchMakeUpInList111M2(ADOPTED_FUNC_CODE, PAGE_ID_List111M2, SortTypeEnum.Label, keyword, ids);
    }

    /**
     * <p>
     * ADM 檢視補刷卡單
     * </p>
     * @param body primary key
     * @return the data object sync result
     */
    public RestResult<ClockPunchReqEbo> viewFromList111M2Sync(final ClockPunchReqEbo body, final Ids ids) {
        return super.viewSync(ADOPTED_FUNC_CODE, PAGE_ID_List111M2, body, ids);
    }

    /**
     * <p>
     * ADM 補刷卡建議清單元件，建議補刷卡審核者
     * </p>
     * @param keyword the suggestion keyword
     * @return the data list sync result
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView111M3(final String keyword, final Ids ids) throws Exception {
        return super.suggestApprover4CcnPunchMakeUpInView111M3(ADOPTED_FUNC_CODE, PAGE_ID_View111M3, SortTypeEnum.Label, keyword, ids);
    }

    /**
     * <p>
     * ADM 更新補刷卡排程資料
     * </p>
     * @param body the object data to update
     * @return the data object sync result
     */
    public RestResult<ClockPunchReqEbo> updateFromView111M3Sync(final ClockPunchReqEbo body, final Ids ids) {
        // Updates are sent under the View page ID, not the Update page; saves from the edit screen
        // go through saveFromUpdate111M4Sync instead.
        return super.updateSync(ADOPTED_FUNC_CODE, PAGE_ID_View111M3, "update", body, ids);
    }

    /**
     * <p>
     * ADM 送復審補刷卡排程資料
     * </p>
     * @param body the object data to re-submit
     * @return the data object sync result
     */
    public RestResult<ClockPunchReqEbo> resubmitFromView111M3Sync(final ClockPunchReqEbo body, final Ids ids) {
        return super.resubmitSync(ADOPTED_FUNC_CODE, PAGE_ID_View111M3, body, ids);
    }

    /**
     * <p>
     * Requests an export token
     * </p>
     * @param body the data object to export
     * @return token
     */
    public RestResult<TokenEbo> query4Export111P1FromView111M3Sync(final ClockPunchReqEbo body, final Ids ids) {
        // The record's key is built into the path through body, so the POST carries a null body
        // and only the returned token identifies the export.
        final String resoucePath = this.makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_View111M3, "query4Export111P1", body);
        
        return this.getOkHttpClient().post(resoucePath, null, TokenEbo.class, ids);
    }
    
    /**
     * <p>
     * Builds the export download url
     * </p>
     * @param token token
     * @return url with parameters
     */
    public String getUrlFromExport111P1FromView111M3(final String token, final String systemId) {
        final String resoucePath = this.makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_View111M3, "export111P1");
        
        // The token is appended straight after the resource path and the tenant goes in the query
        // string, so the export path needs to end where the token can follow; with path
        // ".../export111P1/" and token "abc" the result is
        // ".../export111P1/abc?tenant_id=<systemId>". Neither value is encoded here.
        return resoucePath + token + "?tenant_id=" + systemId;
    }

    /**
     * <p>
     * ADM 補刷卡建議清單元件，建議補刷卡審核者
     * </p>
     * @param keyword the suggestion keyword
     * @return the data list sync result
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate111M4(final String keyword, final Ids ids) throws Exception {
        return super.suggestApprover4CcnPunchMakeUpInUpdate111M4(ADOPTED_FUNC_CODE, PAGE_ID_Update111M4, SortTypeEnum.Label, keyword, ids);
    }

    /**
     * <p>
     * ADM 補刷卡排程異動存檔
     * </p>
     * @param body data keys and data object
     * @return the data object sync result
     */
    public RestResult<ClockPunchReqEbo> saveFromUpdate111M4Sync(final ClockPunchReqEbo body, final Ids ids) {
        return super.saveSync(ADOPTED_FUNC_CODE, PAGE_ID_Update111M4, "save", body, ClockPunchReqEbo.class, ids);
    }
    
    /**
     * <p>
     * ADM 補刷卡取消申請
     * </p>
     * @param body data keys and data object data  object
     * @return the data object sync result
     */
    public RestResult<ClockPunchReqEbo> cancelReqFromApiDialog111M31Sync(final ClockPunchReqEbo body, final ClockPunchReqCancelReqArgData data, final Ids ids) {
        // The record keys travel in body and the cancel arguments in data; both are needed by the
        // base call.
        return super.cancelReqSync(ADOPTED_FUNC_CODE, PAGE_ID_ApiDialog111M31, body,data, ids);
    }
    
    /**
     * <p>
     * ADM 補刷卡申請轉應用資源建立查詢
     * </p>
     * @param body argument of implicit/prompt qbe
     * @return the data list sync result
     */
    public RestResult<Page<ClockPunchReqEbo>> execute111MFromMenuSync(final ClockPunchReqQueryBean body, final Ids ids) {
        // The literal "Menu" is used as the page segment rather than PAGE_ID_Menu000W1, so the
        // menu entry point uses a different path than that constant.
        return super.executeSync(ADOPTED_FUNC_CODE, "Menu", "execute111M", body, ids);
    }

    /**
     * <p>
     * ADM 補刷卡申請轉應用資源建立查詢
     * </p>
     * @param callback callback handler
     * @param body argument of implicit/prompt qbe
     * @return call wrapper
     */
    public CallWrapper execute111MFromMenuAsync(final OkHttpApiCallback<Page<ClockPunchReqEbo>> callback, final ClockPunchReqQueryBean body, final Ids ids) {
        return super.executeAsync(callback, ADOPTED_FUNC_CODE, "Menu", "execute111M", body, ids);
    }
}
