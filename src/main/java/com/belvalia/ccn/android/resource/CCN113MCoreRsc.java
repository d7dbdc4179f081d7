package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.android.data.EmployeeMonthlyPunchData;
import com.belvalia.ccn.android.data.HrsEmployeeGetMyMonthlyPunchArgData;
import com.belvalia.ccn.android.data.PersonalSummaryEbo;
import com.belvalia.ccn.android.data.PersonalSummaryQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

/**
 * <p>
 * "個人刷卡資料維護艸單功能"功能的系統資源類別
 * 功能ID: CCN113M
 * </p>
 * 
 * @see PersonalSummaryRsc
 */
public class CCN113MCoreRsc extends PersonalSummaryRsc
{
    protected static final String PAGE_ID_Query113M1 = "Query113M1";
    protected static final String PAGE_ID_List113M2 = "List113M2";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_View113M3 = "View113M3";

    public static final String FUNC_CODE           = "CCN113M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;
    

    public CCN113MCoreRsc(Context context) {
        super(context);
    }

    /**
     * <p>
     * Query my month record
     * </p>
     * @param data the query argument
     * @param callback callback handler
     * @return call wrapper
     */
    public CallWrapper getMyMonthlyPunchAsync(final HrsEmployeeGetMyMonthlyPunchArgData data, final Ids ids, final OkHttpApiCallback<EmployeeMonthlyPunchData> callback) {
        // This path is built from the function code and the API name alone, with no page ID,
        // unlike the resource-path calls below.
        final String path = this.makeRestApiPath(ADOPTED_FUNC_CODE, "getMyMonthlyPunch");
        // The anonymous subclass keeps the generic result type at runtime so the response can be
        // deserialized as EmployeeMonthlyPunchData.
        final TypeReference<EmployeeMonthlyPunchData> resultType = new TypeReference<EmployeeMonthlyPunchData>() {};
        // postFG hands the result to the callback and returns the wrapper, so the caller can keep
        // a handle on the request.
        return this.getOkHttpClient().postFG(callback, path, data, resultType, ids);
    }

    /**
     * <p>
     * Query my month record
     * </p>
     * @param data the query argument
     * @return the data sync result
     */
    public RestResult<EmployeeMonthlyPunchData> getMyMonthlyPunchSync(final HrsEmployeeGetMyMonthlyPunchArgData data, final Ids ids) {
        final String path = this.makeRestApiPath(ADOPTED_FUNC_CODE, "getMyMonthlyPunch");
        final TypeReference<EmployeeMonthlyPunchData> resultType = new TypeReference<EmployeeMonthlyPunchData>() {};
        // Blocking twin of the async call above; the path and result type must stay identical to
        // it.
        return this.getOkHttpClient().post(path, data, resultType, ids);
    }
    
    /**
     * <p>
     * 查詢離職、在職關卡員工個人刷卡記錄提報資料
     * </p>
     * @param body argument of implicit/prompt qbe
     * @return the data list sync result
     */
    public RestResult<Page<PersonalSummaryEbo>> queryFromQuery113M1Sync(final PersonalSummaryQueryBean body, final Ids ids) {
        return super.querySync(ADOPTED_FUNC_CODE, PAGE_ID_Query113M1, "query", body, ids);
    }

    /**
     * <p>
     * 查詢離職、在職關卡員工個人刷卡記錄提報資料
     * </p>
     * @param callback callback handler
     * @param body argument of implicit/prompt qbe
     * @return call wrapper
     */
    public CallWrapper queryFromQuery113M1Async(final OkHttpApiCallback<Page<PersonalSummaryEbo>> callback, final PersonalSummaryQueryBean body, final Ids ids) {
        return super.queryAsync(callback, ADOPTED_FUNC_CODE, PAGE_ID_Query113M1, "query", body, ids);
    }

    /**
     * <p>
     * 檢視月刷卡記錄資訊
     * </p>
     * @param body primary key
     * @return the data object sync result
     */
    public RestResult<PersonalSummaryEbo> viewFromList113M2Sync(final PersonalSummaryEbo body, final Ids ids) {
        return super.viewSync(ADOPTED_FUNC_CODE, PAGE_ID_List113M2, body, ids);
    }

    /**
     * <p>
     * ADM 離職、在職關卡轉應用資源建立查詢
     * </p>
     * @param body argument of implicit/prompt qbe
     * @return the data list sync result
     */
    public RestResult<Page<PersonalSummaryEbo>> execute113MFromMenuSync(final PersonalSummaryQueryBean body, final Ids ids) {
        // The literal "Menu" is used rather than PAGE_ID_Menu000W1 as the page segment.
        return super.executeSync(ADOPTED_FUNC_CODE, "Menu", "execute113M", body, ids);
    }

    /**
     * <p>
     * ADM 離職、在職關卡轉應用資源建立查詢
     * </p>
     * @param callback callback handler
     * @param body argument of implicit/prompt qbe
     * @return call wrapper
     */
    public CallWrapper execute113MFromMenuAsync(final OkHttpApiCallback<Page<PersonalSummaryEbo>> callback, final PersonalSummaryQueryBean body, final Ids ids) {
        return super.executeAsync(callback, ADOPTED_FUNC_CODE, "Menu", "execute113M", body, ids);
    }
}
