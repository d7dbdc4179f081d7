package com.belvalia.ots.android.resource;

import android.content.Context;

import com.belvalia.ots.android.data.OvertimeReqEbo;
import com.belvalia.ots.android.data.OvertimeReqQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

/**
 * Read-only resource for OTS131M: it offers query, view and approver suggestions but makes no
 * state-changing calls.
 */
public class OTS131MCoreRsc extends OvertimeReqRsc {

  public static final String FUNC_CODE = "OTS131M";

  public static final String ADOPTED_FUNC_CODE = "OTS131M";

  protected static final String PAGE_ID_List131M2 = "List131M2";

  /**
   * Not used for the menu calls, which pass the literal "Menu" as their page.
   */
  protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

  protected static final String PAGE_ID_Query131M1 = "Query131M1";

  protected static final String PAGE_ID_View131M3 = "View131M3";

  public OTS131MCoreRsc(Context context) {
    super(context);
  }

  /**
   * [Doc] 簽核已過部屬加班紀錄 [OTS131M]: 
   * [View] Query131M1: 
   * 1.查詢行為 
   * 
   * @return The `OvertimeReq Ebo page`.
   */
  public RestResult<Page<OvertimeReqEbo>> queryFromQuery131M1Sync(OvertimeReqQueryBean query, Ids ids) {
    // Both the Sync and Async query forms target the same function, page and action.
    return querySync("OTS131M", PAGE_ID_Query131M1, "query", query, ids);
  }

  /**
   * [Doc] 簽核已過部屬加班紀錄 [OTS131M]: 
   * [View] Query131M1: 
   * 1.查詢行為 
   * 
   * @return The `OvertimeReq Ebo page`.
   */
  public CallWrapper queryFromQuery131M1Async(OkHttpApiCallback<Page<OvertimeReqEbo>> callback, OvertimeReqQueryBean query, Ids ids) {
    return queryAsync(callback, "OTS131M", PAGE_ID_Query131M1, "query", query, ids);
  }

  /**
   * [Doc] 簽核已過部屬加班紀錄 [OTS131M]: 
   * [View] List131M2: 建議加班簽核主管
   * 
   * @return The `建議加班時數主管`. 
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInList131M2(String input, Ids ids) throws Exception {
    // Suggestions are always sorted by label, and the input is passed through unchanged.
    return suggestApprover4OvertimeReqInList131M2("OTS131M", PAGE_ID_List131M2, SortTypeEnum.Label, input, ids);
  }

  /**
   * [Doc] 簽核已過部屬加班紀錄 [OTS131M]: 
   * [View] List131M2: 檢視行為
   * 
   * @return The `OvertimeReq Ebo`.
   */
  public RestResult<OvertimeReqEbo> viewFromList131M2Sync(OvertimeReqEbo ebo, Ids ids) {
    return viewSync("OTS131M", PAGE_ID_List131M2, ebo, ids);
  }

  /**
   * [Doc] 簽核已過部屬加班紀錄 [OTS131M]: 
   * [Doc] 簽核已過部屬加班紀錄查詢 [OTS131M]: 
   * 1.查詢行為 
   * 
   * @return The `OvertimeReq Ebo page`.
   */
  public RestResult<Page<OvertimeReqEbo>> execute131M2FromMenuSync(OvertimeReqQueryBean exec131m2Arg, Ids ids) {
    // The page is the literal "Menu" rather than PAGE_ID_Menu000W1.
    return executeSync("OTS131M", "Menu", "execute131M2", exec131m2Arg, ids);
  }

  /**
   * [Doc] 簽核已過部屬加班紀錄 [OTS131M]: 
   * [Doc] 簽核已過部屬加班紀錄查詢 [OTS131M]: 
   * 1.查詢行為 
   * 
   * @return The `OvertimeReq Ebo page`.
   */
  public CallWrapper execute131M2FromMenuAsync(OkHttpApiCallback<Page<OvertimeReqEbo>> callback, OvertimeReqQueryBean exec131m2Arg, Ids ids) {
    return executeAsync(callback, "OTS131M", "Menu", "execute131M2", exec131m2Arg, ids);
  }

  /**
   * [Doc] 簽核已過部屬加班紀錄 [OTS131M]: 
   * [View] View131M3: 建議加班簽核主管
   * 
   * @return The `建議加班時數主管`. 
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInView131M3(String input, Ids ids) throws Exception {
    // Targets the view page id, not the list page id used above.
    return suggestApprover4OvertimeReqInView131M3("OTS131M", PAGE_ID_View131M3, SortTypeEnum.Label, input, ids);
  }
}
