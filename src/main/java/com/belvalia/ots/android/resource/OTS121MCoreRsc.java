package com.belvalia.ots.android.resource;

import android.content.Context;

import com.belvalia.ots.android.data.OvertimeReqAcceptWithdrawArgData;
import com.belvalia.ots.android.data.OvertimeReqApproveOvertimeArgData;
import com.belvalia.ots.android.data.OvertimeReqEbo;
import com.belvalia.ots.android.data.OvertimeReqEscalateOvertimeArgData;
import com.belvalia.ots.android.data.OvertimeReqQueryBean;
import com.belvalia.ots.android.data.OvertimeReqRejectOvertimeArgData;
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
 * Client resource for the overtime approval function OTS121M. Every call writes "OTS121M"
 * literally instead of using FUNC_CODE.
 */
public class OTS121MCoreRsc extends OvertimeReqRsc {

  public static final String FUNC_CODE = "OTS121M";

  public static final String ADOPTED_FUNC_CODE = "OTS121M";

  protected static final String PAGE_ID_ApiDialog121M11 = "ApiDialog121M11";

  protected static final String PAGE_ID_ApiDialog121M13 = "ApiDialog121M13";

  protected static final String PAGE_ID_ApiDialog121M14 = "ApiDialog121M14";

  protected static final String PAGE_ID_ApiDialog121M15 = "ApiDialog121M15";

  protected static final String PAGE_ID_List121M2 = "List121M2";

  /**
   * Not used for the menu calls, which pass the literal "Menu" as their page.
   */
  protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

  protected static final String PAGE_ID_Query121M1 = "Query121M1";

  protected static final String PAGE_ID_Update121M12 = "Update121M12";

  protected static final String PAGE_ID_View121M3 = "View121M3";

  public OTS121MCoreRsc(Context context) {
    super(context);
  }

  /**
   * [Doc] 加班簽核 [OTS121M]: 
   * [View] Query121M1: 
   * 1.查詢行為 
   * 
   * @return The `OvertimeReq Ebo page`.
   */
  public RestResult<Page<OvertimeReqEbo>> queryFromQuery121M1Sync(OvertimeReqQueryBean query, Ids ids) {
    // Sync form of the query. The Async twin below targets the same path.
    return querySync("OTS121M", PAGE_ID_Query121M1, "query", query, ids);
  }

  /**
   * [Doc] 加班簽核 [OTS121M]: 
   * [View] Query121M1: 
   * 1.查詢行為 
   * 
   * @return The `OvertimeReq Ebo page`.
   */
  public CallWrapper queryFromQuery121M1Async(OkHttpApiCallback<Page<OvertimeReqEbo>> callback, OvertimeReqQueryBean query, Ids ids) {
    return queryAsync(callback, "OTS121M", PAGE_ID_Query121M1, "query", query, ids);
  }

  /**
   * [Doc] 加班簽核 [OTS121M]: 
   * [View] List121M2: 建議加班簽核主管
   * 
   * @return The `建議加班時數主管`. 
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInList121M2(String input, Ids ids) throws Exception {
    return suggestApprover4OvertimeReqInList121M2("OTS121M", PAGE_ID_List121M2, SortTypeEnum.Label, input, ids);
  }

  /**
   * [Doc] 加班簽核 [OTS121M]: 
   * [View] List121M2: 檢視行為
   * 
   * @return The `OvertimeReq Ebo`.
   */
  public RestResult<OvertimeReqEbo> viewFromList121M2Sync(OvertimeReqEbo ebo, Ids ids) {
    return viewSync("OTS121M", PAGE_ID_List121M2, ebo, ids);
  }

  /**
   * [Doc] 加班簽核 [OTS121M]: 
   * [View] List121M2: 
   * 加班簽核清單的"批次核准"行為 
   */
  public RestResult<Void> approveOvertimeBbFromList121M2Sync(BatchArgData<String> data, Ids ids) {
    // The batch calls have no helper in the parent and build their path here. Each one issues a
    // PUT whose body is the BatchArgData of string keys, and it returns no payload.
    String url = makeResourcePath("OTS121M", PAGE_ID_List121M2, "approveOvertimeBb");
    return getOkHttpClient().put(url, data, Void.class, ids);
  }

