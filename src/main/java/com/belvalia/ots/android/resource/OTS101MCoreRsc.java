package com.belvalia.ots.android.resource;

import android.content.Context;

import com.belvalia.ots.android.data.OtInfoArgData;
import com.belvalia.ots.android.data.OtInfoData;
import com.belvalia.ots.android.data.OvertimeReqCancelOvertimeArgData;
import com.belvalia.ots.android.data.OvertimeReqEbo;
import com.belvalia.ots.android.data.OvertimeReqQueryBean;
import com.belvalia.ots.android.data.OvertimeReqWithdrawOvertimeArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.TokenEbo;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * Client resource for function OTS101M. Every call passes the literal "OTS101M" rather than
 * FUNC_CODE, so renaming the constant does not change any request path.
 */
public class OTS101MCoreRsc extends OvertimeReqRsc {

  public static final String FUNC_CODE = "OTS101M";

  /**
   * Holds the same value as FUNC_CODE. Nothing in this class reads either constant, so they serve
   * only callers.
   */
  public static final String ADOPTED_FUNC_CODE = "OTS101M";

  protected static final String PAGE_ID_ApiDialog101M11 = "ApiDialog101M11";

  protected static final String PAGE_ID_ApiDialog101M12 = "ApiDialog101M12";

  protected static final String PAGE_ID_Create101M4 = "Create101M4";

  protected static final String PAGE_ID_List101M2 = "List101M2";

  /**
   * Declared alongside the other page ids, but the menu calls below pass the literal "Menu" as
   * their page, not this id.
   */
  protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

  protected static final String PAGE_ID_Query101M1 = "Query101M1";

  protected static final String PAGE_ID_View101M3 = "View101M3";

  public OTS101MCoreRsc(Context context) {
    super(context);
  }

  /**
   * [Doc] 加班申請 [OTS101M]: 計算加班資訊
   * 
   * @return The `OT資訊`. 
   */
  public CallWrapper calcOtInfoAsync(OtInfoArgData data, Ids ids, OkHttpApiCallback<OtInfoData> callback) {
    // The function code is spelled out here instead of using FUNC_CODE, so both must be kept in
    // step by hand.
    String url = makeRestApiPath("OTS101M", "calcOtInfo");
    // The anonymous subclass keeps the generic type OtInfoData at runtime so that Jackson can
    // deserialize the response into it.
    TypeReference<OtInfoData> typeRef = new TypeReference<OtInfoData>() {};
    // Async variant that hands the result to the callback and returns a CallWrapper. The sync twin
    // below returns the RestResult directly.
    return getOkHttpClient().postFG(callback, url, data, typeRef, ids);
  }

  /**
   * [Doc] 加班申請 [OTS101M]: 計算加班資訊
   * 
   * @return The `OT資訊`. 
   */
  public RestResult<OtInfoData> calcOtInfoSync(OtInfoArgData data, Ids ids) {
    String url = makeRestApiPath("OTS101M", "calcOtInfo");
    TypeReference<OtInfoData> typeRef = new TypeReference<OtInfoData>() {};
    // This is a blocking call, so it must not run on the Android main thread.
    return getOkHttpClient().post(url, data, typeRef, ids);
  }

  /**
   * [Doc] 加班申請 [OTS101M]: 
   * [View] Query101M1: 
   * 1.查詢行為 
   * 
   * @return The `Overtime Request Ebo page`.
   */
  public RestResult<Page<OvertimeReqEbo>> queryFromQuery101M1Sync(OvertimeReqQueryBean query, Ids ids) {
    // The page id decides which server view handles "query". The Async twin below uses the same
    // function, page and action.
    return querySync("OTS101M", PAGE_ID_Query101M1, "query", query, ids);
  }

  /**
   * [Doc] 加班申請 [OTS101M]: 
   * [View] Query101M1: 
   * 1.查詢行為 
   * 
   * @return The `Overtime Request Ebo page`.
   */
  public CallWrapper queryFromQuery101M1Async(OkHttpApiCallback<Page<OvertimeReqEbo>> callback, OvertimeReqQueryBean query, Ids ids) {
    return queryAsync(callback, "OTS101M", PAGE_ID_Query101M1, "query", query, ids);
  }

  /**
   * [Doc] 加班申請 [OTS101M]: 
   * [View] Query101M1: 
   * 2.轉新增行為
   * 
   * @return The `Overtime Request Ebo`.
   */
  public RestResult<OvertimeReqEbo> createFromQuery101M1Sync(Ids ids) {
    // No body is sent. The server builds the initial record for the create view.
    return createSync("OTS101M", PAGE_ID_Query101M1, "create", ids);
  }

  /**
   * [Doc] 加班申請 [OTS101M]: 
   * [View] List101M2: 建議加班簽核主管
   * 
   * @return The `建議加班時數主管`. 
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInList101M2(String input, Ids ids) throws Exception {
    // Suggestions are always sorted by label. The input text is passed through unchanged to the
    // overloaded helper.
    return suggestApprover4OvertimeReqInList101M2("OTS101M", PAGE_ID_List101M2, SortTypeEnum.Label, input, ids);
  }

  /**
   * [Doc] 加班申請 [OTS101M]: 
   * [View] List101M2: 檢視行為
   * 
   * @return The `Overtime Request Ebo`.
   */
  public RestResult<OvertimeReqEbo> viewFromList101M2Sync(OvertimeReqEbo ebo, Ids ids) {
    return viewSync("OTS101M", PAGE_ID_List101M2, ebo, ids);
  }

