package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.android.data.EmployeeMonthlyPunchData;
import com.belvalia.ccn.android.data.HrsEmployeeGetMonthlyPunchArgData;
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
 * "個人月刷卡記錄異動單"功能的系統資源類別
 * 功能ID: CCN114M
 * </p>
 * 
 * @see PersonalSummaryRsc
 */
public class CCN114MCoreRsc extends PersonalSummaryRsc
{
    protected static final String PAGE_ID_Query114M1 = "Query114M1";
    protected static final String PAGE_ID_List114M2 = "List114M2";
    protected static final String PAGE_ID_View114M3 = "View114M3";

    public static final String FUNC_CODE           = "CCN114M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    public CCN114MCoreRsc(Context context) {
        super(context);
    }
    
    /**
     * <p>
     * Query month record
     * </p>
     * @param data the query argument
     * @param callback callback handler
     * @return call wrapper
     */
    public CallWrapper getMonthlyPunchAsync(final HrsEmployeeGetMonthlyPunchArgData data, final Ids ids, final OkHttpApiCallback<EmployeeMonthlyPunchData> callback) {
        // Uses FUNC_CODE here where the other calls use ADOPTED_FUNC_CODE; the two are equal only
        // while ADOPTED_FUNC_CODE is assigned from FUNC_CODE.
        final String path = this.makeRestApiPath(FUNC_CODE, "getMonthlyPunch");
        // The anonymous TypeReference keeps the generic type so the response deserializes as
        // EmployeeMonthlyPunchData.
        final TypeReference<EmployeeMonthlyPunchData> resultType = new TypeReference<EmployeeMonthlyPunchData>() {};
        return this.getOkHttpClient().postFG(callback, path, data, resultType, ids);
    }

    /**
     * <p>
     * Query month record
     * </p>
     * @param data the query argument
     * @return the data sync result
     */
    public RestResult<EmployeeMonthlyPunchData> getMonthlyPunchSync(final HrsEmployeeGetMonthlyPunchArgData data, final Ids ids) {
        final String path = this.makeRestApiPath(FUNC_CODE, "getMonthlyPunch");
        final TypeReference<EmployeeMonthlyPunchData> resultType = new TypeReference<EmployeeMonthlyPunchData>() {};
        // Blocking form of getMonthlyPunchAsync; keep the path and result type in step with it.
        return this.getOkHttpClient().post(path, data, resultType, ids);
    }
    
    /**
     * <p>
     * 查詢離職、在職關卡制度年度刷卡記錄異動資料
     * </p>
     * @param body argument of implicit/prompt qbe
     * @return the data list sync result
     */
    public RestResult<Page<PersonalSummaryEbo>> queryFromQuery114M1Sync(final PersonalSummaryQueryBean body, final Ids ids) {
        return super.querySync(ADOPTED_FUNC_CODE, PAGE_ID_Query114M1, "query", body, ids);
    }

    /**
     * <p>
     * 查詢離職、在職關卡制度年度刷卡記錄異動資料
     * </p>
     * @param callback callback handler
     * @param body argument of implicit/prompt qbe
     * @return call wrapper
     */
    public CallWrapper queryFromQuery114M1Async(final OkHttpApiCallback<Page<PersonalSummaryEbo>> callback, final PersonalSummaryQueryBean body, final Ids ids) {
        return super.queryAsync(callback, ADOPTED_FUNC_CODE, PAGE_ID_Query114M1, "query", body, ids);
    }

    /**
     * <p>
     * ADM 檢視個人月刷卡記錄異動艸單
     * </p>
     * @param body primary key
     * @return the data object sync result
     */
    public RestResult<PersonalSummaryEbo> viewFromList114M2Sync(final PersonalSummaryEbo body, final Ids ids) {
        // The key fields of body select the record to view.
        return super.viewSync(ADOPTED_FUNC_CODE, PAGE_ID_List114M2, body, ids);
    }
}