  /**
   * [Doc] 加班簽核 [OTS121M]: 
   * [View] List121M2: 
   * 加班簽核清單的"批次駁回"行為 
   */
  public RestResult<Void> rejectOvertimeBbFromList121M2Sync(BatchArgData<String> data, Ids ids) {
    String url = makeResourcePath("OTS121M", PAGE_ID_List121M2, "rejectOvertimeBb");
    // Same shape as the batch approve call; only the action name in the path differs.
    return getOkHttpClient().put(url, data, Void.class, ids);
  }

  /**
   * [Doc] 加班簽核 [OTS121M]: 
   * [View] List121M2: 
   * 加班簽核清單的"批次呈上"行為 
   */
  public RestResult<Void> escalateOvertimeBbFromList121M2Sync(BatchArgData<String> data, Ids ids) {
    String url = makeResourcePath("OTS121M", PAGE_ID_List121M2, "escalateOvertimeBb");
    // Same shape as the batch approve call, using the escalate action.
    return getOkHttpClient().put(url, data, Void.class, ids);
  }

  /**
   * [Doc] 加班簽核 [OTS121M]: 
   * [View] List121M2: 
   * 加班簽核清單的"批次接受撤銷"行為 
   */
  public RestResult<Void> acceptWithdrawBbFromList121M2Sync(BatchArgData<String> data, Ids ids) {
    String url = makeResourcePath("OTS121M", PAGE_ID_List121M2, "acceptWithdrawBb");
    // Same shape as the batch approve call, using the accept-withdraw action.
    return getOkHttpClient().put(url, data, Void.class, ids);
  }

  /**
   * [Doc] 加班簽核 [OTS121M]: 
   * [Doc] 加班簽核查詢 [OTS121M]: 
   * 1.查詢行為 
   * 
   * @return The `OvertimeReq Ebo page`.
   */
  public RestResult<Page<OvertimeReqEbo>> execute121MFromMenuSync(OvertimeReqQueryBean exec121mArg, Ids ids) {
    // Uses the action "execute121M" with no trailing number, unlike the other functions' execute
    // names.
    return executeSync("OTS121M", "Menu", "execute121M", exec121mArg, ids);
  }

  /**
   * [Doc] 加班簽核 [OTS121M]: 
   * [Doc] 加班簽核查詢 [OTS121M]: 
   * 1.查詢行為 
   * 
   * @return The `OvertimeReq Ebo page`.
   */
  public CallWrapper execute121MFromMenuAsync(OkHttpApiCallback<Page<OvertimeReqEbo>> callback, OvertimeReqQueryBean exec121mArg, Ids ids) {
    return executeAsync(callback, "OTS121M", "Menu", "execute121M", exec121mArg, ids);
  }

  /**
   * [Doc] 加班簽核 [OTS121M]: 
   * [View] View121M3: 建議加班簽核主管
   * 
   * @return The `建議加班時數主管`. 
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInView121M3(String input, Ids ids) throws Exception {
    return suggestApprover4OvertimeReqInView121M3("OTS121M", PAGE_ID_View121M3, SortTypeEnum.Label, input, ids);
  }

  /**
   * [Doc] 加班簽核 [OTS121M]: 
   * [View] View121M3: 
   * 1.許可/呈上/駁回主管加班簽核行為 
   * 
   * @return The `OvertimeReq Ebo`.
   */
  public RestResult<OvertimeReqEbo> mgrApproveOvertimeEntryFromView121M3Sync(OvertimeReqEbo ebo, Ids ids) {
    // A single entry point on the view page that sends the ebo for the manager's approve, escalate
    // or reject decision.
    return mgrApproveOvertimeEntrySync("OTS121M", PAGE_ID_View121M3, ebo, ids);
  }

  /**
   * [Doc] 加班簽核 [OTS121M]: 
   * [View] View121M3: 
   * 1.查詢匯出資料
   * 
   * @return The `Token Ebo`.
   */
  public RestResult<TokenEbo> query4Export121P1FromView121M3Sync(OvertimeReqEbo ebo, Ids ids) {
    // The ebo is encoded into the path, and the POST has a null body.
    String url = makeResourcePath("OTS121M", PAGE_ID_View121M3, "query4Export121P1", ebo);
    return getOkHttpClient().post(url, null, TokenEbo.class, ids);
  }