  /**
   * [Doc] 加班申請 [OTS101M]: 
   * [Doc] 加班申請查詢 [OTS101M]: 
   * 1.查詢行為 
   * 
   * @return The `Overtime Request Ebo page`.
   */
  public RestResult<Page<OvertimeReqEbo>> execute101M2FromMenuSync(OvertimeReqQueryBean exec101m2Arg, Ids ids) {
    // The page is the literal "Menu", not PAGE_ID_Menu000W1, so the two are not interchangeable in
    // the path.
    return executeSync("OTS101M", "Menu", "execute101M2", exec101m2Arg, ids);
  }

  /**
   * [Doc] 加班申請 [OTS101M]: 
   * [Doc] 加班申請查詢 [OTS101M]: 
   * 1.查詢行為 
   * 
   * @return The `Overtime Request Ebo page`.
   */
  public CallWrapper execute101M2FromMenuAsync(OkHttpApiCallback<Page<OvertimeReqEbo>> callback, OvertimeReqQueryBean exec101m2Arg, Ids ids) {
    return executeAsync(callback, "OTS101M", "Menu", "execute101M2", exec101m2Arg, ids);
  }

  /**
   * [Doc] 加班申請 [OTS101M]: 
   * [View] View101M3: 建議加班簽核主管
   * 
   * @return The `建議加班時數主管`. 
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInView101M3(String input, Ids ids) throws Exception {
    return suggestApprover4OvertimeReqInView101M3("OTS101M", PAGE_ID_View101M3, SortTypeEnum.Label, input, ids);
  }

  /**
   * [Doc] 加班申請 [OTS101M]: 
   * [View] View101M3: 
   * 1.查詢匯出資料
   * 
   * @return The `Token Ebo`.
   */
  public RestResult<TokenEbo> query4Export101P1FromView101M3Sync(OvertimeReqEbo ebo, Ids ids) {
    // The ebo is folded into the resource path, so the POST below sends a null body.
    String url = makeResourcePath("OTS101M", PAGE_ID_View101M3, "query4Export101P1", ebo);
    // The returned token carries the export id that getUrlFromExport101P1FromView101M3 needs.
    return getOkHttpClient().post(url, null, TokenEbo.class, ids);
  }

  /**
   * [Doc] 加班申請 [OTS101M]: 
   * [View] View101M3: 
   * 2.取得匯出下載網址
   * 
   * @param exportId The `Token Ebo`'s export_id.
   * @return The `Token Ebo's url`.
   */
  public String getUrlFromExport101P1FromView101M3(String exportId, String tenantId) {
    // exportId is appended straight after the base path with no separator added here, and tenantId
    // is concatenated without encoding. A null value becomes the text "null".
    return makeResourcePath("OTS101M", PAGE_ID_View101M3, "export101P1") + exportId + "?tenant_id=" + tenantId;
  }

  /**
   * [Doc] 加班申請 [OTS101M]: 
   * [View] Create101M4: 建議加班簽核主管
   * 
   * @return The `建議加班時數主管`. 
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInCreate101M4(String input, Ids ids) throws Exception {
    return suggestApprover4OvertimeReqInCreate101M4("OTS101M", PAGE_ID_Create101M4, SortTypeEnum.Label, input, ids);
  }

  /**
   * [Doc] 加班申請 [OTS101M]: 
   * [View] Create101M4: 
   * 1.儲存行為 
   * 
   * @return The `Overtime Request Ebo`.
   */
  public RestResult<OvertimeReqEbo> saveFromCreate101M4Sync(OvertimeReqEbo ebo, Ids ids) {
    // The expected response class is passed explicitly, and the saved record is returned.
    return saveSync("OTS101M", PAGE_ID_Create101M4, "save", ebo, OvertimeReqEbo.class, ids);
  }

  /**
   * [Doc] 加班申請 [OTS101M]: 
   * [View] ApiDialog101M11: 
   * 1.取消加班簽核行為 
   * 
   * @return The `Overtime Request Ebo`.
   */
  public RestResult<OvertimeReqEbo> cancelOvertimeFromApiDialog101M11Sync(OvertimeReqEbo ebo, OvertimeReqCancelOvertimeArgData overtimeReqCancelOvertimeArgData, Ids ids) {
    // The cancel arguments travel separately from the ebo itself.
    return cancelOvertimeSync("OTS101M", PAGE_ID_ApiDialog101M11, ebo, overtimeReqCancelOvertimeArgData, ids);
  }

  /**
   * [Doc] 加班申請 [OTS101M]: 
   * [View] ApiDialog101M12: 
   * 1.收回撤銷加班簽核行為 
   * 
   * @return The `Overtime Request Ebo`.
   */
  public RestResult<OvertimeReqEbo> withdrawOvertimeFromApiDialog101M12Sync(OvertimeReqEbo ebo, OvertimeReqWithdrawOvertimeArgData overtimeReqWithdrawOvertimeArgData, Ids ids) {
    // Works like the cancel call, but posts through the withdraw action on its own dialog page.
    return withdrawOvertimeSync("OTS101M", PAGE_ID_ApiDialog101M12, ebo, overtimeReqWithdrawOvertimeArgData, ids);
  }
}