  /**
   * [Doc] 加班簽核 [OTS121M]: 
   * [View] View121M3: 
   * 2.取得匯出下載網址
   * 
   * @param exportId The `Token Ebo`'s export_id.
   * @return The `Token Ebo's url`.
   */
  public String getUrlFromExport121P1FromView121M3(String exportId, String tenantId) {
    // Simple concatenation: a null exportId or tenantId ends up as the text "null", and neither
    // value is URL-encoded.
    return makeResourcePath("OTS121M", PAGE_ID_View121M3, "export121P1") + exportId + "?tenant_id=" + tenantId;
  }

  /**
   * [Doc] 加班簽核 [OTS121M]: 
   * [View] Update121M12: 建議加班簽核主管
   * 
   * @return The `建議加班時數主管`. 
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInUpdate121M12(String input, Ids ids) throws Exception {
    return suggestApprover4OvertimeReqInUpdate121M12("OTS121M", PAGE_ID_Update121M12, SortTypeEnum.Label, input, ids);
  }

  /**
   * [Doc] 加班簽核 [OTS121M]: 
   * [View] Update121M12: 
   * 1.儲存行為 
   * 
   * @return The `OvertimeReq Ebo`.
   */
  public RestResult<OvertimeReqEbo> saveFromUpdate121M12Sync(OvertimeReqEbo ebo, Ids ids) {
    // Saves through the update page, not a create page.
    return saveSync("OTS121M", PAGE_ID_Update121M12, "save", ebo, OvertimeReqEbo.class, ids);
  }

  /**
   * [Doc] 加班簽核 [OTS121M]: 
   * [View] ApiDialog121M11: 
   * 1.許可加班簽核行為 
   * 
   * @return The `OvertimeReq Ebo`.
   */
  public RestResult<OvertimeReqEbo> approveOvertimeFromApiDialog121M11Sync(OvertimeReqEbo ebo, OvertimeReqApproveOvertimeArgData overtimeReqApproveOvertimeArgData, Ids ids) {
    // The approve, reject, escalate and accept-withdraw dialogs each use their own page id.
    // Passing the wrong id sends the call to another dialog's path.
    return approveOvertimeSync("OTS121M", PAGE_ID_ApiDialog121M11, ebo, overtimeReqApproveOvertimeArgData, ids);
  }

  /**
   * [Doc] 加班簽核 [OTS121M]: 
   * [View] ApiDialog121M13: 
   * 1.駁回加班簽核行為 
   * 
   * @return The `OvertimeReq Ebo`.
   */
  public RestResult<OvertimeReqEbo> rejectOvertimeFromApiDialog121M13Sync(OvertimeReqEbo ebo, OvertimeReqRejectOvertimeArgData overtimeReqRejectOvertimeArgData, Ids ids) {
    return rejectOvertimeSync("OTS121M", PAGE_ID_ApiDialog121M13, ebo, overtimeReqRejectOvertimeArgData, ids);
  }

  /**
   * [Doc] 加班簽核 [OTS121M]: 
   * [View] ApiDialog121M14: 
   * 1.呈上加班簽核行為 
   * 
   * @return The `OvertimeReq Ebo`.
   */
  public RestResult<OvertimeReqEbo> escalateOvertimeFromApiDialog121M14Sync(OvertimeReqEbo ebo, OvertimeReqEscalateOvertimeArgData overtimeReqEscalateOvertimeArgData, Ids ids) {
    return escalateOvertimeSync("OTS121M", PAGE_ID_ApiDialog121M14, ebo, overtimeReqEscalateOvertimeArgData, ids);
  }

  /**
   * [Doc] 加班簽核 [OTS121M]: 
   * [View] ApiDialog121M15: 
   * 1.允許收回撤銷加班簽核行為 
   * 
   * @return The `OvertimeReq Ebo`.
   */
  public RestResult<OvertimeReqEbo> acceptWithdrawFromApiDialog121M15Sync(OvertimeReqEbo ebo, OvertimeReqAcceptWithdrawArgData overtimeReqAcceptWithdrawArgData, Ids ids) {
    return acceptWithdrawSync("OTS121M", PAGE_ID_ApiDialog121M15, ebo, overtimeReqAcceptWithdrawArgData, ids);
  }
}
